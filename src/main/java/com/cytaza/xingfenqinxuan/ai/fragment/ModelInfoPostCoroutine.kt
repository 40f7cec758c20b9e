/*
 * Sends a POST request set up by an optional caller block and converts the response into a list of
 * ModelInfoModel. The request is built in order: path, method, exception-handler group, tag,
 * caller block, then the global interceptor. The target type is recorded before the call runs. The
 * call executes synchronously on the current thread.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.cytaza.xingfenqinxuan.ai.model.ModelInfoModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ModelInfoPostCoroutine internal constructor(
    private val path: String, private val tag: Any?, private val block: (BodyRequest.()
        -> Unit)?
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun CoroutineScope.invoke(): List<ModelInfoModel> {
        // Throws at once if the scope is already cancelled, so no request is built.
        coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        request.setGroup(coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        // Runs after the block, so the global interceptor sees what the block set and can change
        // it.
        NetConfig.requestInterceptor?.interceptor(request)
        // The converter reads this type, so it must be set before the request is built and
        // executed.
        request.okHttpRequest.setKType(typeOf<List<ModelInfoModel>>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        return try {
            response.request.converter()
                .onConvert<List<ModelInfoModel>>(typeOf<List<ModelInfoModel>>().javaType, response) as List<ModelInfoModel>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure, including a failed cast, becomes a ConvertException that keeps
            // the response.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
