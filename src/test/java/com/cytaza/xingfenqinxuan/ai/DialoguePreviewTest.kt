/*
 * Makes one finished image through AiRun.call (a session, a message with specCostId 31, two status
 * queries), then opens it from the chat. The drawer must list one dialogue and show 90 points,
 * which is 100 bought minus 10 for the image. Tapping the dialogue loads its two rows. Tapping the
 * reply's first image must start DialogueMessagePreviewActivity with one URL. Its save button must
 * be shown and must end in the saved toast.
 */
package com.cytaza.xingfenqinxuan.ai

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.ai.activity.DialogueMessagePreviewActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A dialogue's finished image opened full screen from its row and saved to the gallery. */
@RunWith(RobolectricTestRunner::class)
class DialoguePreviewTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun openImageAndSave() {
        AiRun.login()
        AiRun.buy(1)
        val session = AiRun.call("xcx/ai/chat/createSession", """{"modelId":3,"title":"sun"}""")["data"].toString().substringAfter("\"id\":").substringBefore(',')
        val task = AiRun.call("xcx/ai/chat/sendMessage", """{"sessionId":$session,"content":"sun","specCostId":31}""")["data"].toString().substringAfter("\"id\":").substringBefore(',')
        repeat(2) { AiRun.call("xcx/ai/task/status", """{"id":$task}""") }
        val main = AiRun.start(MainActivity::class.java)
        val drawer = main.findViewById<RecyclerView>(R.id.rv_ai_dialogue)
        // Waiting on both the drawer and the points ensures the session list and the credit have
        // both loaded.
        AiRun.until("dialogues") { drawer.adapter?.itemCount == 1 && main.findViewById<TextView>(R.id.tv_ai_points).text == "90" }
        drawer.row(0).performClick()
        val chat = main.findViewById<RecyclerView>(R.id.rv_ai)
        AiRun.until("messages") { chat.adapter!!.itemCount == 2 }
        // The reply row holds its images in ll_image_container; the first child is the one tapped.
        chat.row(1).findViewById<ViewGroup>(R.id.ll_image_container).getChildAt(0).performClick()
        // Skips other queued intents until the preview's; first throws if the preview was never
        // started.
        val open = generateSequence { shadowOf(main.application).nextStartedActivity }.first { it.component?.className == DialogueMessagePreviewActivity::class.java.name }
        assertEquals(1, open.getStringArrayListExtra("extra_image_urls")!!.size)
        val preview = AiRun.start(DialogueMessagePreviewActivity::class.java, open)
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.tv_save).visibility)
        preview.findViewById<View>(R.id.tv_save).performClick()
        AiRun.until("saved") { ShadowToast.getTextOfLatestToast() == "图片已保存到相册" }
    }
}
