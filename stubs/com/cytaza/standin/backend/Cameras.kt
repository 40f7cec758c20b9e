// Stand-in for the app's own backend, XM camera endpoints: login tokens from the simulated camera, AI entrances,
// firmware versions, booked upgrades and shares (kept with the devices group's), for the cameras of the devices group's catalogue.
package com.cytaza.standin.backend

import com.lib.XMSimCamera
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object Cameras {
    class Camera(val sn: String) {
        var execTime = ""
        var bookingId = 0
        var cloudOpen = false
    }

    private val cameras = LinkedHashMap<String, Camera>()

    private fun share(call: Call, to: String) = Devices.share(call.user, call.str("deviceNo"), to, call.int("sharePermission") ?: 1)

    /** Binds the XM camera [sn] to [owner] in the devices catalogue; the simulated camera answers for it. */
    fun register(sn: String, cameraType: Int, owner: String) {
        XMSimCamera.of(sn).also { if (cameraType == 3) it.lowPower() }
        Devices.register(sn, 3, "xiong_mai", cameraType, owner)
    }

    /** Routes whose last path segment is the device number are looked up as "path/{}". */
    fun withPaths(routes: Map<String, Route>): Map<String, Route> = object : Map<String, Route> by routes {
        override fun get(key: String) = routes[key] ?: routes[key.substringBeforeLast('/') + "/{}"]?.let { r ->
            Route(r.auth) { r.answer(Call(it.user, JsonObject(mapOf("deviceNo" to JsonPrimitive(key.substringAfterLast('/')))))) }
        }
    }

    private fun owner(call: Call) = Devices.device(call.str("deviceNo"))?.owner ?: throw Refused("设备不存在，请检查设备号")

    private fun camera(call: Call) = owner(call).let { cameras.getOrPut(call.str("deviceNo")) { Camera(call.str("deviceNo")) } }

    val routes: Map<String, Route> = mapOf(
        "new/iot/shareByPhone" to Route(true) { call ->
            share(call, call.str("mobile").takeIf { it.matches(Regex("1\\d{10}")) } ?: throw Refused("请输入正确的手机号"))
            JsonPrimitive("")
        },
        "new/iot/getShareQrCode" to Route(true) { call ->
            buildJsonObject { put("url", "https://share.example/#/kd/share?code=${share(call, "")}") }
        },
        "new/iot/deleteShareUser" to Route(true) { call ->
            val share = Devices.shares.find { it.id == call.int("id") && it.from == call.user } ?: throw Refused("分享不存在")
            Devices.shares -= share
            share.device.sharedWith -= share.to
            JsonPrimitive("")
        },
        // XM cameras ask by serial number for the camera's own token; cloud cameras by their uids for the user's platform token.
        "new/iot/queryLoginToken" to Route(true) { call ->
            buildJsonObject { put("loginToken", call.str("sn").let { if (it.isEmpty()) Integer.toHexString(("zt" + call.user).hashCode()) else XMSimCamera.of(it).token }) }
        },
        "new/iot/getAiEntranceByDeviceNo/{}" to Route(true) { call ->
            val c = camera(call)
            JsonArray(listOf(3 to "老人看护", 4 to "户外安防", 5 to "云存储").map { (spec, name) ->
                buildJsonObject {
                    put("specType", spec)
                    put("name", name)
                    put("effectType", if (spec == 5 && c.cloudOpen) 1 else 0)
                    put("url", "https://h5.example/ai/$spec?deviceNo=${c.sn}")
                }
            })
        },
        "new/iot/opvVersionInfo/{}" to Route(true) { call ->
            val sim = XMSimCamera.of(camera(call).sn)
            buildJsonObject {
                put("version", sim.newVersion ?: sim.version)
                put("versionInfo", if (sim.newVersion == null) "" else "修复已知问题")
            }
        },
        "new/iot/opvInfo/{}" to Route(true) { call ->
            val c = camera(call)
            buildJsonObject { put("execTime", c.execTime); if (c.execTime.isNotEmpty()) put("id", c.bookingId) }
        },
        // A booking is changed or cancelled by its id; one without an id books anew.
        "new/iot/opvSaveOrUpdate" to Route(true) { call ->
            val c = camera(call)
            val id = call.int("id")
            if (id == null) c.bookingId = cameras.values.maxOf { it.bookingId } + 1
            else if (c.execTime.isEmpty() || id != c.bookingId) throw Refused("预约不存在")
            c.execTime = call.str("execTime")
            JsonPrimitive("")
        },
    )
}
