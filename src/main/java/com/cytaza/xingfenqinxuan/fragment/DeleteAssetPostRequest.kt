/*
 * Sends one POST to the given path and returns the body as a String. The caller must pass the body
 * block because it has no default. The steps match the other POST helpers: build, let the caller
 * and the interceptor adjust the request, execute, then convert.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.request.converter
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Sends a POST request to [path] and converts the response body to a String.
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun CoroutineScope.deleteAssetPostRequest(
    path: String,
    tag: Any? = null,
    noinline block: BodyRequest.() -> Unit
): String {
    // Aborts with CancellationException if the coroutine is no longer active.
    ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    // The group comes from the caller's coroutine context and stays null without an exception
    // handler.
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // The String type tag set here is read back by the converter during onConvert.
    request.okHttpRequest.setKType(typeOf<String>())
    val okHttpRequest = request.buildRequest()
    // Blocks the current thread until OkHttp returns the response.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    return try {
        response.request.converter().onConvert(typeOf<String>().javaType, response) as String
    } catch (throwable: Throwable) {
        // Only CancellationException and NetException escape as they are; everything else is
        // wrapped with the response.
        throw if (throwable is CancellationException || throwable is NetException) throwable
        else ConvertException(response, "An unexpected error occurred in the converter", throwable)
    }
}
