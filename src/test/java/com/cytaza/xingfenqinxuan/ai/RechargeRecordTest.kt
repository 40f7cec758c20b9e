/*
 * Builds one paid purchase and one order left unpaid, then walks from the drawer to the recharge
 * screen to the record list and expects a single row. Each generateSequence search pops queued
 * start intents until one names the wanted screen, skipping any other screens the click started.
 */
package com.cytaza.xingfenqinxuan.ai

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.ai.activity.AiRechargeActivity
import com.cytaza.xingfenqinxuan.ai.activity.RechargeRecordActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Recharge records from the recharge screen: the paid order only, with its points and amount. */
@RunWith(RobolectricTestRunner::class)
class RechargeRecordTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun paidOrdersOnly() {
        AiRun.login()
        AiRun.buy(2)
        // This order is created but never paid, and the single-row expectation shows it is left
        // out.
        AiRun.call("xcx/ai/credit/createOrder", """{"packageId":1}""")
        val main = AiRun.start(MainActivity::class.java)
        AiRun.until("points") { main.findViewById<TextView>(R.id.tv_ai_points).text == "500" }
        main.findViewById<View>(R.id.tv_points_recharge).performClick()
        // generateSequence stops at the first null, so if no queued intent names the screen, first
        // throws NoSuchElementException.
        val start = generateSequence { shadowOf(main.application).nextStartedActivity }.first { it.component?.className == AiRechargeActivity::class.java.name }
        val recharge = AiRun.start(AiRechargeActivity::class.java, start)
        recharge.findViewById<View>(R.id.tv_recharge_record).performClick()
        val open = generateSequence { shadowOf(recharge).nextStartedActivity }.first { it.component?.className == RechargeRecordActivity::class.java.name }
        val list = AiRun.start(RechargeRecordActivity::class.java, open).findViewById<RecyclerView>(R.id.rv_record)
        AiRun.until("records") { list.adapter?.itemCount == 1 }
        // The row's name holds the points of the paid package, matching the 500 balance.
        assertEquals("500", list.row(0).findViewById<TextView>(R.id.tv_name).text)
        assertEquals("¥39.9", list.row(0).findViewById<TextView>(R.id.tv_price).text)
    }
}
