/*
 * Sends a POST to the given URL and returns the response body as a String, produced by the
 * request's converter. It builds the request, applies the caller's block, then the global
 * interceptor, records String as the expected result type, executes the call, and converts;
 * unexpected conversion failures are wrapped.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postForString(
    url: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): String {
    // Throws a CancellationException before any request is built if the calling coroutine is
    // already cancelled.
    ensureActive()
    val request = BodyRequest()
    request.setPath(url)
    request.method = Method.POST
    request.setGroup(this.coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    // The caller's block runs before the global interceptor, so the interceptor receives the
    // request with the caller's settings already applied.
    block?.invoke(request)
    val options = NetConfig.requestInterceptor
    options?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<String>())
    // The call is executed synchronously on the current thread
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    return try {
        val converter = response.request.converter()
        val type = typeOf<String>().javaType
        converter.onConvert<String>(type, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
