/*
 * Suspend POST helper that returns a list of ModelListModel. It builds the request, applies the
 * caller's block and then the global interceptor, tags the request with the target list type,
 * executes it through OkHttp and hands the response to the converter.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.cytaza.xingfenqinxuan.ai.model.ModelListModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@kotlin.Suppress("unused")
@OptIn(ExperimentalStdlibApi::class)
public suspend fun kotlinx.coroutines.CoroutineScope.postModelList(
    path: String,
    tag: kotlin.Any? = null,
    block: (com.drake.net.request.BodyRequest.() -> kotlin.Unit)? = null,
): List<ModelListModel> {
    // Checks for cancellation before any request work starts.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // The converter reads this type to know what to produce, so it must be set before the request
    // is built.
    request.okHttpRequest.setKType(typeOf<List<ModelListModel>>())
    val rawRequest = request.buildRequest()
    // This blocking call waits on the current thread for the server's response.
    val response = request.okHttpClient.newCall(rawRequest).execute()
    try {
        return response.request.converter()
            .onConvert<List<ModelListModel>>(typeOf<List<ModelListModel>>().javaType, response) as List<ModelListModel>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        // Cancellation and NetException are rethrown as they are.
        throw e
    } catch (e: Throwable) {
        // Other errors become a ConvertException linked to this response.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
