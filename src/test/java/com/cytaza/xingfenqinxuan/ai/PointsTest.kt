/*
 * Checks the points-detail screen against a history built through the backend: one purchase and 21
 * charged messages. The drawer's balance and the detail screen's balance must both read 290, which
 * is 500 less 21 times 10, matching the -10 on each message row. The list is paged: the first page
 * holds 20 entries and a load-more brings the remaining 2.
 */
package com.cytaza.xingfenqinxuan.ai

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.ai.activity.AiPointsDetailActivity
import com.drake.brv.PageRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Points detail from the drawer: the balance and the signed history of recharges and creations, a page of 20 then the rest. */
@RunWith(RobolectricTestRunner::class)
class PointsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun signedHistoryPaged() {
        AiRun.login()
        AiRun.buy(2)
        // The session id is cut from the raw JSON text, between "id": and the next comma.
        val id = AiRun.call("xcx/ai/chat/createSession", """{"modelId":3,"title":"t"}""")["data"].toString().substringAfter("\"id\":").substringBefore(',')
        // 21 messages plus the purchase make 22 entries: one full page of 20 and a second page of
        // 2.
        repeat(21) { AiRun.call("xcx/ai/chat/sendMessage", """{"sessionId":$id,"content":"c$it","specCostId":31}""") }
        val main = AiRun.start(MainActivity::class.java)
        AiRun.until("points") { main.findViewById<TextView>(R.id.tv_ai_points).text == "290" }
        main.findViewById<TextView>(R.id.tv_points_detail).performClick()
        // The detail screen is started with the intent that the drawer's click queued.
        val detail = AiRun.start(AiPointsDetailActivity::class.java, shadowOf(main.application).nextStartedActivity)
        assertEquals("290", detail.findViewById<TextView>(R.id.tv_my_points).text)
        val rv = detail.findViewById<RecyclerView>(R.id.rv_ai_points)
        AiRun.until("first page") { rv.adapter?.itemCount == 20 }
        // Row 0 is the newest entry, a message's charge.
        assertEquals("-10", rv.row(0).findViewById<TextView>(R.id.tv_points).text)
        val paging = detail.findViewById<PageRefreshLayout>(R.id.page_refresh)
        // Load-more is triggered only after the first refresh has settled, and autoLoadMore is
        // asserted to have started.
        AiRun.until("the first page's refresh to settle") { paging.state == RefreshState.None }
        assertTrue(paging.autoLoadMore())
        AiRun.until("second page") { rv.adapter?.itemCount == 22 }
        // The last row, the oldest entry, is the purchase, shown with a plus sign.
        assertEquals("+500", rv.row(21).findViewById<TextView>(R.id.tv_points).text)
        assertEquals("充值", rv.row(21).findViewById<TextView>(R.id.tv_name).text)
    }
}
