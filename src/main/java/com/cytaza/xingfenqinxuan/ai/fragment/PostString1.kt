/*
 * Sends a POST request through the Net library inside a coroutine and returns the reply body
 * converted to a String. The caller's block configures the BodyRequest first, then the global
 * request interceptor runs, the String type is stored on the OkHttp request, and the call executes
 * synchronously. CancellationException and NetException pass through unchanged, and any other
 * converter failure is rethrown as a ConvertException that carries the response.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

public suspend fun CoroutineScope.postString1(
  path: String,
  tag: Any?,
  block: (BodyRequest.() -> Unit)?
): String {
  // Throws at once if the scope is already cancelled, so no request is built or sent.
  coroutineContext.ensureActive()
  val request = BodyRequest()
  request.setPath(path)
  request.method = Method.POST
  request.setGroup(coroutineContext[CoroutineExceptionHandler])
  request.tag(tag)
  block?.invoke(request)
  var request1: BaseRequest = request
  NetConfig.requestInterceptor?.interceptor(request1)
  request1.okHttpRequest.setKType(typeOf<String>())
  var request2 = request1.buildRequest()
  val response = request1.okHttpClient.newCall(request2).execute()
  return try {
    response.request.converter().onConvert(typeOf<String>().javaType, response)
  } catch (e: Throwable) {
    when (e) {
      is CancellationException,
      is NetException, -> throw e
      else -> {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
      }
    }
  } as String
}
