/*
 * Starts video creation with a blocking POST run from a coroutine, parsing the reply into R. The
 * caller's block fills the body; after that the global interceptor may change the request. Then
 * R's KType is stored on it before the OkHttp call runs. Cancellation and NetException propagate
 * unchanged, and other converter errors become ConvertException.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 开始视频创作
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun <reified R : Any> startCreationPost(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)?
): R {
    val currentContext = coroutineContext
    currentContext.ensureActive()
    val request = BodyRequest().apply {
        setPath(path)
        method = Method.POST
        // The group is the context's CoroutineExceptionHandler, or null when the context has none.
        setGroup(currentContext[CoroutineExceptionHandler.Key])
        tag(tag)
        block?.invoke(this)
    }
    // The interceptor sees the request after the caller's block has already filled it.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<R>())
    val response = request.buildRequest().let { okHttpRequest ->
        request.okHttpClient.newCall(okHttpRequest).execute()
    }
    try {
        return response.request.converter().onConvert(typeOf<R>().javaType!!, response) as R
    } catch (e: CancellationException) {
        // Rethrown as is, so cancellation is never wrapped into a ConvertException.
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
