/*
 * Walks the drawer's recharge flow: the package list, the agreement, the pay button and the
 * checkout page it starts. The balance is then checked as it is re-read each time the screen
 * resumes. The screen is held through its ActivityController so pause and resume can be driven,
 * which is how a return from checkout is imitated.
 */
package com.cytaza.xingfenqinxuan.ai

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytaza.standin.backend.Ai
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.ai.activity.AiRechargeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Recharge from the drawer: packages, an order, the checkout page; unpaid keeps the balance, the test's paid credit raises it. */
@RunWith(RobolectricTestRunner::class)
class RechargeTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun orderCheckoutAndCredit() {
        AiRun.login()
        val main = AiRun.start(MainActivity::class.java)
        // A new user with no purchase starts at 0.
        AiRun.until("points") { main.findViewById<TextView>(R.id.tv_ai_points).text == "0" }
        main.findViewById<View>(R.id.tv_points_recharge).performClick()
        // Kept as a controller, not only the activity, so the pauses and resumes below can be
        // driven.
        val controller = Robolectric.buildActivity(AiRechargeActivity::class.java, shadowOf(main.application).nextStartedActivity).setup()
        val recharge = controller.get()
        val rv = recharge.findViewById<RecyclerView>(R.id.rv_ai_points_package)
        AiRun.until("packages") { rv.adapter?.itemCount == 2 }
        assertEquals("¥9.9", rv.row(0).findViewById<TextView>(R.id.tv_price).text)
        recharge.findViewById<View>(R.id.iv_agreement_select).performClick()
        // Drains every start intent queued so far, so the checkout wait below can only be met by
        // the one the pay click starts.
        while (shadowOf(recharge).nextStartedActivity != null) Unit
        recharge.findViewById<View>(R.id.tv_pay).performClick()
        // peek leaves the intent queued for the next line to take.
        AiRun.until("checkout") { shadowOf(recharge).peekNextStartedActivity() != null }
        val checkout = shadowOf(recharge).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, checkout.component!!.className)
        assertTrue(checkout.getBooleanExtra("ai_pay", false))
        // substringAfter returns the whole URL when the marker is missing.
        val order = checkout.getStringExtra("url")!!.substringAfter("orderNumber=")

        // A stale figure on screen, so that the wait below sees the balance re-read on return.
        recharge.findViewById<TextView>(R.id.tv_ai_points).text = "5"
        controller.pause().resume()
        // The order is still unpaid, so the re-read balance stays 0.
        AiRun.until("unpaid balance") { recharge.findViewById<TextView>(R.id.tv_ai_points).text == "0" }
        Ai.pay(order)
        // The balance is read again only on resume, so the screen is resumed a second time to see
        // the change.
        controller.pause().resume()
        AiRun.until("paid balance") { recharge.findViewById<TextView>(R.id.tv_ai_points).text == "100" }
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast())
    }
}
