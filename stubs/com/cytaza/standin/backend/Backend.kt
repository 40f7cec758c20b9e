// Stand-in for the app's own backend (Api.HOST, Api.OTHER_HOST): a loopback HTTP server with its state in memory, answering
// in the {code,msg,data} envelope that SerializationConverter unwraps; each group of endpoints adds its routes here.
package com.cytaza.standin.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/** A refusal answered as {code, msg}: 401 when the caller is unknown, 500 for a request the server turns down. */
class Refused(msg: String, val code: Int = 500) : Exception(msg)

/** One request: the caller's phone ("" when unknown) and the query, form and JSON fields in one object. */
class Call(val user: String, val params: JsonObject) {
    fun str(key: String) = (params[key] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content.orEmpty()
    fun int(key: String) = str(key).toIntOrNull()
}

class Route(val auth: Boolean, val answer: (Call) -> JsonElement)

/** One page of [list] in the {current, size, total, pages, records} shape of the app's paged lists. */
fun <T> page(list: List<T>, page: Int, size: Int, model: (T) -> JsonElement) = buildJsonObject {
    put("current", page)
    put("size", size)
    put("total", list.size)
    put("pages", (list.size + size - 1) / size)
    put("records", JsonArray(list.drop((page - 1) * size).take(size).map(model)))
}

object Backend {
    val json = Json { encodeDefaults = true }
    private val routes = Cameras.withPaths(Accounts.routes + Messages.routes + Devices.routes + Orders.routes + Addresses.routes + CloudCameras.routes + Ai.routes + Cameras.routes)
    private var server: HttpServer? = null

    /** Starts the server once on a free loopback port and points api.host / api.other.host (read by Api) at it. */
    @Synchronized
    fun start(): String {
        val s = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { answer(it) }
            Ai.serve(this)
            start()
            server = this
        }
        val base = "http://127.0.0.1:${s.address.port}/"
        System.setProperty("api.host", base + "mp-api/")
        System.setProperty("api.other.host", base + "property-service/")
        return base
    }

    fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/").substringAfter('/')
        val (status, body) = synchronized(this) {
            try {
                val route = routes[path] ?: throw Refused("no endpoint $path", 404)
                val user = Accounts.caller(exchange.requestHeaders.getFirst("secret"))
                if (route.auth && user == null) throw Refused("登录已失效，请重新登录", 401)
                200 to envelope(0, "success", route.answer(Call(user.orEmpty(), params(exchange))))
            } catch (e: Exception) {
                val code = (e as? Refused)?.code ?: 500
                (if (e is Refused && code != 404) 200 else code) to envelope(code, e.message ?: e.toString(), JsonNull)
            }
        }
        println("backend stand-in: ${exchange.requestMethod} $path -> ${body["code"]}")
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun envelope(code: Int, msg: String, data: JsonElement) = buildJsonObject {
        put("code", code)
        put("msg", msg)
        put("data", data)
    }

    private fun params(exchange: HttpExchange): JsonObject {
        val fields = LinkedHashMap<String, JsonElement>()
        form(exchange.requestURI.rawQuery, fields)
        val body = exchange.requestBody.readBytes().decodeToString()
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        if (type.startsWith("application/json") && body.isNotBlank()) fields += Json.parseToJsonElement(body).jsonObject
        if (type.startsWith("application/x-www-form-urlencoded")) form(body, fields)
        return JsonObject(fields)
    }

    private fun form(text: String?, into: MutableMap<String, JsonElement>) {
        text?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            into[URLDecoder.decode(it.substringBefore('='), "UTF-8")] = JsonPrimitive(URLDecoder.decode(it.substringAfter('=', ""), "UTF-8"))
        }
    }
}
