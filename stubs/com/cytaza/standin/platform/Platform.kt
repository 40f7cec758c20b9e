// Stand-in for the cloud-camera platform (ZtAppSdk's base URL) and each camera's DDNS host: a loopback HTTP server with
// the cameras in memory (put there by register(...), as the factory would), their online state, transdata/uploadParam
// settings stored and read back, presets with their pictures, and firmware upgrades checked against SignUtil's signature.
package com.cytaza.standin.platform

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

object Platform {
    /** A camera: [status] 1 online, 2 asleep, 0 offline; [params] its settings as transdata sets them. */
    class Camera(val uid: String, val model: String, val camNum: Int, val lowPower: Boolean, var version: String, val latest: String) {
        var status = 1
        var updateStatus = 0
        val params = LinkedHashMap<String, JsonElement>()
        val presets = sortedMapOf<Int, Preset>()
    }

    class Preset(val id: Int, var name: String, var isDefault: Int = 0)

    private val cameras = LinkedHashMap<String, Camera>()
    private val files = HashMap<String, ByteArray>()
    private var lastPreset = 0
    private var server: HttpServer? = null
    private var base = ""

    /** Starts the server once on a free loopback port and points platform.url (read by App) at it. */
    @Synchronized
    fun start(): String {
        val s = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { answer(it) }
            start()
            server = this
        }
        base = "http://127.0.0.1:${s.address.port}"
        System.setProperty("platform.url", base)
        return base
    }

    /** Puts a camera on the platform as the factory would; a new one has a card, default settings and no presets. */
    fun register(uid: String, model: String = "C101", camNum: Int = 1, lowPower: Boolean = false, version: String = "V1.0.0", latest: String = version) =
        synchronized(this) {
            cameras[uid] = Camera(uid, model, camNum, lowPower, version, latest).apply {
                mapOf("dev_dormancy" to 0, "change_resolution" to 1, "signal_strength" to 80, "nightvision_mode" to 0, "white_light" to 0,
                    "siren" to 0, "sd_status" to 1, "sd_storage_mode" to 1, "sd_total_size_mb" to 30436, "sd_free_size_mb" to 20118,
                    "video_flip" to 0, "video_watermark" to 1, "anti_flicker" to 50, "dev_volume" to 60, "dev_indicator" to 1,
                    "battery_model" to 0, "dev_dormancy_timeout" to 30, "battery_level" to if (lowPower) 87 else 0, "motion_detect" to 1,
                    "motion_sensitivity" to 1, "alerts_interval" to 1, "person_detect" to 0, "person_detect_sensitivity" to 1,
                    "motion_track" to 0, "sound_light_alerts_enable" to 0, "sound_light_alerts_mode" to 0)
                    .forEach { (k, v) -> params[k] = JsonPrimitive(v) }
                // every camera here has a head (PTZ PanTilt): its cruise setting, kept as a set keeps an object, as JSON text
                params["cruise"] = JsonPrimitive("""{"cruise_enable":0,"cruise_mode":0,"cruise_time_mode":0,"cruise_time_start":"00:00","cruise_time_end":"23:59"}""")
            }
        }

    fun camera(uid: String): Camera? = synchronized(this) { cameras[uid] }

    /** Keeps a picture a camera uploaded (a preset's, an alarm's) and gives its address. */
    fun upload(name: String, picture: ByteArray): String = synchronized(this) {
        files[name] = picture
        "$base/files/$name"
    }

    internal class Req(val query: Map<String, String>, val body: String, val headers: Map<String, String>) {
        fun json(): JsonObject = Json.parseToJsonElement(body.toByteArray(Charsets.ISO_8859_1).decodeToString().ifBlank { "{}" }).jsonObject
    }

    private fun Req.camera(uid: String? = query["uid"]) = cameras[uid] ?: throw IllegalArgumentException("设备不存在")

    internal fun ok(data: JsonElement = JsonNull) = buildJsonObject { put("code", 200); put("message", "success"); put("data", data) }

    internal fun cameraModel(c: Camera) = buildJsonObject {
        put("id", c.uid.hashCode().toString())
        put("uid", c.uid)
        put("model", c.model)
        put("cameraType", 1)
        put("equipadmin", "admin")
        put("equippass", c.uid.takeLast(6))
        put("connectType", "wifi")
        put("ddnsStatus", c.status)
        put("isShare", 0)
        put("cameranickname", c.uid)
        put("version", c.version)
        put("purview", 0)
        put("signalStrength", c.params.getValue("signal_strength"))
        put("batteryLevel", c.params["battery_level"]?.jsonPrimitive?.content)
        put("devDormancy", c.params.getValue("dev_dormancy"))
        put("ddnsHost", base)
        put("cloudHost", base)
        put("alarmHost", base)
    }

    private fun capabilities(c: Camera) = buildJsonObject {
        putJsonObject("DevInfo") { put("SDKModel", c.model) }
        put("FacModel", c.model)
        putJsonObject("Cap") {
            put("Ver", 1)
            putJsonObject("Video") {
                put("Camnum", c.camNum)
                put("Channelnum", if (c.camNum > 1) 2 else 1)
                putJsonArray("Streams") { add(buildJsonObject { put("streamid", 0); put("channelid", 0); putJsonArray("quality") { add(0); add(1); add(2) } }) }
                put("isVideoSplit", 0)
            }
            putJsonObject("Device") {
                put("Fullcolor", true)
                putJsonObject("IO") { put("Siren", true) }
                putJsonObject("Led") { put("enable", true) }
                putJsonObject("Lowpower") { put("enable", c.lowPower); put("person_track", c.lowPower); put("record_param_enable", c.lowPower); put("record_strategy", c.lowPower) }
                put("CanDormancy", true)
            }
            putJsonObject("Storage") { put("TFCard", true); put("Cloud", true); put("SDInfoReport", true); put("SDRecordSpeed", true) }
            putJsonObject("PTZ") { put("PanTilt", true); put("Zoom", false) }
            putJsonObject("Alarm") { put("MotionDetect", true); put("PersonDetect", true) }
            putJsonObject("Audio") { putJsonObject("AudioIn") { put("enable", true) }; putJsonObject("AudioOut") { put("enable", true) } }
        }
    }

    private fun presets(c: Camera) = buildJsonObject {
        putJsonArray("records") {
            c.presets.forEach { (index, p) ->
                add(buildJsonObject {
                    put("id", p.id); put("presetIndex", index); put("isDefault", p.isDefault); put("name", p.name)
                    put("file", "$base/files/${c.uid}_${p.id}.jpg"); put("picPath", "$base/files/${c.uid}_${p.id}.jpg")
                })
            }
        }
        put("total", c.presets.size)
    }

    // The camera's answer to a transdata message {method, type, data}: set stores data's entries, get reads the type's value.
    private fun transdata(c: Camera, msg: JsonObject): JsonElement {
        if (c.status != 1) return buildJsonObject { put("result", if (c.status == 2) 2 else 0) }
        val type = msg["type"]?.jsonPrimitive?.content.orEmpty()
        val data = msg["data"] as? JsonObject ?: JsonObject(emptyMap())
        val answer = buildJsonObject {
            if (msg["method"]?.jsonPrimitive?.content == "set") {
                data.forEach { (k, v) -> c.params[k] = if (v is JsonObject) JsonPrimitive(v.toString()) else v }
                if (data.containsKey("sd_format")) {
                    c.params["sd_free_size_mb"] = c.params.getValue("sd_total_size_mb")
                    c.params["sd_status"] = JsonPrimitive(3)
                }
            } else (if (type == "queryrec_bymonth") PlatformExtra.recordDays(c, data[type]?.jsonPrimitive?.content.orEmpty()) else c.params[type])?.let { put(type, it) }
        }
        return buildJsonObject {
            put("result", 1)
            putJsonObject("msg") { put("code", 0); put("message", "ok"); put("data", answer) }
        }
    }

    private fun signed(r: Req): Camera? {
        val uid = r.query["uid"].orEmpty()
        val text = "timestamp=${r.query["timestamp"].orEmpty().lowercase()}uid=${uid.lowercase()}appsecretkey=YOUR_APP_SECRET_KEY"
        val sign = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
        return cameras[uid]?.takeIf { sign == r.query["signature"] }
    }

    private val routes: Map<String, (Req) -> JsonElement> = mapOf(
        "app/assign/device/listByUid" to { r ->
            val uids = r.json()["uidList"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
            val found = uids.mapNotNull { cameras[it] }
            ok(buildJsonObject { put("total", found.size); put("records", JsonArray(found.map(::cameraModel))) })
        },
        "app/assign/device/getCapabilitySet" to { r -> ok(capabilities(r.camera())) },
        "app/assign/device/getUploadParam" to { r ->
            val body = r.json()
            val c = r.camera(body["uid"]?.jsonPrimitive?.content)
            val keys = body["paramKeys"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
            ok(JsonObject(keys.mapNotNull { k -> c.params[k]?.let { k to it } }.toMap())).also {
                // a card being formatted is done once its state has been read
                if (c.params["sd_status"] == JsonPrimitive(3)) c.params["sd_status"] = JsonPrimitive(1)
            }
        },
        "ddns/CGI!getStatus2" to { r -> JsonPrimitive(r.camera().status) },
        "ddns/getWakeupStatus" to { r -> JsonPrimitive(r.camera().status) },
        "ddns/CGI!wakeupBell.action" to { r ->
            val c = r.camera()
            if (c.status == 2) c.status = 1
            buildJsonObject { put("result", if (c.status == 1) 1 else 0) }
        },
        "ddns/CGI!sendReboot.action" to { r -> buildJsonObject { put("result", if (r.camera().status == 1) 1 else 0) } },
        "ddns/CGI!sendMsgCall.action" to { r -> transdata(r.camera(), Json.parseToJsonElement(r.query["msg"].orEmpty()).jsonObject) },
        "app/assign/device/preset/list" to { r -> ok(presets(r.camera())) },
        "app/assign/device/preset/save-v3" to { r ->
            val parts = multipart(r)
            val c = r.camera(parts["uid"]?.decodeToString())
            val index = parts["index"]?.decodeToString()?.toIntOrNull() ?: throw IllegalArgumentException("index不能为空")
            c.presets[index] = Preset(++lastPreset, parts["name"]?.decodeToString().orEmpty())
            files["${c.uid}_$lastPreset.jpg"] = parts["file"] ?: ByteArray(0)
            ok()
        },
        "app/assign/device/preset/updateName" to { r ->
            val body = r.json()
            val c = r.camera(body["uid"]?.jsonPrimitive?.content)
            val p = c.presets[body["index"]?.jsonPrimitive?.content?.toIntOrNull()] ?: throw IllegalArgumentException("点位不存在")
            p.name = body["name"]?.jsonPrimitive?.content.orEmpty()
            ok()
        },
        "app/assign/device/preset/delete" to { r ->
            val body = r.json()
            val c = r.camera(body["uid"]?.jsonPrimitive?.content)
            c.presets.remove(body["index"]?.jsonPrimitive?.content?.toIntOrNull()) ?: throw IllegalArgumentException("点位不存在")
            ok()
        },
        "devicemgr/app/CGI!getDeviceSoft.action" to { r ->
            val c = signed(r)
            buildJsonObject { put("result", if (c == null) 0 else 1); put("isUpdate", if (c != null && c.version != c.latest) 1 else 0) }
        },
        "devicemgr/app/CGI!setDeviceUpdate.action" to { r ->
            val c = signed(r)?.takeIf { it.version != it.latest && it.status == 1 }
            c?.updateStatus = 1
            buildJsonObject { put("result", if (c == null) 0 else 1) }
        },
        // Each status query moves a running upgrade on: downloading, downloaded, upgrading, success (new version).
        "devicemgr/app/CGI!getDeviceUpdateStatus.action" to { r ->
            val c = signed(r)
            if (c != null && c.updateStatus in 1..4) c.updateStatus = if (c.updateStatus == 2) 4 else c.updateStatus + 1
            if (c != null && c.updateStatus == 5) c.version = c.latest
            buildJsonObject { put("result", if (c == null) 0 else 1); put("updateStatus", c?.updateStatus ?: 0) }
        },
    )

    internal fun multipart(r: Req): Map<String, ByteArray> {
        val boundary = "--" + r.headers["content-type"].orEmpty().substringAfter("boundary=")
        return r.body.split(boundary).mapNotNull { part ->
            val name = Regex("name=\"([^\"]*)\"").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }.toMap()
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/")
        val headers = exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.first() }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        val req = Req(query, exchange.requestBody.readBytes().toString(Charsets.ISO_8859_1), headers)
        val (status, bytes) = synchronized(this) {
            if (path.startsWith("files/")) return@synchronized files[path.removePrefix("files/")]?.let { 200 to it } ?: (404 to ByteArray(0))
            val route = routes[path] ?: PlatformExtra.routes[path] ?: return@synchronized 404 to ok().toString().toByteArray()
            val body = when {
                path.startsWith("app/assign/") && headers["token"].isNullOrEmpty() ->
                    buildJsonObject { put("code", 401); put("message", "token失效") }
                else -> try {
                    route(req)
                } catch (e: IllegalArgumentException) {
                    buildJsonObject { put("code", 500); put("message", e.message) }
                }
            }
            200 to body.toString().toByteArray()
        }
        println("platform stand-in: ${exchange.requestMethod} $path -> $status")
        exchange.responseHeaders.add("Content-Type", if (path.startsWith("files/")) "image/jpeg" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
