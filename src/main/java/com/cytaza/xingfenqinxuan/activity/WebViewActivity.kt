/*
 * Hosts one H5 page in a Tencent X5 WebView with JavaScript, DOM storage and the JsApi bridge, and
 * pads the root by the status bar height. Two methods serve the bridge side: setNavColor recolours
 * the bars, and rechargeCallback parks a completion handler. The AppStateTracker foreground
 * listener completes that handler on the next return to the foreground. Back, from either the key
 * or the close icon, goes through goBack, which walks web history before closing.
 */
package com.cytaza.xingfenqinxuan.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.cytaza.xingfenqinxuan.base.BaseActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityWebviewBinding
import com.cytaza.xingfenqinxuan.dsbridge.CompletionHandler
import com.cytaza.xingfenqinxuan.dsbridge.JsApi
import com.cytaza.xingfenqinxuan.push.AppStateTracker
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.gyf.immersionbar.ImmersionBar
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * H5 page with the JsApi bridge. Extras: "url", or "type" + "id" for the app's H5 pages;
 * "isShowTitle" shows the title bar, titled "title" or the page's own title.
 */
class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {

    private var rechargeHandler: CompletionHandler<Any?>? = null
    private var rechargeData: JSONObject? = null
    /**
     * Completes the parked handler at most once. The handler is cleared after use, so later
     * foreground returns do nothing until rechargeCallback sets another one.
     */
    private val foregroundListener: () -> Unit = {
        rechargeHandler?.complete(rechargeData)
        rechargeHandler = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.root.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        binding.root.setBackgroundColor(Color.WHITE)
        binding.layTitle.visibility =
            if (intent.getBooleanExtra("isShowTitle", false)) View.VISIBLE else View.GONE
        val title = intent.getStringExtra("title")
        binding.tvTitle.text = title
        binding.ivClose.setOnClickListener { goBack() }

        binding.webview.webViewClient = WebViewClient()
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                // The page's own title is used only when no "title" extra was given, whether or
                // not the title bar is visible.
                if (title.isNullOrEmpty()) binding.tvTitle.text = pageTitle
            }
        }
        val webSettings = binding.webview.settings
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        webSettings.setDefaultTextEncodingName("UTF-8")
        webSettings.javaScriptEnabled = true
        binding.webview.addJavascriptObject(JsApi(), null)
        // Registered here and removed again in onDestroy.
        AppStateTracker.addForegroundListener(foregroundListener)

        // An explicit "url" wins. Otherwise the query is built from "type" (0 when absent), "id"
        // (empty when absent) and AppConfig.openId. For example, type 2 and id "7" give
        // type=2&id=7&secret= followed by openId.
        binding.webview.loadUrl(
            intent.getStringExtra("url")
                ?: "$H5_URL?type=${intent.getIntExtra("type", 0)}&id=${intent.getStringExtra("id") ?: ""}&secret=${AppConfig.openId}"
        )
    }

    /**
     * Status bar and title bar colour asked for by the page, e.g. "#FFFFFF".
     */
    fun setNavColor(color: String) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot read. The root's
        // colour also fills the padded status bar area.
        val c = Color.parseColor(color)
        binding.root.setBackgroundColor(c)
        binding.layTitle.setBackgroundColor(c)
    }

    /**
     * Answers the page with data once the app comes back to the foreground (after paying in
     * another app).
     */
    fun rechargeCallback(handler: CompletionHandler<Any?>, data: JSONObject) {
        // Only the latest handler is kept. Calling this again before the app returns to the
        // foreground replaces the earlier handler, which this screen then does not complete.
        rechargeHandler = handler
        rechargeData = data
    }

    fun goBack() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            finish()
            val intent = Intent()
            intent.action = "REFRESH_HOME"
            // Posted as sticky after finish, so a subscriber that registers later still receives
            // the refresh request.
            EventBus.getDefault().postSticky(intent)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed so web history is walked first; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // The listener is removed before the web view is destroyed, so a foreground return during
        // teardown cannot call into the destroyed page.
        AppStateTracker.removeForegroundListener(foregroundListener)
        binding.webview.destroy()
        super.onDestroy()
    }

    companion object {
        private const val H5_URL = "https://checkout.example/nc/saas/iot-h5/index.html#/"
    }
}
