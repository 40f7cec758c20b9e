/*
 * Posts to url and converts the reply into a MyPointsModel. It follows the same order as the other
 * post helpers: cancellation check, request setup, the caller's block, the global interceptor, the
 * result type tag, a blocking execute and then conversion.
 */
package com.cytaza.xingfenqinxuan.activity

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.cytaza.xingfenqinxuan.ai.model.MyPointsModel
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postPointsInfo(
    url: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): MyPointsModel {
    // Throws at once if the coroutine has been cancelled, so no call is sent.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(url)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    // The caller's block runs after the defaults, so it can override the path, method or tag.
    block?.invoke(request)
    // 请求钩子
    val requestInterceptor = NetConfig.requestInterceptor
    requestInterceptor?.interceptor(request)
    // 记录返回类型, 供转换器解析使用
    request.okHttpRequest.setKType(typeOf<MyPointsModel>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter()
            .onConvert<MyPointsModel>(typeOf<MyPointsModel>().javaType, response) as MyPointsModel
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Unexpected converter errors are wrapped with the response attached. NetException and
        // cancellation are rethrown as they are.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
