/*
 * Posts to the given path in a coroutine and converts the reply to a String with the request's
 * converter. The settings flow in a fixed order: defaults, then the caller's block, then the
 * global interceptor, so the interceptor sees the caller's changes.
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

public suspend fun CoroutineScope.postString2(
  path: String,
  tag: Any?,
  block: (BodyRequest.() -> Unit)?
): String {
  coroutineContext.ensureActive()
  val request = BodyRequest()
  request.setPath(path)
  request.method = Method.POST
  request.setGroup(coroutineContext[CoroutineExceptionHandler])
  request.tag(tag)
  block?.invoke(request)
  var request1: BaseRequest = request
  NetConfig.requestInterceptor?.interceptor(request1)
  // This is set before buildRequest so that the converter can read the expected String type from
  // the built request.
  request1.okHttpRequest.setKType(typeOf<String>())
  var request2 = request1.buildRequest()
  // execute() blocks the current thread until the response arrives, and it does not suspend.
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
