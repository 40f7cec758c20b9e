/*
 * Posts a request and returns the converted response as a String. It uses the same build,
 * intercept, execute and convert sequence as the other post helpers.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive

// 共享
@OptIn(ExperimentalStdlibApi::class)
suspend fun bindShareDevicePost(path: String, tag: Any?, block: (BodyRequest.() -> Unit)?): String {
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    // The caller's block runs after the path, method, group and tag are set. It can therefore
    // override any of them before the interceptor sees the request.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<String>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    return try {
        // A converter failure that is neither a cancellation nor a NetException is rethrown as a
        // ConvertException with the response attached. Callers therefore get one error type for
        // bodies that cannot be converted.
        response.request.converter().onConvert<String>(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
