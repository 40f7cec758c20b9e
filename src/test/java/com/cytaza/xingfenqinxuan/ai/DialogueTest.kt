/*
 * Drives the AI drawer's dialogue list against the test backend. Sessions and a message are
 * created through AiRun.call, then MainActivity is started and its rows are driven by clicks and
 * long-press popups. One test runs every step in a fixed order, and later steps depend on what
 * earlier ones leave behind. The pin changes the order the delete is checked against, and the
 * delete leaves two rows for the search and batch steps.
 */
package com.cytaza.xingfenqinxuan.ai

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.ai.model.DialogueModel
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.drake.brv.utils.models
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The drawer's dialogues: open one (its rows), pin and unpin, delete one, search, batch delete all after the confirm. */
@RunWith(RobolectricTestRunner::class)
class DialogueTest {
    /**
     * Backend.start runs once before any test of the class, so every call and screen below uses
     * the same backend.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    /**
     * Throws a null-pointer error if the list has no models yet, and a cast error if any row is
     * not a DialogueModel.
     */
    private fun titles(rv: RecyclerView) = rv.models!!.map { (it as DialogueModel).title }

    /**
     * Long-pressing a row opens a popup window. Its content is reached through the application's
     * shadow, which keeps the latest popup, and the view with id [action] in it is clicked.
     */
    private fun popup(rv: RecyclerView, position: Int, action: Int) {
        rv.row(position).performLongClick()
        shadowOf(rv.context.applicationContext as android.app.Application).latestPopupWindow.contentView.findViewById<View>(action).performClick()
    }

    @Test
    fun openPinDeleteSearchBatch() {
        AiRun.login()
        AiRun.buy(1)
        // Sessions are created oldest first, so the newest-first list shows them reversed. Each id
        // is read from data.id of the reply.
        val ids = listOf("a cat", "a dog", "a bird").map {
            AiRun.call("xcx/ai/chat/createSession", """{"modelId":3,"title":"$it"}""")["data"]!!.jsonObject["id"]!!.jsonPrimitive.int
        }
        // Only the first session, "a cat", gets a message, so it alone opens with content.
        AiRun.call("xcx/ai/chat/sendMessage", """{"sessionId":${ids[0]},"content":"a cat","specCostId":31,"referenceImageUrls":[]}""")
        val main = AiRun.start(MainActivity::class.java)
        val rv = main.findViewById<RecyclerView>(R.id.rv_ai_dialogue)
        // The wait also checks the balance, not just the three rows, so the points are read after
        // the message was charged. The expected 90 is what buy(1) leaves less that one message.
        AiRun.until("dialogues") { rv.models?.size == 3 && main.findViewById<TextView>(R.id.tv_ai_points).text == "90" }
        assertEquals(listOf("a bird", "a dog", "a cat"), titles(rv))

        val example = main.findViewById<View>(R.id.tv_example_1).also { assertEquals(true, it.isShown) }
        // Row 2 is "a cat", the session that holds the message.
        rv.row(2).performClick()
        val chat = main.findViewById<RecyclerView>(R.id.rv_ai)
        AiRun.until("messages") { chat.adapter!!.itemCount == 2 }
        // The one message sent yields two items, whose view types are expected as 1 then 3.
        assertEquals(listOf(1, 3), (0..1).map { chat.adapter!!.getItemViewType(it) })
        assertEquals(false, example.isShown) // the examples leave once a dialogue shows

        // Pinning "a cat" moves it to the top while the other two keep their newest-first order,
        // so bird, dog, cat becomes cat, bird, dog.
        popup(rv, 2, R.id.tv_top)
        assertEquals(listOf("a cat", "a bird", "a dog"), titles(rv))
        // A second MainActivity loads the list afresh. The same order there shows the pin was
        // stored, not only applied to the first list.
        val again = AiRun.start(MainActivity::class.java).findViewById<RecyclerView>(R.id.rv_ai_dialogue)
        AiRun.until("reload") { again.models?.size == 3 }
        assertEquals(listOf("a cat", "a bird", "a dog"), titles(again))
        popup(again, 0, R.id.tv_top)
        assertEquals("", AppConfig.pinnedUuids)

        // The first list still shows cat, bird, dog, so row 2 is "a dog". After the delete it
        // reloads as bird, cat, with the unpinned "a cat" back in its creation place.
        popup(rv, 2, R.id.tv_delete)
        AiRun.until("delete") { rv.models?.size == 2 }
        assertEquals(listOf("a bird", "a cat"), titles(rv))

        main.findViewById<View>(R.id.iv_ai_search).performClick()
        val search = main.findViewById<EditText>(R.id.et_ai_search)
        search.setText("zebra")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The toast for an empty result is posted, so the main looper is idled before the toast is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("搜索结果为空", ShadowToast.getTextOfLatestToast())
        search.setText("bird")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A match fills the separate search list, not the drawer list.
        assertEquals(listOf("a bird"), titles(main.findViewById(R.id.rv_ai_search)))

        popup(rv, 0, R.id.tv_batch)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.lay_batch).visibility)
        main.findViewById<View>(R.id.tv_all).performClick()
        // The select-all click opens a confirm dialog, and its right-hand button confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.popup_right).performClick()
        AiRun.until("delete all") { main.findViewById<View>(R.id.tv_dialogue_list).visibility == View.GONE }
        assertEquals(0, rv.models!!.size)
        // Counting opening braces in the server's data counts session objects, so zero means the
        // server removed every session too.
        assertEquals(0, AiRun.call("xcx/ai/chat/sessionList", "{}")["data"].toString().count { it == '{' })
    }
}
