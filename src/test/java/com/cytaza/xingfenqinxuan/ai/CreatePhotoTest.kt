/*
 * Walks one photo creation from the AI tab with a new account. The ratio and clarity specs load
 * and set the cost, and an empty prompt is refused. A reference image is picked through a content
 * picker and added. Creation is refused at zero points and goes through after buying package 1.
 * The main looper's clock is then pushed forward so the dialogue's polling sees the task finish.
 * Finally AiRun.call checks that the message kept the reference URL, 20 points were spent and one
 * image was recorded.
 */
package com.cytaza.xingfenqinxuan.ai

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.ai.activity.AiCreationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** A photo from the AI tab: spec and its cost, a picked reference image uploaded, refused without points, then the dialogue polls to the image. */
@RunWith(RobolectricTestRunner::class)
class CreatePhotoTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun photoFromPromptAndReference() {
        AiRun.login()
        val main = AiRun.start(MainActivity::class.java)
        // A new account starts at zero points; seeing that value also means the tab has loaded.
        AiRun.until("points") { main.findViewById<TextView>(R.id.tv_points).text == "0" }
        main.findViewById<View>(R.id.lay_ai_picture).performClick()
        // Drops queued intents until the one for AiCreationActivity, skipping other screens
        // MainActivity started. first throws if the sequence reaches null without a match.
        val start = generateSequence { shadowOf(main.application).nextStartedActivity }.first { it.component?.className == AiCreationActivity::class.java.name }
        val creation = AiRun.start(AiCreationActivity::class.java, start)
        val ratio = creation.findViewById<RecyclerView>(R.id.rv_ratio)
        val clarity = creation.findViewById<RecyclerView>(R.id.rv_clarity)
        // The specs load from the backend: three ratios and two clarities are expected.
        AiRun.until("specs") { ratio.adapter?.itemCount == 3 && clarity.adapter?.itemCount == 2 }
        ratio.row(1).performClick()
        clarity.row(1).performClick()
        // These picks cost 20, which matches the 100 minus 20 equals 80 credit checked at the end.
        assertEquals("20", creation.findViewById<TextView>(R.id.tv_creation_points).text)
        creation.findViewById<View>(R.id.lay_creation).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With no prompt typed, creation stops at a toast; idling the looper above makes the toast
        // visible.
        assertEquals("请输入创作构思", ShadowToast.getTextOfLatestToast())

        creation.findViewById<EditText>(R.id.et_photo_desc).setText("a red fox")
        creation.findViewById<View>(R.id.lay_photo_add).performClick()
        val pick = shadowOf(creation).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val file = File.createTempFile("ref", ".png")
        // Writes a real 8x8 PNG so the picked file decodes as an image.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the picker the way the system would, with the file's Uri as data.
        shadowOf(creation).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertEquals(1, creation.findViewById<RecyclerView>(R.id.rv_photo_add).adapter!!.itemCount)
        creation.findViewById<View>(R.id.lay_creation).performClick()
        // With zero points the refusal comes only after the backend answers, so the toast is
        // polled.
        AiRun.until("refusal") { ShadowToast.getTextOfLatestToast() == "积分不足，请充值" }

        AiRun.buy(1)
        creation.findViewById<View>(R.id.lay_creation).performClick()
        // The creation screen finishes once the task is accepted; the result then appears in the
        // main screen's chat.
        AiRun.until("created") { creation.isFinishing }
        val chat = main.findViewById<RecyclerView>(R.id.rv_ai)
        AiRun.until("dialogue") { chat.adapter!!.itemCount == 2 }
        assertEquals("正在生成图片", chat.row(1).findViewById<TextView>(R.id.tv_title).text)
        // Right after submission, the backend lists no finished images.
        assertTrue(AiRun.call("xcx/ai/chat/imageList", "{}").toString().contains("\"total\":0"))
        // The looper clock is pushed 31 s twice, with a real 500 ms sleep and an idle in between.
        // This lets delayed polls fire and their replies arrive before the next jump.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        // There are still two rows: the pending row turns into the image row rather than a row
        // being added.
        AiRun.until("image row") { chat.adapter!!.itemCount == 2 && chat.row(1).findViewById<TextView>(R.id.tv_title).text == "生成图片" }
        // Takes the first session's id from the raw JSON text: the characters after the first
        // "id": up to the next comma.
        val session = AiRun.call("xcx/ai/chat/sessionList", "{}")["data"].toString().substringAfter("\"id\":").substringBefore(',')
        // The stored request sits inside the reply as an escaped JSON string, hence the escaped
        // quotes; the reference must have become an http URL.
        assertTrue(AiRun.call("xcx/ai/chat/messageList", """{"sessionId":$session}""").toString().contains("referenceImageUrls\\\":[\\\"http"))
        // 100 bought minus 20 spent leaves 80.
        assertEquals("80", AiRun.call("xcx/ai/credit/info", "{}")["data"].toString().substringAfter("\"totalCredit\":").substringBefore(','))
        assertTrue(AiRun.call("xcx/ai/chat/imageList", "{}").toString().contains("\"total\":1"))
    }
}
