// Stand-in for the unserved library drake Net (com.drake.net): request builders over okhttp3.Request.Builder.
package com.drake.net.request

import android.net.Uri
import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.interfaces.ProgressListener
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.reflect.KType
import kotlin.reflect.javaType
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

enum class Method { GET, POST }

abstract class BaseRequest {
    var path = ""
        @JvmName("assignPath") private set
    var group: Any? = null
        @JvmName("assignGroup") private set
    var method = Method.GET
    var converter: NetConverter? = null
    var cacheMode: CacheMode? = null
    val okHttpRequest = Request.Builder()
    val okHttpClient: OkHttpClient get() = NetConfig.okHttpClient

    fun setPath(path: String?) {
        this.path = path.orEmpty()
    }

    fun setGroup(group: Any?) {
        this.group = group
    }

    fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun setHeader(name: String, value: String) {
        okHttpRequest.header(name, value)
    }

    protected fun url(): String = if (path.startsWith("http")) path else NetConfig.host + path

    protected abstract fun body(): RequestBody?

    open fun buildRequest(): Request {
        okHttpRequest.method(method.name, body())
        converter?.let { okHttpRequest.tag(NetConverter::class.java, it) }
        cacheMode?.let { okHttpRequest.tag(CacheMode::class.java, it) }
        return okHttpRequest.build()
    }

    @OptIn(ExperimentalStdlibApi::class)
    @PublishedApi
    internal fun <T> execute(type: KType): T {
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(type)
        val response = okHttpClient.newCall(buildRequest()).execute()
        try {
            @Suppress("UNCHECKED_CAST")
            return response.request.converter().onConvert<Any>(type.javaType, response) as T
        } catch (e: Throwable) {
            when (e) {
                is CancellationException, is NetException -> throw e
                else -> throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }
    }
}

class UrlRequest : BaseRequest() {
    private val query = LinkedHashMap<String, String>()

    fun param(name: String, value: Any?) {
        query[name] = value.toString()
    }

    override fun body(): RequestBody? = null

    override fun buildRequest(): Request {
        val url = url().toHttpUrl().newBuilder()
        query.forEach { (k, v) -> url.addQueryParameter(k, v) }
        okHttpRequest.url(url.build())
        return super.buildRequest()
    }
}

class BodyRequest : BaseRequest() {
    private var json: String? = null
    private val params = LinkedHashMap<String, Any?>()
    private val uploadListeners = ArrayList<ProgressListener>()

    fun json(vararg body: Pair<String, Any?>) {
        json = JSONObject(body.toMap()).toString()
    }

    fun json(body: JSONObject) {
        json = body.toString()
    }

    fun param(name: String, value: Any?) {
        params[name] = value
    }

    fun addUploadListener(listener: ProgressListener) {
        uploadListeners.add(listener)
    }

    override fun body(): RequestBody {
        val body = json?.toRequestBody("application/json; charset=utf-8".toMediaType()) ?: if (params.values.any { it is Uri || it is File }) {
            val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
            params.forEach { (k, v) ->
                when (v) {
                    is Uri -> multipart.addFormDataPart(k, v.lastPathSegment, v.toRequestBody())
                    is File -> multipart.addFormDataPart(k, v.name, Uri.fromFile(v).toRequestBody())
                    else -> multipart.addFormDataPart(k, v.toString())
                }
            }
            multipart.build()
        } else {
            FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v.toString()) } }.build()
        }
        return if (uploadListeners.isEmpty()) body else ProgressRequestBody(body, uploadListeners)
    }

    override fun buildRequest(): Request {
        okHttpRequest.url(url())
        return super.buildRequest()
    }

    private fun Uri.toRequestBody(): RequestBody {
        val bytes = if (scheme == "file" || scheme == null) File(path!!).readBytes()
        else NetConfig.app.contentResolver.openInputStream(this)!!.use { it.readBytes() }
        val type = NetConfig.app.contentResolver.getType(this) ?: "application/octet-stream"
        return bytes.toRequestBody(type.toMediaType())
    }
}

fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

fun Request.converter(): NetConverter = tag(NetConverter::class.java) ?: NetConfig.converter

