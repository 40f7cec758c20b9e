/*
 * Runs a blocking POST to the given path and returns the reply converted to a String. The steps go
 * in a fixed order: cancellation check, path, method, group, tag, caller block, interceptor,
 * target type, and then the call. Any (BodyRequest) -> Unit body builder can serve as the block.
 */
package com.cytaza.xingfenqinxuan.activity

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

/**
 * 类说明：PostDeleteSelect：删除选中会话的请求，以 POST 同步执行并将响应转换为 String
 */
@OptIn(ExperimentalStdlibApi::class)
internal fun CoroutineScope.postDeleteSelect(path: String, tag: Any? = null, block: ((BodyRequest) -> Unit)? = null): String {
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    // The block is optional, and with null no body content is set here before the interceptor
    // runs.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<String>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter().onConvert<String>(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        // Cancellation is rethrown as it is, so coroutine cancellation is never turned into a
        // conversion error.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // 其余转换异常统一包装为 ConvertException
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
