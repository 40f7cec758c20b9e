// Stand-in for the app's own backend, AI endpoints (xcx/ai/...) and the OSS upload host: models and specs, dialogues, creation
// tasks, points and orders in memory. The generation service is a renderer: a task completes on its second status poll with a
// small placeholder image (or GIF for a video) drawn for that task and served here; billing answers unpaid, pay() is a test's call.
package com.cytaza.standin.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.UUID
import javax.imageio.ImageIO
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object Ai {
    @Serializable
    class Model(val id: Int, val modelIcon: String, val modelName: String, val videoGenType: Int, val ratio: String, val genType: Int)

    @Serializable
    class Spec(val id: Int, val modelId: Int, val genType: Int, val resolution: String, val unitValue: Int, val creditCost: Int)

    @Serializable
    class Session(val id: Int, val sessionUuid: String, val title: String, val modelId: Int, val modelName: String, val createTime: String) {
        var user = ""
    }

    @Serializable
    class Message(
        val id: Int, val sessionId: Int, val role: String, val contentType: Int, val content: String, var mediaUrls: List<String>,
        val inputImageUrls: String, val taskId: Int, var taskStatus: Int, val createTime: String
    )

    @Serializable
    class Flow(val id: Int, val changeType: Int, val changeTypeDesc: String, val changeAmount: Int, val afterCredit: Int, val createTime: String)

    @Serializable
    class Package(val id: Int, val packageName: String, val creditAmount: Int, val price: Float, val originalPrice: Float, val marketingTag: String)

    @Serializable
    class Order(val id: Int, val orderNo: String, val packageId: Int, val packageName: String, val creditGranted: Int, val payAmount: Float,
                val totalAmount: Float, var payStatus: Int, val createTime: String) {
        var user = ""
        var payTime = ""
    }

    private class Task(val id: Int, val user: String, val message: Message, val cost: Int) { var polls = 0 }

    private var base = ""
    private var lastId = 100
    private val models = listOf(
        Model(3, "", "Img-1", 0, """["1:1","3:4","16:9"]""", 2),
        Model(5, "", "Video-Ref", 1, """["16:9","9:16"]""", 3),
        Model(6, "", "Video-First", 2, """["16:9","9:16"]""", 3),
        Model(7, "", "Video-FirstLast", 3, """["16:9","9:16"]""", 3),
    )
    private val specs = listOf(Spec(31, 3, 2, "1K", 1, 10), Spec(32, 3, 2, "2K", 1, 20)) + (5..7).flatMap { m ->
        listOf("720p" to 4, "1080p" to 8).flatMap { (r, c) -> listOf(5, 10).map { s -> Spec(m * 100 + c + s, m, 3, r, s, c * s) } }
    }
    private val packages = listOf(Package(1, "100积分", 100, 9.9f, 12f, "热销"), Package(2, "500积分", 500, 39.9f, 50f, ""))
    private val credits = HashMap<String, Int>()
    private val flows = ArrayList<Pair<String, Flow>>()
    private val sessions = ArrayList<Session>()
    private val messages = ArrayList<Message>()
    private val tasks = HashMap<Int, Task>()
    private val orders = ArrayList<Order>()
    private val files = HashMap<String, ByteArray>()

    /** Serves the media and the upload host (api.upload.host) on the backend's server. */
    fun serve(server: HttpServer) {
        base = "http://127.0.0.1:${server.address.port}/"
        System.setProperty("api.upload.host", base + "saas-api/")
        server.createContext("/media/") { ex -> synchronized(Backend) { files[ex.requestURI.path] }.let { send(ex, it, "image/png") } }
        server.createContext("/saas-api/oss/upload") { ex ->
            val body = ex.requestBody.readBytes()
            val url = synchronized(Backend) { "media/u/${++lastId}.jpg".also { files["/$it"] = part(body) } }
            send(ex, """{"code":0,"msg":"success","url":"$base$url","data":"$base$url"}""".toByteArray(), "application/json")
        }
    }

    /** A test's own call: the order [orderNo] was paid, its points are credited. */
    fun pay(orderNo: String) = synchronized(Backend) {
        val o = orders.first { it.orderNo == orderNo && it.payStatus == 0 }
        o.payStatus = 1
        o.payTime = Backend.now()
        change(o.user, 1, "充值", o.creditGranted)
    }

    private fun send(ex: HttpExchange, bytes: ByteArray?, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
        ex.responseBody.use { if (bytes != null) it.write(bytes) }
    }

    // The first file part of a multipart body: the bytes between its blank line and the next boundary.
    private fun part(body: ByteArray): ByteArray {
        val text = String(body, Charsets.ISO_8859_1)
        val boundary = text.substringBefore("\r\n")
        val start = text.indexOf("\r\n\r\n", text.indexOf("filename=")) + 4
        return body.copyOfRange(start, text.indexOf("\r\n" + boundary, start))
    }

    private fun render(task: Task, video: Boolean): String {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(task.message.content.hashCode() or 0x404040); fillRect(0, 0, 64, 64); drawString("${task.id}", 8, 32) }
        val path = "media/task/${task.id}.${if (video) "gif" else "png"}"
        files["/$path"] = ByteArrayOutputStream().also { ImageIO.write(image, if (video) "gif" else "png", it) }.toByteArray()
        return base + path
    }

    private fun change(user: String, type: Int, desc: String, amount: Int) {
        val after = credits.getOrDefault(user, 0) + amount
        credits[user] = after
        flows += user to Flow(++lastId, type, desc, amount, after, Backend.now())
    }

    private fun Call.ints(key: String) = (params[key] as? JsonArray)?.map { it.jsonPrimitive.content.toInt() }.orEmpty()

    private fun mine(call: Call) = sessions.filter { it.user == call.user }

    private fun works(call: Call, type: Int): JsonElement {
        val ids = mine(call).map { it.id }
        val list = messages.filter { it.sessionId in ids && it.contentType == type && it.taskStatus == 2 }.asReversed()
        val size = call.int("pageSize") ?: 20
        return buildJsonObject {
            put("total", list.size)
            put("list", JsonArray(list.drop(((call.int("page") ?: 1) - 1) * size).take(size).map { m ->
                buildJsonObject {
                    put("messageId", m.id); put("sessionId", m.sessionId); put("taskId", m.taskId); put("createTime", m.createTime)
                    put("content", messages.last { it.sessionId == m.sessionId && it.id < m.id && it.role == "user" }.content)
                    put("mediaUrls", Backend.json.encodeToString(JsonArray.serializer(), JsonArray(m.mediaUrls.map(::JsonPrimitive))))
                }
            }))
        }
    }

    val routes = mapOf(
        "xcx/ai/credit/info" to Route(true) { call ->
            buildJsonObject {
                put("totalCredit", credits.getOrDefault(call.user, 0))
                put("totalRecharge", flows.filter { it.first == call.user && it.second.changeType == 1 }.sumOf { it.second.changeAmount })
            }
        },
        "xcx/ai/credit/flowList" to Route(true) { call ->
            val list = flows.filter { it.first == call.user }.map { it.second }.asReversed()
            val size = call.int("limit") ?: 20
            val page = call.int("page") ?: 1
            buildJsonObject {
                put("totalCount", list.size); put("pageSize", size); put("currPage", page); put("totalPage", (list.size + size - 1) / size)
                put("list", Backend.json.encodeToJsonElement(list.drop((page - 1) * size).take(size)))
            }
        },
        "xcx/ai/credit/packageList" to Route(true) { Backend.json.encodeToJsonElement(packages) },
        "xcx/ai/credit/createOrder" to Route(true) { call ->
            val p = packages.find { it.id == call.int("packageId") } ?: throw Refused("套餐不存在")
            val o = Order(++lastId, "AI${System.currentTimeMillis()}$lastId", p.id, p.packageName, p.creditAmount, p.price, p.price, 0, Backend.now())
            orders += o.apply { user = call.user }
            buildJsonObject { put("codeNum", "C${o.id}"); put("orderNumber", o.orderNo); put("data", JsonObject(emptyMap())) }
        },
        "xcx/ai/credit/orderList" to Route(true) { call ->
            Backend.json.encodeToJsonElement(orders.filter { it.user == call.user && it.payStatus == (call.int("payStatus") ?: 1) }.asReversed())
        },
        "xcx/ai/model/list" to Route(true) { call ->
            Backend.json.encodeToJsonElement(models.filter { it.genType == (call.int("genType") ?: 2) })
        },
        "xcx/ai/model/specList" to Route(true) { call -> Backend.json.encodeToJsonElement(specs.filter { it.modelId == call.int("modelId") }) },
        "xcx/ai/content/check" to Route(true) { call ->
            if (call.str("content").isBlank()) throw Refused("内容不能为空")
            JsonPrimitive("")
        },
        "xcx/ai/chat/createSession" to Route(true) { call ->
            val m = models.find { it.id == call.int("modelId") } ?: throw Refused("模型不存在")
            val s = Session(++lastId, UUID.randomUUID().toString(), call.str("title"), m.id, m.modelName, Backend.now())
            sessions += s.apply { user = call.user }
            Backend.json.encodeToJsonElement(s)
        },
        "xcx/ai/chat/sendMessage" to Route(true) { call ->
            val s = mine(call).find { it.id == call.int("sessionId") } ?: throw Refused("会话不存在")
            val spec = specs.find { it.id == call.int("specCostId") && it.modelId == s.modelId } ?: throw Refused("规格不存在")
            if (spec.creditCost > credits.getOrDefault(call.user, 0)) throw Refused("积分不足，请充值")
            change(call.user, 2, if (spec.genType == 3) "AI生视频" else "AI生图", -spec.creditCost)
            val input = JsonObject(call.params.filterKeys { it in listOf("referenceImageUrls", "contentItems", "firstFrameUrl", "lastFrameUrl") })
            messages += Message(++lastId, s.id, "user", 1, call.str("content"), emptyList(), input.toString(), 0, 0, Backend.now())
            val task = Task(++lastId, call.user, Message(++lastId, s.id, "assistant", spec.genType, "", emptyList(), "", lastId - 1, 1, Backend.now()), spec.creditCost)
            messages += task.message
            tasks[task.id] = task
            buildJsonObject { put("id", task.id); put("status", 1); put("creditCost", spec.creditCost); put("createTime", task.message.createTime) }
        },
        "xcx/ai/task/status" to Route(true) { call ->
            val t = tasks[call.int("id")]?.takeIf { it.user == call.user } ?: throw Refused("任务不存在")
            if (++t.polls >= 2 && t.message.taskStatus != 2) {
                t.message.mediaUrls = listOf(render(t, t.message.contentType == 3))
                t.message.taskStatus = 2
            }
            buildJsonObject {
                put("id", t.id); put("status", t.message.taskStatus); put("creditCost", t.cost)
                put("resultUrls", buildJsonArray { t.message.mediaUrls.forEach { add(JsonPrimitive(it)) } })
            }
        },
        "xcx/ai/chat/sessionList" to Route(true) { call -> Backend.json.encodeToJsonElement(mine(call).asReversed()) },
        "xcx/ai/chat/messageList" to Route(true) { call ->
            val id = mine(call).find { it.id == call.int("sessionId") }?.id ?: throw Refused("会话不存在")
            val size = call.int("size") ?: 100
            Backend.json.encodeToJsonElement(messages.filter { it.sessionId == id }.drop((call.int("page") ?: 0) * size).take(size))
        },
        "xcx/ai/chat/batchDeleteSession" to Route(true) { call ->
            val ids = call.ints("sessionIds").filter { id -> mine(call).any { it.id == id } }
            sessions.removeAll { it.id in ids }
            messages.removeAll { it.sessionId in ids }
            JsonPrimitive("")
        },
        "xcx/ai/chat/imageList" to Route(true) { works(it, 2) },
        "xcx/ai/chat/videoList" to Route(true) { works(it, 3) },
    )
}
