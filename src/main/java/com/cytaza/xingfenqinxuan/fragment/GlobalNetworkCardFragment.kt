/*
 * Loads the global card page in the fragment's DWebView with GlobalCardJsApi under the empty
 * namespace, so the page calls its methods without a prefix. It also offers the host helpers to
 * recolour the header area and go back in history.
 */
package com.cytaza.xingfenqinxuan.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.cytaza.xingfenqinxuan.base.BaseFragment
import com.cytaza.xingfenqinxuan.databinding.FragmentGlobalCardBinding
import com.cytaza.xingfenqinxuan.dsbridge.GlobalCardJsApi
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.gyf.immersionbar.ImmersionBar
import com.tencent.smtt.sdk.WebViewClient

/**
 * Global network card page of MainActivity: the global card H5 page with the GlobalCardJsApi
 * bridge.
 */
class GlobalNetworkCardFragment : BaseFragment<FragmentGlobalCardBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.layContent.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.domStorageEnabled = true
        binding.webView.addJavascriptObject(GlobalCardJsApi(), null)
        binding.webView.loadUrl("$GLOBAL_CARD_URL?secret=${AppConfig.openId}")
    }

    fun setNavColor(color: String) {
        // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for unrecognised strings.
        binding.layContent.setBackgroundColor(Color.parseColor(color))
    }

    fun goBack() {
        if (binding.webView.canGoBack()) binding.webView.goBack()
    }

    companion object {
        private const val GLOBAL_CARD_URL = "https://h5.globalcard.example/nc/saas/globalsim/#/"
    }
}
