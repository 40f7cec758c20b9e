/*
 * Sends a blocking POST to the given path and converts the reply into a CreationListModel. It
 * builds a BodyRequest and lets the caller's block fill it in. If a global request interceptor is
 * set, the request passes through it, and then OkHttp runs it on the calling thread. Cancellation
 * and NetException errors escape unchanged, and any other converter failure is wrapped in a
 * ConvertException.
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

/**
 * 类说明：PostCreationPhotoNumber：获取创作列表的请求，以 POST 同步执行并将响应转换为 CreationListModel
 */
@OptIn(ExperimentalStdlibApi::class)
internal fun CoroutineScope.postCreationPhotoNumber(path: String, tag: Any? = null, block: ((BodyRequest) -> Unit)? = null): CreationListModel {
    // Throws CancellationException at once if the scope is already cancelled, before any request
    // is built.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<CreationListModel>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        // If the converter yields null, the non-null cast throws here and the error is wrapped in
        // the last catch below.
        return response.request.converter().onConvert<CreationListModel>(typeOf<CreationListModel>().javaType, response) as CreationListModel
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // 其余转换异常统一包装为 ConvertException
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
