/*
 * Shows an agreement or help page in a WebView under the base title bar, choosing the page from
 * the "agreement_type" int extra. initView inflates the content binding, maps the type to a title
 * and URL, writes the title into the base layout's title view, configures the WebView and loads
 * the URL if one was chosen. tBinding is lateinit and set only in initView, so getLayout throws if
 * it is called before initView has run.
 */
package com.cytaza.xingfenqinxuan.activity

import android.webkit.WebSettings

import androidx.viewbinding.ViewBinding

import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityAgreementBinding
import com.cytaza.xingfenqinxuan.databinding.BaseTitleActivityBinding

/**
 * 用户协议
 */
class AgreementActivity : BaseTitleActivity() {
    lateinit var tBinding: ActivityAgreementBinding
    override fun getLayout(): ViewBinding {
        return tBinding
    }

    override fun initView() {
        tBinding = ActivityAgreementBinding.inflate(layoutInflater)
        val url: String?
        val title: String?
        when (intent.getIntExtra("agreement_type", 0)) {
            // Types 1 to 4 take both title and URL from string resources, and 5 to 8 use fixed
            // URLs with a null title. Any other value, including the default 0 when the extra is
            // absent, leaves both null.
            1 -> {
                title = getString(R.string.privacy_policy)
                url = getString(R.string.url_privacy)
            }
            2 -> {
                title = getString(R.string.user_agreement)
                url = getString(R.string.url_user)
            }
            3 -> {
                title = getString(R.string.service_agreement)
                url = getString(R.string.url_buy)
            }
            4-> {
                title = getString(R.string.help_description)
                url = getString(R.string.aov_help)
            }
            5->{
                url="https://agreements.example/nc/saas/testSpeedSharePage/index.html#/kd/kdaiuser"
                title=null
            }
            6->{
                url="https://agreements.example/nc/saas/testSpeedSharePage/index.html#/kd/kdaiprivacy"
                title=null
            }
            7->{
                url="https://agreements.example/nc/saas/testSpeedSharePage/index.html#/kd/kdaicommunity"
                title=null
            }
            8->{
                url="https://agreements.example/nc/saas/testSpeedSharePage/index.html#/kd/kdaipay"
                title=null
            }
            else -> {
                title = null
                url = null
            }
        }
        (binding as BaseTitleActivityBinding).tvTitle.text = title
        // Settings are applied before loadUrl so that the first load already runs with scripts,
        // storage and no caching.
        tBinding.webview.settings.apply {
            //支持js
            javaScriptEnabled = true
            //启用DOM存储
            domStorageEnabled = true
            //允许使用数据库
            databaseEnabled = true
            //不使用缓存
            cacheMode = WebSettings.LOAD_NO_CACHE
            //允许混合内容
            mixedContentMode = 0
        }
        tBinding.webview.isScrollContainer=false
        // A null URL skips loading, so an unknown type shows an empty page with a blank title.
        url?.run {
            tBinding.webview.loadUrl(this)
        }
    }

    override fun initData() {
    }
}
