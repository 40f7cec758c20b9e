/*
 * Sends a POST request and returns the response body converted to a DeviceBindModel. The caller's
 * block runs before the global interceptor, so changes from both end up in the request that is
 * sent.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.cytaza.xingfenqinxuan.model.DeviceBindModel
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend fun bindDevicePost(path: String, tag: Any?, block: (BodyRequest.() -> Unit)?): DeviceBindModel {
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<DeviceBindModel>())
    // execute() runs the call synchronously on the current thread. The converter reads the
    // response that this call returns.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    return try {
        // typeOf captures the full Kotlin type, and javaType turns it into the reflection Type
        // passed to the converter. If the converter returns something else, the cast throws, and
        // the final catch wraps that failure.
        response.request.converter().onConvert<DeviceBindModel>(typeOf<DeviceBindModel>().javaType, response) as DeviceBindModel
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
