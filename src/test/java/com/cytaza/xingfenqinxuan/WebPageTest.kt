/*
 * Checks WebViewActivity against the Backend in two areas: the page URL built from its extras, and
 * each job the dsbridge interface performs when a page calls callAsync. One activity is built at a
 * time and destroyed before the next. The bridge is driven directly through the interface
 * Robolectric recorded under the name _dsbridge, not through JavaScript. Results are read from the
 * queued start intents and from the last URL loaded into the web view.
 */
package com.cytaza.xingfenqinxuan

import android.content.Intent
import com.cytaza.standin.backend.Backend
import com.cytaza.xingfenqinxuan.activity.LoginActivity
import com.cytaza.xingfenqinxuan.activity.OrderActivity
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.dsbridge.DWebView
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** WebViewActivity loads its page and the JS bridge, called as a page calls it, does its jobs. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Runs once before any test in the class, so every test shares the same backend.
            Backend.start()
        }
    }

    // EventBus's main-thread poster stays busy for good when a test ends with a delivery still queued
    @Before
    fun fresh() = freshProcess()

    @Test
    fun webPageLoadsItsUrlAndTheBridgeDoesEachJob() {
        // The app starts logged out, which is the state webViewLogin is expected to answer by
        // starting LoginActivity.
        AppConfig.isLogin = false
        AppConfig.openId = ""
        val app = RuntimeEnvironment.getApplication()
        // JsApi acts on the activity it finds not paused (Robolectric marks none paused): one page at a time
        fun page(extras: Intent) = Robolectric.buildActivity(WebViewActivity::class.java, extras.setClass(app, WebViewActivity::class.java)).setup()
        // With a url extra, the activity loads that URL unchanged.
        val byUrl = page(Intent().putExtra("url", "https://page.example/x"))
        assertEquals("https://page.example/x", shadowOf(web(byUrl.get().binding.webview)).lastLoadedUrl)
        byUrl.pause().stop().destroy()
        // Without a url, type and id become query parameters of a route after "#/", followed by a
        // secret parameter.
        val controller = page(Intent().putExtra("type", 13).putExtra("id", "D1"))
        val page = controller.get()
        val view = web(page.binding.webview)
        assertTrue(shadowOf(view).lastLoadedUrl.endsWith("#/?type=13&id=D1&secret="))
        val bridge = shadowOf(view).getJavascriptInterface("_dsbridge") as DWebView.Bridge
        fun call(name: String, data: String = "{}"): Intent? {
            // The payload wraps the job name and its data the way a page's async call does;
            // _dscbstub names the callback the reply goes to.
            bridge.call("callAsync", """{"data":{"functionName":"$name","data":$data},"_dscbstub":"cb"}""")
            idle()
            return started()
        }
        assertEquals("https://page.example/y", call("openWebView", """{"url":"https://page.example/y","type":"1"}""")!!.getStringExtra("url"))
        assertEquals(OrderActivity::class.java.name, call("jumpToOrderList")!!.component!!.className)
        idle(2100)
        assertEquals(LoginActivity::class.java.name, call("webViewLogin")!!.component!!.className)
        call("pay", """{"type":"2","orderNumber":"O1","ali":"order"}""")
        // The pay reply reaches the page as a loaded URL that carries the JSON result, here a
        // failure for order O1.
        assertTrue(shadowOf(view).lastLoadedUrl.contains("""{"succeed":false,"orderNumber":"O1"}"""))
        call("goBack")
        // goBack ends in the activity finishing.
        assertTrue(page.isFinishing)
        controller.pause().stop().destroy()
        val other = page(Intent().putExtra("url", "https://page.example/z")).get()
        // This payload has no _dscbstub, so no callback is named; webViewClose still finishes the
        // activity.
        shadowOf(web(other.binding.webview)).getJavascriptInterface("_dsbridge").let { it as DWebView.Bridge }
            .call("callAsync", """{"data":{"functionName":"webViewClose","data":{}}}""")
        assertTrue(other.isFinishing)
    }
}
