/*
 * Checks the two web-page screens and the JavaScript bridge calls their pages make. The first test
 * shows the shop tab, then calls ServiceJsApi.callAsync with the JSON a page sends to open the
 * order list and to pay. The pay answer arrives through the CompletionHandler. The second adds
 * GlobalNetworkCardFragment to MainActivity and reads the URL it loaded and the bridge object on
 * its WebView. It then drives that bridge with the JSON envelope the page posts.
 */
package com.cytaza.xingfenqinxuan

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.UserSteps.click
import com.cytaza.xingfenqinxuan.UserSteps.login
import com.cytaza.xingfenqinxuan.UserSteps.start
import com.cytaza.xingfenqinxuan.UserSteps.waitFor
import com.cytaza.xingfenqinxuan.activity.MainActivity
import com.cytaza.xingfenqinxuan.activity.OrderActivity
import com.cytaza.xingfenqinxuan.dsbridge.CompletionHandler
import com.cytaza.xingfenqinxuan.dsbridge.DWebView
import com.cytaza.xingfenqinxuan.dsbridge.ServiceJsApi
import com.cytaza.xingfenqinxuan.fragment.GlobalNetworkCardFragment
import com.cytaza.xingfenqinxuan.fragment.ShopFragment
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The shop tab and the global card page load their pages; their bridges, called as the pages call them, act on MainActivity. */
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
        // complete(retValue) is how the bridge answers the page, so answers holds exactly what the
        // page would receive.
        val answers = ArrayList<Any?>()
        val page = object : CompletionHandler<Any?> {
            override fun complete() {}
            override fun complete(retValue: Any?) { answers += retValue }
            override fun setProgressData(value: Any?) {}
        }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()
        // The data field is itself a JSON string nested inside the JSON, as the page sends it.
        ServiceJsApi().callAsync("""{"functionName":"jumpToOrderList","data":"{}"}""", page)
        waitFor("the order list") { app.peekNextStartedActivity() != null }
        assertEquals(OrderActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // Nothing pays order XF1 here, so the single answer carries succeed set to false.
        ServiceJsApi().callAsync("""{"functionName":"pay","data":"{\"type\":\"2\",\"orderNumber\":\"XF1\",\"ali\":\"order=XF1\"}"}""", page)
        waitFor("the pay answer") { answers.isNotEmpty() }
        assertEquals(false, (answers.single() as JSONObject).getBoolean("succeed"))
    }

    @Test
    fun globalCardPageBridgeColoursTheBarAndGoesBack() {
        // This test does not log in, so the expected URL is built from whatever AppConfig.openId
        // holds when it runs.
        val main = start(MainActivity::class.java)
        val global = GlobalNetworkCardFragment()
        main.supportFragmentManager.beginTransaction().add(main.binding.layContent.id, global, "GlobalNetworkCardFragment").commitNow()
        val view = shadowOf(web(global.binding.webView))
        val url = "https://h5.globalcard.example/nc/saas/globalsim/#/?secret=${AppConfig.openId}"
        assertEquals(url, view.lastLoadedUrl)
        // The WebView registers its bridge under _dsbridge; calling it as the page does runs the
        // app's handler directly on this thread.
        val bridge = view.getJavascriptInterface("_dsbridge") as DWebView.Bridge
        bridge.call("callAsync", """{"data":{"functionName":"setStatusBackgroundColor","data":{"color":"#FF3366"}}}""")
        assertEquals(Color.parseColor("#FF3366"), (global.binding.layContent.background as ColorDrawable).color)
        // the page went on to a second page of its own; its back button returns to the first
        view.pushEntryToHistory(url)
        // With two entries in the history, goBack has a page to return to, and originalUrl then
        // reads the first URL.
        view.pushEntryToHistory("https://h5.globalcard.example/nc/saas/globalsim/#/card")
        bridge.call("callAsync", """{"data":{"functionName":"goBack","data":{}}}""")
        assertEquals(url, global.binding.webView.originalUrl)
    }
}
