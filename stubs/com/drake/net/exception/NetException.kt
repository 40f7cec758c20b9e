// Stand-in for the unserved library drake Net (com.drake.net): exceptions of a request.
package com.drake.net.exception

import java.io.IOException
import okhttp3.Request
import okhttp3.Response

open class NetException(val request: Request, message: String? = null, cause: Throwable? = null) : IOException(message, cause)

class ConvertException(val response: Response, message: String? = null, cause: Throwable? = null) : NetException(response.request, message, cause)

class ResponseException(val response: Response, message: String? = null, cause: Throwable? = null, val tag: Any? = null) : NetException(response.request, message, cause)

class NoCacheException(request: Request) : NetException(request, "No cache for " + request.url)
