// Stand-in for the app's own backend, XM camera endpoints: login tokens from the simulated camera, AI entrances, cloud
// storage page, firmware versions and booked upgrades; a minimal camera list until the devices group serves it.
package com.cytaza.standin.backend

import com.lib.XMSimCamera
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object Cameras {
    class Camera(val sn: String, val cameraType: Int, val owner: String) {
        var execTime = ""
        var cloudOpen = false
    }

    private val cameras = LinkedHashMap<String, Camera>()

    /** Puts the XM camera [sn] on [owner]'s account; the simulated camera answers for it. */
    fun register(sn: String, cameraType: Int, owner: String) = synchronized(Backend) {
        XMSimCamera.of(sn)
        Camera(sn, cameraType, owner).also { cameras[sn] = it }
    }

    /** Routes whose last path segment is the device number are looked up as "path/{}". */
    fun withPaths(routes: Map<String, Route>): Map<String, Route> = object : Map<String, Route> by routes {
        override fun get(key: String) = routes[key] ?: routes[key.substringBeforeLast('/') + "/{}"]?.let { r ->
            Route(r.auth) { r.answer(Call(it.user, JsonObject(mapOf("deviceNo" to JsonPrimitive(key.substringAfterLast('/')))))) }
        }
    }

    private fun camera(call: Call) = cameras[call.str("deviceNo")] ?: throw Refused("设备不存在，请检查设备号")

    val routes: Map<String, Route> = mapOf(
        "new/iot/deviceList" to Route(true) { call ->
            JsonArray(cameras.values.filter { it.owner == call.user }.map {
                buildJsonObject {
                    put("numbers", it.sn)
                    put("iccid", it.sn)
                    put("nickName", "摄像机" + it.sn.takeLast(4))
                    put("type", 9)
                    put("supplierApiType", "xiong_mai")
                    put("cameraType", it.cameraType)
                    put("assetType", 1)
                    put("mainAccountMobile", it.owner)
                }
            })
        },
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
        "new/iot/cloudStorageUrl" to Route(true) { call -> JsonPrimitive("https://h5.example/cloud?deviceNo=${camera(call).sn}") },
        "new/iot/opvVersionInfo/{}" to Route(true) { call ->
            val sim = XMSimCamera.of(camera(call).sn)
            buildJsonObject {
                put("version", sim.newVersion ?: sim.version)
                put("versionInfo", if (sim.newVersion == null) "" else "修复已知问题")
            }
        },
        "new/iot/opvInfo/{}" to Route(true) { call -> buildJsonObject { put("execTime", camera(call).execTime) } },
        "new/iot/opvSaveOrUpdate" to Route(true) { call ->
            camera(call).execTime = call.str("execTime")
            JsonPrimitive("")
        },
    )
}
