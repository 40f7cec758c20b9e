/*
 * Checks the list of finished works against three images made directly through AiRun.call. Each
 * one creates a session, sends a message with specCostId 31 and queries its task status twice
 * before the screens are opened. The grid opened from the picture count must show all three. In a
 * preview, one work is saved and then deleted, and the preview's result code is handed back to the
 * list so it reloads. Manage mode then selects and deletes the last two.
 */
package com.cytaza.xingfenqinxuan.ai

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.ai.activity.CreationListActivity
import com.cytaza.xingfenqinxuan.ai.activity.CreationWorkPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** My photos from the drawer: the count and grid of finished works, a preview saved and deleted, the rest deleted in manage mode. */
@RunWith(RobolectricTestRunner::class)
class CreationsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun gridPreviewSaveDelete() {
        AiRun.login()
        AiRun.buy(1)
        repeat(3) {
            // The id is cut from the raw data text, after the first "id": up to the next comma.
            val session = AiRun.call("xcx/ai/chat/createSession", """{"modelId":3,"title":"w$it"}""")["data"].toString().substringAfter("\"id\":").substringBefore(',')
            val task = AiRun.call("xcx/ai/chat/sendMessage", """{"sessionId":$session,"content":"w$it","specCostId":31}""")["data"].toString().substringAfter("\"id\":").substringBefore(',')
            repeat(2) { AiRun.call("xcx/ai/task/status", """{"id":$task}""") }
        }
        val main = AiRun.start(MainActivity::class.java)
        // The count loads after the screen starts, so its text is polled.
        AiRun.until("count") { main.findViewById<TextView>(R.id.tv_work_space_picture).text == "(3)" }
        main.findViewById<View>(R.id.iv_work_space_picture).performClick()
        val start = generateSequence { shadowOf(main.application).nextStartedActivity }.first { it.component?.className == CreationListActivity::class.java.name }
        val list = AiRun.start(CreationListActivity::class.java, start)
        val grid = list.findViewById<RecyclerView>(R.id.rv_creation)
        AiRun.until("grid") { grid.adapter?.itemCount == 3 }

        grid.row(0).performClick()
        // The preview is opened for a result, so the list reloads only from the result code passed
        // back below.
        val open = shadowOf(list).nextStartedActivityForResult
        val preview = AiRun.start(CreationWorkPreviewActivity::class.java, open.intent)
        preview.findViewById<View>(R.id.tv_save).performClick()
        AiRun.until("saved") { ShadowToast.getTextOfLatestToast() == "图片已保存到相册" }
        preview.findViewById<View>(R.id.tv_delete).performClick()
        AiRun.until("deleted") { preview.isFinishing }
        // The finished preview's result is handed to the list by hand; its result code leads the
        // list to reload with two works.
        shadowOf(list).receiveResult(open.intent, shadowOf(preview).resultCode, null)
        AiRun.until("reload") { grid.adapter?.itemCount == 2 }

        list.findViewById<View>(R.id.tv_management).performClick()
        // In manage mode a row tap selects the work instead of opening it; two selections read as
        // 2 out of a limit of 20.
        grid.row(0).performClick()
        grid.row(1).performClick()
        assertEquals("已选 2/20 个", list.findViewById<TextView>(R.id.tv_selected_num).text)
        list.findViewById<View>(R.id.tv_delete).performClick()
        AiRun.until("batch delete") { grid.adapter?.itemCount == 0 }
        assertTrue(AiRun.call("xcx/ai/chat/imageList", "{}").toString().contains("\"total\":0"))
    }
}
