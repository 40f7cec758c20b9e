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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 12: WebViewActivity loads its page and the JS bridge, called as a page calls it, does its jobs. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun webPageLoadsItsUrlAndTheBridgeDoesEachJob() {
        AppConfig.isLogin = false
        AppConfig.openId = ""
        val app = RuntimeEnvironment.getApplication()
        val byUrl = open(Intent(app, WebViewActivity::class.java).putExtra("url", "https://page.example/x")) as WebViewActivity
        assertEquals("https://page.example/x", shadowOf(web(byUrl.binding.webview)).lastLoadedUrl)
        byUrl.finish()
        val page = open(Intent(app, WebViewActivity::class.java).putExtra("type", 13).putExtra("id", "D1")) as WebViewActivity
        val view = web(page.binding.webview)
        assertTrue(shadowOf(view).lastLoadedUrl.endsWith("#/?type=13&id=D1&secret="))
        val bridge = shadowOf(view).getJavascriptInterface("_dsbridge") as DWebView.Bridge
        fun call(name: String, data: String = "{}"): Intent? {
            bridge.call("callAsync", """{"data":{"functionName":"$name","data":$data},"_dscbstub":"cb"}""")
            idle()
            return started()
        }
        assertEquals("https://page.example/y", call("openWebView", """{"url":"https://page.example/y","type":"1"}""")!!.getStringExtra("url"))
        assertEquals(OrderActivity::class.java.name, call("jumpToOrderList")!!.component!!.className)
        idle(2100)
        assertEquals(LoginActivity::class.java.name, call("webViewLogin")!!.component!!.className)
        call("pay", """{"type":"2","orderNumber":"O1","ali":"order"}""")
        assertTrue(shadowOf(view).lastLoadedUrl.contains("""{"succeed":false,"orderNumber":"O1"}"""))
        call("goBack")
        assertTrue(page.isFinishing)
    }
}
