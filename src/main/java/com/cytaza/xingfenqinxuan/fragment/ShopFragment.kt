/*
 * Loads the shop page in a DWebView with ServiceJsApi registered under the empty namespace,
 * appending AppConfig.openId as a query parameter. It lets the host recolour the header area and
 * step back in history.
 */
package com.cytaza.xingfenqinxuan.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.cytaza.xingfenqinxuan.base.BaseFragment
import com.cytaza.xingfenqinxuan.databinding.FragmentServiceBinding
import com.cytaza.xingfenqinxuan.dsbridge.ServiceJsApi
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.gyf.immersionbar.ImmersionBar
import com.tencent.smtt.sdk.WebViewClient

/**
 * Shop tab of MainActivity: the shop H5 page with the ServiceJsApi bridge.
 */
class ShopFragment : BaseFragment<FragmentServiceBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layService.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        // A plain WebViewClient keeps link navigation inside this view.
        binding.webview.webViewClient = WebViewClient()
        // Enables localStorage and sessionStorage for the page.
        binding.webview.settings.domStorageEnabled = true
        binding.webview.addJavascriptObject(ServiceJsApi(), null)
        binding.webview.loadUrl("$SHOP_URL?secret=${AppConfig.openId}")
    }

    fun setNavColor(color: String) {
        binding.layService.setBackgroundColor(Color.parseColor(color))
    }

    fun goBack() {
        // Does nothing when the WebView has no history to go back to.
        if (binding.webview.canGoBack()) binding.webview.goBack()
    }

    companion object {
        private const val SHOP_URL = "https://shop.example/nc/saas/globalsim/#/"
    }
}
