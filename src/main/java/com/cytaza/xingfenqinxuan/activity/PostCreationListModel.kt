/*
 * Sends a POST to url and waits for the reply, turning the body into a CreationListModel through
 * the request's converter. Steps run in a set order: path, method, group, tag, the caller's block
 * and then the global interceptor. So the interceptor sees the caller's settings.
 */
package com.cytaza.xingfenqinxuan.activity

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.cytaza.xingfenqinxuan.ai.model.CreationListModel
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postCreationListModel(
    url: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): CreationListModel {
    // Throws CancellationException before any network work if the scope is already cancelled.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(url)
    request.method = Method.POST
    // The group is null when the scope's context has no exception handler.
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    // 请求钩子
    val requestInterceptor = NetConfig.requestInterceptor
    requestInterceptor?.interceptor(request)
    // 记录返回类型, 供转换器解析使用
    request.okHttpRequest.setKType(typeOf<CreationListModel>())
    // execute() blocks the current thread. I/O errors thrown here are outside the try and are not
    // wrapped.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter()
            .onConvert<CreationListModel>(typeOf<CreationListModel>().javaType, response) as CreationListModel
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Only converter errors other than cancellation and NetException are wrapped here, with
        // the response attached.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
