/*
 * Builds a POST body request for the given path, sends it synchronously on the calling thread and
 * turns the response into an AppointmentInfo with the request's converter. Cancellation and
 * network exceptions pass through unchanged, and any other conversion failure becomes a
 * ConvertException.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.cytaza.xingfenqinxuan.model.AppointmentInfo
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
suspend fun CoroutineScope.checkAppointmentPost(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null): AppointmentInfo {
    // Fails at once if the coroutine is already cancelled, before any request is built.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    // The caller's block runs before the global interceptor, so the interceptor sees the caller's
    // parameters.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // The target type is set before buildRequest so the converter can find it on the built
    // request.
    request.okHttpRequest.setKType(typeOf<AppointmentInfo>())
    val newRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(newRequest).execute()
    try {
        return response.request.converter().onConvert<Any>(typeOf<AppointmentInfo>().javaType, response) as AppointmentInfo
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other failure is wrapped with the response attached, so callers catch one exception
        // type.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
