/*
 * Places orders through Orders, signs in with login and walks the order screens with the UserSteps
 * helpers, checking the list, the pay, cancel and detail actions, and the URLs passed to started
 * activities. Each test polls with waitFor until the screens' asynchronous loads settle before it
 * asserts. List checks read the models of the all-orders tab, the OrderFragment whose type is 0.
 * Started activities are read from the application's shadow, so the first test empties that queue
 * before its clicks.
 */
package com.cytaza.xingfenqinxuan

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cytaza.standin.backend.Backend
import com.cytaza.standin.backend.Orders
import com.cytaza.xingfenqinxuan.UserSteps.click
import com.cytaza.xingfenqinxuan.UserSteps.clickRow
import com.cytaza.xingfenqinxuan.UserSteps.login
import com.cytaza.xingfenqinxuan.UserSteps.next
import com.cytaza.xingfenqinxuan.UserSteps.start
import com.cytaza.xingfenqinxuan.UserSteps.waitFor
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.activity.OrderActivity
import com.cytaza.xingfenqinxuan.activity.OrderDetailActivity
import com.cytaza.xingfenqinxuan.fragment.OrderFragment
import com.cytaza.xingfenqinxuan.model.OrderModel
import com.drake.brv.utils.models
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The order list from the mine tab, continue paying (unpaid stays unpaid), cancel, global-card re-pay, detail. */
@RunWith(RobolectricTestRunner::class)
class OrderTest {
    /**
     * Backend.start runs once before any test in the class; each test signs in with its own phone
     * number, so one test's orders never show in another's list.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun listPayCancelRePayAndDetail() {
        val phone = "13900000701"
        // The recharge order is placed first and the global-card order second; the list below must
        // show the later one on top.
        val recharge = Orders.place(phone, "流量包 10G", 3, "19.90", "89860000000000000701")
        val global = Orders.place(phone, "全球上网卡", 11, "99.00")
        login(phone)
        val main = start(MainActivity::class.java)
        click(main.binding.layMine)
        click(main.findViewById(R.id.lay_order))
        val orders = next() as OrderActivity
        // The all-orders tab is the OrderFragment with type 0; first throws if no such fragment is
        // attached yet.
        val allTab = orders.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().first { it.type == 0 }
        val all = allTab.binding.recyclerOrder
        // Gives order numbers in list order, with null models read as an empty list; the cast
        // throws if any model is not an OrderModel.Record.
        fun numbers() = all.models.orEmpty().map { (it as OrderModel.Record).orderNumber }
        waitFor("two orders") { numbers() == listOf(global.orderNumber, recharge.orderNumber) }
        // Waiting for RefreshState.None makes sure the refresh has ended before the untouchable
        // check and the row clicks.
        waitFor("the list at rest") { allTab.binding.pageRefresh.state == RefreshState.None }
        assertEquals(emptyList<String>(), untouchable(orders.window.decorView))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Clearing the started-activity queue means the peeks below see only what the clicks
        // start.
        app.clearNextStartedActivities()

        // Row 1 is the recharge order: its pay button opens the cashier URL for that order number,
        // and the order's status stays 1 because nothing was paid.
        clickRow(all, 1, R.id.tv_pay)
        waitFor("the cashier") { app.peekNextStartedActivity() != null }
        assertEquals("https://checkout.example/cashier?orderNumber=${recharge.orderNumber}", app.nextStartedActivity.getStringExtra("url"))
        assertEquals(1, recharge.orderStatus)

        // On the global-card row the button in the cancel slot pays: it opens the global-card
        // checkout with the order number and a code built from the order id.
        clickRow(all, 0, R.id.tv_cancel)
        waitFor("the checkout page") { app.peekNextStartedActivity() != null }
        assertEquals("https://h5.globalcard.example/nc/saas/globalsim/#/checkStand?orderNumber=${global.orderNumber}&code=IOT_OVERSEAS_CARD_PAY-${global.id}",
            app.nextStartedActivity.getStringExtra("url"))

        // The list must be at rest again so the next click reaches settled rows.
        waitFor("the list at rest") { allTab.binding.pageRefresh.state == RefreshState.None }
        clickRow(all, 1, R.id.tv_cancel)
        // Cancelling reloads the list; row 1 is read until its status becomes 6, and the backend's
        // order must agree.
        waitFor("the list reloaded with the row cancelled") { (all.models!![1] as OrderModel.Record).orderStatus == 6 }
        assertEquals(6, recharge.orderStatus)

        // Tapping the row body opens its detail, which fills in asynchronously, so the status text
        // is awaited before the name and visibility checks.
        clickRow(all, 1, R.id.item)
        val detail = next() as OrderDetailActivity
        waitFor("the detail") { detail.findViewById<TextView>(R.id.tv_status).text == "已取消" }
        assertEquals("流量包 10G", detail.findViewById<TextView>(R.id.tv_goods_name).text.toString())
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.tv_status).visibility)
        assertEquals(emptyList<String>(), untouchable(detail.window.decorView))
    }

    @Test
    fun aRowOnceAGlobalCardReadsCancelForARechargeAndTheTabsComeBackRebuilt() {
        val phone = "13900000703"
        val global = Orders.place(phone, "全球上网卡", 11, "99.00")
        login(phone)
        val orders = Robolectric.buildActivity(OrderActivity::class.java).setup()
        // allTab is a function and not a value, so after recreate it finds the new activity's
        // fragment and not the destroyed one.
        fun allTab() = orders.get().supportFragmentManager.fragments.filterIsInstance<OrderFragment>().first { it.type == 0 }
        fun numbers() = allTab().binding.recyclerOrder.models.orEmpty().map { (it as OrderModel.Record).orderNumber }
        fun cancelText() = row(allTab().binding.recyclerOrder, 0).findViewById<TextView>(R.id.tv_cancel).text.toString()
        waitFor("the global card order") { numbers() == listOf(global.orderNumber) }
        // With only a global-card order, row 0's cancel slot shows the pay label; once the
        // recharge is placed and the list refreshed, the recharge takes row 0 and the same slot
        // must show the cancel label, so a reused row has to reset its text.
        assertEquals("立即支付", cancelText())
        val recharge = Orders.place(phone, "流量包 10G", 3, "19.90", "89860000000000000703")
        allTab().binding.pageRefresh.refresh()
        waitFor("the recharge on top") { numbers() == listOf(recharge.orderNumber, global.orderNumber) }
        assertEquals("取消", cancelText())

        // Recreating the activity rebuilds the tabs, which must load the same two orders in the
        // same order.
        orders.recreate()
        waitFor("the list again") { numbers() == listOf(recharge.orderNumber, global.orderNumber) }
    }

    @Test
    fun anOrderThatDoesNotLoadIgnoresItsButtons() {
        login("13900000702")
        val app = RuntimeEnvironment.getApplication()
        // Order id 0 is not found: the detail shows the refusal toast, and the copy and pay
        // buttons then start no activity.
        val detail = start(OrderDetailActivity::class.java, Intent(app, OrderDetailActivity::class.java).putExtra("orderId", "0"))
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "订单不存在" }
        click(detail.findViewById(R.id.tv_copy))
        click(detail.findViewById(R.id.tv_pay))
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
