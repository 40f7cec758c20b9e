// Stand-in for the unserved library drake Net (com.drake.net): the request cache (CacheMode), kept as files under the app's cache folder.
package com.drake.net.interceptor

import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.exception.NoCacheException
import java.io.File
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

internal object CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val mode = request.tag(CacheMode::class.java) ?: return chain.proceed(request)
        val key = Buffer().writeUtf8(request.method + request.url).also { request.body?.writeTo(it) }.md5().hex()
        val file = File(NetConfig.app.cacheDir, "net_cache/$key")
        if (mode == CacheMode.READ) {
            if (!file.exists()) throw NoCacheException(request)
            return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(file.readBytes().toResponseBody()).build()
        }
        // Every mode but READ requests here; unlike Net, READ_THEN_REQUEST never tries the cache
        // first and REQUEST_THEN_READ never falls back to it.
        val response = chain.proceed(request)
        if (!response.isSuccessful) return response
        val bytes = response.body!!.bytes()
        file.parentFile!!.mkdirs()
        file.writeBytes(bytes)
        return response.newBuilder().body(bytes.toResponseBody(response.body!!.contentType())).build()
    }
}
