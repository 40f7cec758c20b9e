/*
 * Sends a blocking POST and converts the reply into a CameraLoginTokenModel. The path, the
 * coroutine's exception handler as group and the tag are set first, then the optional
 * configurator. The request then goes to the global interceptor, is tagged with its target type,
 * is built, and is executed on the calling thread.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.cytaza.xingfenqinxuan.camera.CameraLoginTokenModel
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.Request
import okhttp3.Response

/**
 * Sends a POST request and converts the response into a [CameraLoginTokenModel].
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postShiYunToken(
    path: String?,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
):CameraLoginTokenModel {
    ensureActive()
    val request = BodyRequest().apply {
        setPath(path)
        method = Method.POST
        // A missing handler yields null as the group.
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        if (block != null) block.invoke(this)
    }

    NetConfig.requestInterceptor?.interceptor(request)
    // This must happen before buildRequest, or the built request lacks the type.
    request.okHttpRequest.setKType(typeOf<CameraLoginTokenModel>())
    val okHttpRequest: Request = request.buildRequest()
    val response: Response = request.okHttpClient.newCall(okHttpRequest).execute()
    try {
        // The converter is read from the request that OkHttp sent.
        return response.request.converter()
            .onConvert<CameraLoginTokenModel>(typeOf<CameraLoginTokenModel>().javaType, response) as CameraLoginTokenModel
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Converter errors other than cancellation or NetException are wrapped with the response.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
