/*
 * Walks a video creation with a first-and-last-frame model. After buying package 2 (500 points),
 * the default reference model shows the reference-image slot. Switching to the third model in the
 * popup swaps that slot for first and last frame slots and reloads the specs. The expected cost is
 * derived from the shown clarity and seconds, and creation with one frame is refused. With both
 * frames the task is submitted, the backend's message must hold both frame URLs, and the credit
 * must drop by exactly the cost.
 */
package com.cytaza.xingfenqinxuan.ai

import android.app.Activity
import android.content.Intent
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
import com.cytaza.xingfenqinxuan.ai.fragment.CreationVideoFragment
import com.cytaza.xingfenqinxuan.untouchable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A video from the AI tab with a first-and-last-frame model: its frame slots, the price of resolution and seconds, both frames required. */
@RunWith(RobolectricTestRunner::class)
class CreateVideoTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    /**
     * Taps a frame slot in the video fragment, then answers the next started intent, which must be
     * the picker that tap opened, with a 64-byte temp file.
     */
    private fun pick(creation: androidx.fragment.app.FragmentActivity, slot: Int) {
        creation.supportFragmentManager.fragments.first { it is CreationVideoFragment }.requireView().findViewById<View>(slot).performClick()
        val file = File.createTempFile("frame", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(creation).receiveResult(shadowOf(creation).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun videoFromFirstAndLastFrame() {
        AiRun.login()
        AiRun.buy(2)
        val main = AiRun.start(MainActivity::class.java)
        AiRun.until("points") { main.findViewById<TextView>(R.id.tv_points).text == "500" }
        main.findViewById<View>(R.id.lay_ai_video).performClick()
        val start = generateSequence { shadowOf(main.application).nextStartedActivity }.first { it.component?.className == AiCreationActivity::class.java.name }
        val creation = AiRun.start(AiCreationActivity::class.java, start)
        val fragment = creation.supportFragmentManager.fragments.first { it is CreationVideoFragment } as CreationVideoFragment
        val v = fragment.requireView()
        val model = v.findViewById<TextView>(R.id.tv_model)
        val seconds = v.findViewById<RecyclerView>(R.id.rv_seconds)
        // Both the default model name and the two seconds options must arrive before the test goes
        // on.
        AiRun.until("models") { model.text == "Video-Ref" && seconds.adapter?.itemCount == 2 }
        // Keeps the reference model's coordinator so the reload after the model switch can be
        // detected by identity.
        val refSpecs = fragment.coordinator
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.lay_photo_add).visibility)
        v.findViewById<View>(R.id.lay_model).performClick()
        // The model list lives in a popup window, reached through the application's latest popup;
        // row 2 is the first-and-last-frame model.
        shadowOf(creation.application).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_ai_model).row(2).performClick()
        assertEquals("Video-FirstLast", model.text)
        assertEquals(View.GONE, v.findViewById<View>(R.id.lay_photo_add).visibility)
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.lay_video_add_end).visibility)
        // The new model's specs replace the coordinator; tapping specs before that would act on
        // the old ones.
        AiRun.until("specs") { fragment.coordinator !== refSpecs }
        v.findViewById<RecyclerView>(R.id.rv_ratio).row(0).performClick()
        v.findViewById<RecyclerView>(R.id.rv_clarity).row(1).performClick()
        seconds.row(1).performClick()
        val clarity = v.findViewById<RecyclerView>(R.id.rv_clarity).row(1).findViewById<TextView>(R.id.tv_spec).text.toString()
        val secs = seconds.row(1).findViewById<TextView>(R.id.tv_spec).text.filter { it.isDigit() }.toString().toInt()
        // The price per second is 8 at 1080p and 4 otherwise. The seconds come from the digits of
        // the label, so a label of 10s at 1080p gives 8 × 10 = 80.
        val cost = (if (clarity == "1080p") 8 else 4) * secs
        assertEquals("$cost", v.findViewById<TextView>(R.id.tv_creation_points).text)

        v.findViewById<EditText>(R.id.et_video_desc).setText("waves at dusk")
        pick(creation, R.id.lay_video_add_first)
        assertEquals(emptyList<String>(), untouchable(creation.window.decorView))
        v.findViewById<View>(R.id.lay_creation).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With only the first frame, creation is refused by a toast; the idle above lets the toast
        // show.
        assertEquals("必须同时上传首尾帧", ShadowToast.getTextOfLatestToast())
        pick(creation, R.id.lay_video_add_end)
        v.findViewById<View>(R.id.lay_creation).performClick()
        AiRun.until("created") { creation.isFinishing }
        val chat = main.findViewById<RecyclerView>(R.id.rv_ai)
        AiRun.until("dialogue") { chat.adapter!!.itemCount == 2 }
        assertEquals("正在生成视频", chat.row(1).findViewById<TextView>(R.id.tv_title).text)
        val session = AiRun.call("xcx/ai/chat/sessionList", "{}")["data"].toString().substringAfter("\"id\":").substringBefore(',')
        val sent = AiRun.call("xcx/ai/chat/messageList", """{"sessionId":$session}""").toString()
        // The frame URLs sit in the stored request as escaped JSON; on failure, the assertion
        // message is the whole reply.
        assertTrue(sent, sent.contains("firstFrameUrl\\\":\\\"http") && sent.contains("lastFrameUrl\\\":\\\"http"))
        val info = AiRun.call("xcx/ai/credit/info", "{}").toString()
        // Credit started at 500 and must fall by exactly the computed cost.
        assertTrue(info, info.contains("\"totalCredit\":${500 - cost}"))
    }
}
