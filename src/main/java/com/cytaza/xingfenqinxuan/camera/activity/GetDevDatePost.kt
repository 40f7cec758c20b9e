/*
 * Sends a POST body request for the given path, blocking the calling thread, and converts the
 * response into a list of DeviceModel with the request's converter. The caller's block configures
 * the request, then the global interceptor runs, then the target type is recorded before the
 * request is built. Cancellation and network exceptions are rethrown as they are, and every other
 * converter failure is wrapped in a ConvertException.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.cytaza.xingfenqinxuan.model.DeviceModel
import java.util.concurrent.CancellationException
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * 发送普通的body请求
 *
 * @param block 对请求参数的详细定义
 */
suspend fun CoroutineScope.getDevDatePost(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null): List<DeviceModel> {
        // Stops before doing any work if the coroutine was already cancelled.
        coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        request.setGroup(coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // The full generic type is recorded so the converter can build a typed list rather than a
        // raw one.
        request.okHttpRequest.setKType(typeOf<List<DeviceModel>>())
        val newRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(newRequest).execute()
        try {
                // The cast is unchecked because of generic erasure: the list's elements are not
                // verified when it is returned.
                @Suppress("UNCHECKED_CAST")
                return response.request.converter().onConvert<Any>(typeOf<List<DeviceModel>>().javaType, response) as List<DeviceModel>
        } catch (e: CancellationException) {
                throw e
        } catch (e: NetException) {
                throw e
        } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
}
