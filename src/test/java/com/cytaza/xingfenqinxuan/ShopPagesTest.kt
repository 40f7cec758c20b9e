package com.cytaza.xingfenqinxuan

import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.UserSteps.click
import com.cytaza.xingfenqinxuan.UserSteps.login
import com.cytaza.xingfenqinxuan.UserSteps.start
import com.cytaza.xingfenqinxuan.UserSteps.waitFor
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.activity.OrderActivity
import com.cytaza.xingfenqinxuan.dsbridge.CompletionHandler
import com.cytaza.xingfenqinxuan.dsbridge.ServiceJsApi
import com.cytaza.xingfenqinxuan.fragment.ShopFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 10: the shop tab loads its page; its bridge, called as the page calls it, opens the orders and pays unpaid. */
@RunWith(RobolectricTestRunner::class)
class ShopPagesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun shopTabBridgeOpensOrdersAndPayAnswersUnpaid() {
        login("13900001001")
        val main = start(MainActivity::class.java)
        click(main.binding.layPhoneNumber)
        val shop = main.supportFragmentManager.findFragmentByTag("ShopFragment") as ShopFragment
        assertEquals(false, shop.isHidden)
        val answers = ArrayList<Any?>()
        val page = object : CompletionHandler<Any?> {
            override fun complete() {}
            override fun complete(retValue: Any?) { answers += retValue }
            override fun setProgressData(value: Any?) {}
        }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()
        ServiceJsApi().callAsync("""{"functionName":"jumpToOrderList","data":"{}"}""", page)
        waitFor("the order list") { app.peekNextStartedActivity() != null }
        assertEquals(OrderActivity::class.java.name, app.nextStartedActivity.component!!.className)
        ServiceJsApi().callAsync("""{"functionName":"pay","data":"{\"type\":\"2\",\"orderNumber\":\"XF1\",\"ali\":\"order=XF1\"}"}""", page)
        waitFor("the pay answer") { answers.isNotEmpty() }
        assertEquals(false, (answers.single() as JSONObject).getBoolean("succeed"))
    }
}
