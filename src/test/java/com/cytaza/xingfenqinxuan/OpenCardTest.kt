/*
 * Registers a data card to its own phone number, logs in, and opens the card from the devices tab
 * twice, reading the page type and card id sent to WebViewActivity each time. A paid order is
 * recorded for the card between the two opens. The backend is started once for the class, and the
 * test uses its own phone and card numbers so that records kept by the backend do not mix with
 * other tests.
 */
package com.cytaza.xingfenqinxuan

import com.cytaza.standin.backend.Backend
import com.cytaza.standin.backend.Devices
import com.cytaza.standin.backend.Orders
import com.cytaza.xingfenqinxuan.UserSteps.clickRow
import com.cytaza.xingfenqinxuan.UserSteps.devicesTab
import com.cytaza.xingfenqinxuan.UserSteps.home
import com.cytaza.xingfenqinxuan.UserSteps.listed
import com.cytaza.xingfenqinxuan.UserSteps.login
import com.cytaza.xingfenqinxuan.UserSteps.next
import com.cytaza.xingfenqinxuan.UserSteps.waitFor
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Opening a data card picks the first-recharge page until the card has a paid order. */
@RunWith(RobolectricTestRunner::class)
class OpenCardTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun firstRechargeCheckChoosesThePageType() {
        val phone = "13900000401"
        val card = "89860000000000000401"
        Devices.register(card, 1, owner = phone)
        login(phone)
        val main = devicesTab()
        waitFor("the card listed") { listed(main) == listOf(card) }
        fun open(): Pair<Int, String?> {
            clickRow(home(main).recyclerDevice, 0, R.id.item)
            var page: android.content.Intent? = null
            // nextStartedActivity removes the intent it returns, so each call to open takes
            // exactly the launch its own click caused; page keeps that intent for the checks that
            // follow.
            waitFor("the recharge page") { shadowOf(main).nextStartedActivity?.also { page = it } != null }
            assertEquals(WebViewActivity::class.java.name, page!!.component!!.className)
            return page!!.getIntExtra("type", 0) to page!!.getStringExtra("id")
        }
        // Type 7 is the first-recharge page, chosen while the card has no paid order.
        assertEquals(7 to card, open())
        Orders.markPaid(Orders.place(phone, "流量包 10G", 3, "19.90", card).orderNumber)
        // Once Orders.markPaid records a paid order against this card, the same click gives type 6
        // with the same card id.
        assertEquals(6 to card, open())
    }
}
