/*
 * Sends a blocking POST through the Net library and converts the reply into a
 * QRCodeDeviceInfoModel. The request collects the path, the coroutine's exception handler as its
 * group, the tag and the optional caller configurator. It then goes through the global
 * interceptor, is tagged with the target type, and is built and executed on the calling thread.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.cytaza.xingfenqinxuan.model.QRCodeDeviceInfoModel
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.Request
import okhttp3.Response

/**
 * Sends a POST request and converts the response into a [QRCodeDeviceInfoModel].
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postQRCodeInfo(
    path: String?,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
):QRCodeDeviceInfoModel {
    // Cancellation is checked only here, before any work.
    ensureActive()
    val request = BodyRequest().apply {
        setPath(path)
        method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        if (block != null) block.invoke(this)
    }

    NetConfig.requestInterceptor?.interceptor(request)
    // The type is set on the builder before buildRequest, so the built request carries it to the
    // converter.
    request.okHttpRequest.setKType(typeOf<QRCodeDeviceInfoModel>())
    val okHttpRequest: Request = request.buildRequest()
    // execute() blocks the current thread until the reply arrives.
    val response: Response = request.okHttpClient.newCall(okHttpRequest).execute()
    try {
        return response.request.converter()
            .onConvert<QRCodeDeviceInfoModel>(typeOf<QRCodeDeviceInfoModel>().javaType, response) as QRCodeDeviceInfoModel
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any other failure is wrapped with the response attached.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
