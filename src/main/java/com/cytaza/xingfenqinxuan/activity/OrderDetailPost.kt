/*
 * Sends a POST request and converts the response body into an OrderDetailModel, on the calling
 * coroutine's thread. The request is built from the path, the tag and an optional block, then
 * passed through the global request interceptor. It is then tagged with the model's Kotlin type so
 * the converter knows the target, and executed synchronously. Converter failures are rethrown as
 * ConvertException, except cancellation and network exceptions, which pass through unchanged.
 */
package com.cytaza.xingfenqinxuan.activity

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.cytaza.xingfenqinxuan.model.OrderDetailModel

import java.util.concurrent.CancellationException

import kotlin.reflect.typeOf
import kotlin.reflect.javaType

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postOrderDetail(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): OrderDetailModel {
    // Fails with CancellationException if the scope is already cancelled, before any request is
    // built.
    coroutineContext.ensureActive()
    val _request = BodyRequest()
    _request.setPath(path)
    _request.method = Method.POST
    _request.setGroup(coroutineContext[CoroutineExceptionHandler])
    _request.tag(tag)
    // The caller's block runs after the defaults are set, so it can replace the path, method,
    // group or tag.
    block?.invoke(_request)
    val request: BaseRequest = _request
    NetConfig.requestInterceptor?.interceptor(request)
    val type = typeOf<OrderDetailModel>()
    request.okHttpRequest.setKType(type)
    val okRequest = request.buildRequest()
    // execute() blocks the current thread, and errors it throws are outside the try below, so they
    // are not wrapped.
    val response = request.okHttpClient.newCall(okRequest).execute()
    try {
        // The !! turns a null conversion result into a NullPointerException, which the catch then
        // wraps as ConvertException.
        return response.request.converter().onConvert<OrderDetailModel>(type.javaType, response)!!
    } catch (e: Throwable) {
        when (e) {
            is CancellationException -> throw e
            is NetException -> throw e
            else -> throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
