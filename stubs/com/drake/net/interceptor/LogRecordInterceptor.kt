// Stand-in for the unserved library drake Net (com.drake.net): logs each request and its answer when enabled.
package com.drake.net.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class LogRecordInterceptor(private val enabled: Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Logs only the method, URL and status code, whereas Net's LogRecordInterceptor also
        // records both bodies.
        if (enabled) Log.i("Net", "${response.request.method} ${response.request.url} -> ${response.code}")
        return response
    }
}
