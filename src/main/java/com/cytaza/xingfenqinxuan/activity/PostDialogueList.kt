/*
 * Posts to url and converts the reply into a list of DialogueModel. The request gets its path,
 * POST method, handler group and tag, then the caller's block, then the global interceptor. The
 * expected type is stored on the request before the synchronous call runs.
 */
package com.cytaza.xingfenqinxuan.activity

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.cytaza.xingfenqinxuan.ai.model.DialogueModel
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postDialogueList(
    url: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): List<DialogueModel> {
    // A scope that is already cancelled stops here, before a request is built.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(url)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    // 请求钩子
    val requestInterceptor = NetConfig.requestInterceptor
    requestInterceptor?.interceptor(request)
    // 记录返回类型, 供转换器解析使用
    request.okHttpRequest.setKType(typeOf<List<DialogueModel>>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        // javaType gives a parameterized Type, so the converter can build DialogueModel elements
        // and not bare maps.
        return response.request.converter()
            .onConvert<List<DialogueModel>>(typeOf<List<DialogueModel>>().javaType, response) as List<DialogueModel>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Converter failures other than cancellation or NetException become a ConvertException
        // holding the response.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
