// Stand-in for the app's own backend, cloud-camera endpoints: the asset record of a bound camera (with its package list
// once a package bought for it is paid), deleting it, the alarm pictures a camera reported (alarm(...), the camera's own
// call), and the cloud-storage page of a camera.
package com.cytaza.standin.backend

import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object CloudCameras {
    private class Alarm(val id: Int, val deviceNo: String, val type: Int, val img: String, val time: Long)

    private val alarms = ArrayList<Alarm>()

    /** The camera [deviceNo] reports an alarm of [type] (1 person, 2 motion) with its picture at [img]. */
    fun alarm(deviceNo: String, type: Int, img: String, time: Long = System.currentTimeMillis()) = synchronized(Backend) {
        alarms += Alarm(alarms.size + 1, deviceNo, type, img, time)
    }

    private fun owned(call: Call, key: String): Devices.Device =
        Devices.device(call.str(key))?.takeIf { it.owner == call.user || call.user in it.sharedWith } ?: throw Refused("设备不存在，请检查设备号")

    val routes: Map<String, Route> = mapOf(
        "asset/assetList" to Route(true) { call ->
            val d = owned(call, "mobile")
            val packages = Orders.paid(d.number).isNotEmpty()
            JsonArray(listOf(buildJsonObject {
                put("numbers", d.number)
                put("iccid", d.number)
                put("nickName", d.nickName)
                put("type", 9)
                put("supplierApiType", d.supplier)
                put("cameraType", d.cameraType)
                put("mainAccountMobile", d.owner)
                put("assetType", if (d.owner == call.user) 1 else 2)
                put("packageListFlag", if (packages) 1 else 0)
                put("packageListFlagUrl", if (packages) "https://h5.example/packages?deviceNo=${d.number}" else "")
            }))
        },
        "asset/deleteAsset" to Route(true) { call ->
            val d = owned(call, "mobile")
            if (d.owner == call.user) { d.owner = ""; d.sharedWith.clear() } else d.sharedWith -= call.user
            JsonPrimitive("")
        },
        "iot/camera/shiYun/identify/list" to Route(true) { call ->
            val d = owned(call, "deviceNo")
            val from = call.str("startDate").toLongOrNull() ?: 0
            val to = call.str("endDate").toLongOrNull() ?: Long.MAX_VALUE
            val type = call.int("type")
            val found = alarms.filter { it.deviceNo == d.number && it.time in from..to && (type == null || it.type == type) }.sortedByDescending { it.time }
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            page(found, call.int("page") ?: 1, call.int("limit") ?: 10) {
                buildJsonObject {
                    put("id", it.id); put("deviceNo", it.deviceNo); put("cardType", 3); put("type", it.type)
                    put("img", it.img); put("createTime", format.format(Date(it.time)))
                }
            }
        },
        // XM and cloud cameras alike.
        "new/iot/cloudStorageUrl" to Route(true) { call -> JsonPrimitive("https://h5.example/cloud?deviceNo=" + owned(call, "deviceNo").number) },
    )
}
