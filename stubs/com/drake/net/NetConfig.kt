// Stand-in for the unserved library drake Net (com.drake.net): global settings; requests go through the OkHttpClient built here.
package com.drake.net

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.CacheInterceptor
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient

object NetConfig {
    lateinit var host: String
    lateinit var app: Context
    lateinit var okHttpClient: OkHttpClient
    /**
     * There is no default converter in this stub, so a request made before setConverter fails. Net
     * provides a default converter.
     */
    lateinit var converter: NetConverter
    lateinit var dialogFactory: (FragmentActivity) -> Dialog
    var requestInterceptor: RequestInterceptor? = null
    var errorHandler: NetErrorHandler = object : NetErrorHandler {}
    var debug = false

    fun initialize(host: String, context: Context, config: OkHttpClient.Builder.() -> Unit) {
        this.host = host
        app = context.applicationContext ?: context
        okHttpClient = OkHttpClient.Builder().apply(config).addInterceptor(CacheInterceptor).build()
    }
}
