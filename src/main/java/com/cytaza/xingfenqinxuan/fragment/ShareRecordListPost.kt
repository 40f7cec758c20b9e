/*
 * Sends a blocking POST and converts the reply into a list of ShareRecordModel. The BodyRequest
 * takes the path, the coroutine's exception handler as its group, the tag and then the optional
 * configurator. The configurator runs last, so it can override any of these settings. The request
 * then passes through the global interceptor, gets the list type attached, and runs synchronously.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.cytaza.xingfenqinxuan.model.ShareRecordModel
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.Request
import okhttp3.Response

/**
 * Sends a POST request and converts the response into a list of [ShareRecordModel].
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postShareRecordList(
    path: String?,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
):List<ShareRecordModel> {
    ensureActive()
    val request = BodyRequest().apply {
        setPath(path)
        method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        if (block != null) block.invoke(this)
    }

    NetConfig.requestInterceptor?.interceptor(request)
    // The full generic type is given here, so the converter can build list elements and not raw
    // maps.
    request.okHttpRequest.setKType(typeOf<List<ShareRecordModel>>())
    val okHttpRequest: Request = request.buildRequest()
    val response: Response = request.okHttpClient.newCall(okHttpRequest).execute()
    try {
        // The cast checks only that the result is a List, because element types are erased at
        // runtime.
        return response.request.converter()
            .onConvert<List<ShareRecordModel>>(typeOf<List<ShareRecordModel>>().javaType, response) as List<ShareRecordModel>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Cancellation and NetException pass through unchanged, while every other error becomes a
        // ConvertException.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
