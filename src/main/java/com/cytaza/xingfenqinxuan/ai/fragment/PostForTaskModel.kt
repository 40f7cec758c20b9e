/*
 * Sends a POST to the given URL and returns the response body converted into an
 * AiCreationTaskModel by the request's converter. The request is built, configured by the caller's
 * block, passed to the global interceptor, tagged with AiCreationTaskModel as its expected type,
 * executed, and converted, with unexpected conversion errors wrapped.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.cytaza.xingfenqinxuan.ai.model.AiCreationTaskModel
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postForTaskModel(
    url: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): AiCreationTaskModel {
    // If the calling coroutine is already cancelled, this throws a CancellationException and no
    // request is made.
    ensureActive()
    val request = BodyRequest()
    request.setPath(url)
    request.method = Method.POST
    request.setGroup(this.coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    // The optional block runs before the global interceptor, so both the URL, method, group and
    // tag set above and the caller's changes reach the interceptor.
    block?.invoke(request)
    val options = NetConfig.requestInterceptor
    options?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<AiCreationTaskModel>())
    // The call is executed synchronously on the current thread
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    return try {
        val converter = response.request.converter()
        val type = typeOf<AiCreationTaskModel>().javaType
        converter.onConvert<AiCreationTaskModel>(type, response) as AiCreationTaskModel
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
