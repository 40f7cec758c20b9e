// Stand-in for the app's own backend, device endpoints: the catalogue of devices and cards that can be bound (filled by
// register(...), a test's or run's own call, as the factory would), binding, unbinding, renaming, shares and QR look-ups.
package com.cytaza.standin.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object Devices {
    /** A device or card: [cardType] 1 data card, 2/4/5 portable WiFi, 3 camera, 12 global card. */
    class Device(val number: String, val cardType: Int, val supplier: String, val cameraType: Int) {
        var owner = ""
        var nickName = ""
        var activeTime = ""
        var everBound = false
        /** the login password the server gave an XM camera at its last binding */
        var password = ""
        val sharedWith = LinkedHashSet<String>()
        // The card's and package's state as the carrier reports it; a run sets these after register(...).
        var leftFlow = "0"
        /** 2: an unlimited package */
        var limitFlag = 0
        var wallet = 0.0
        /** "2": real-name verified */
        var realNameStatus = "0"
        /** operator: 1 telecom, 2 mobile, 3 unicom */
        var yysType = 0
        /** "ONLINE", "OFFLINE" or "" */
        var workStatus = ""
        /** 1: the camera's flow has expired */
        var msgType = 0
        var lastPackageEndTime = ""
    }

    /** [to] is "" for a QR-code share until someone takes it; [status] 1 pending, 2 agreed, 3 rejected. */
    class Share(val id: Int, val device: Device, val from: String, var to: String, val permission: Int) {
        var status = 1
    }

    private val devices = LinkedHashMap<String, Device>()
    val shares = ArrayList<Share>()

    /** Puts a device into the catalogue ([supplier] "xiong_mai" / "shi_yun" for cameras), bound to [owner] if given. */
    fun register(number: String, cardType: Int, supplier: String = "", cameraType: Int = 0, owner: String = "") = synchronized(Backend) {
        devices[number] = Device(number, cardType, supplier, cameraType).apply {
            this.owner = owner
            everBound = owner.isNotEmpty()
            nickName = if (owner.isEmpty()) "" else typeName(this) + number.takeLast(4)
        }
    }

    /** [from] shares his device [number] with [to] ("" for a QR code): offered until accepted or rejected. */
    fun share(from: String, number: String, to: String, permission: Int = 1): Int = synchronized(Backend) {
        val device = devices[number]?.takeIf { it.owner == from } ?: throw Refused("无权分享该设备")
        Share(shares.size + 1, device, from, to, permission).also { shares += it }.id
    }

    fun device(number: String): Device? = synchronized(Backend) { devices[number] }

    // The list type the app sorts and opens devices by (HomeFragment.deviceClick).
    private fun type(d: Device) = when (d.cardType) { 1 -> 6; 3 -> 9; 4 -> 10; 5 -> 11; else -> d.cardType }

    private fun typeName(d: Device) = when (d.cardType) { 1 -> "流量卡"; 3 -> "摄像机"; 12 -> "全球上网卡"; else -> "随身WiFi" }

    private fun find(call: Call, key: String = "deviceNo"): Device {
        val content = call.str(key)
        val number = Regex("camera(?:Sn|Uid)=([^&]+)").find(content)?.groupValues?.get(1) ?: content
        return devices[number] ?: throw Refused("设备不存在，请检查设备号")
    }

    private fun bind(call: Call, device: Device): Device {
        if (device.owner.isNotEmpty()) throw Refused(if (device.owner == call.user) "设备已添加" else "设备已被其他账号绑定")
        device.owner = call.user
        device.nickName = call.str("nickName").ifEmpty { typeName(device) + device.number.takeLast(4) }
        return device
    }

    private fun model(d: Device, user: String) = buildJsonObject {
        put("numbers", d.number)
        put("nickName", d.nickName)
        put("type", type(d))
        put("iccid", d.number)
        put("virtualIccid", d.number)
        put("supplierApiType", d.supplier)
        put("cameraType", d.cameraType)
        put("passWord", d.password)
        put("activateTime", d.activeTime)
        put("assetType", if (d.owner == user) 1 else 2)
        put("mainAccountMobile", d.owner)
        put("leftFlow", d.leftFlow)
        put("limitFlag", d.limitFlag)
        put("wallet", d.wallet)
        put("realNameStatus", d.realNameStatus)
        put("yysType", d.yysType)
        put("workStatus", d.workStatus)
        put("msgType", d.msgType)
        put("lastPackageEndTime", d.lastPackageEndTime)
        if (d.cardType == 12) put("jumpUrl", "https://h5.globalcard.example/nc/saas/globalsim/#/card?iccid=${d.number}")
    }

    val routes: Map<String, Route> = mapOf(
        "new/iot/getDevice" to Route(true) { call ->
            Regex("[?&]code=(\\d+)").find(call.str("content"))?.groupValues?.get(1)?.let { code ->
                val share = shares.find { it.id.toString() == code } ?: throw Refused("二维码已失效")
                return@Route buildJsonObject {
                    put("bindType", 2)
                    put("code", code)
                    put("deviceNo", share.device.number)
                }
            }
            val d = find(call, "content")
            buildJsonObject {
                put("bindType", 1)
                put("cardType", d.cardType)
                put("status", when (d.owner) { "" -> 1; call.user -> 2; else -> 3 })
                put("deviceNo", d.number)
                put("iccid", d.number)
                put("supplierApiType", d.supplier)
                put("cameraType", d.cameraType)
            }
        },
        "new/iot/bindIot" to Route(true) { call ->
            val d = bind(call, find(call))
            if (d.cardType == 3) d.password = java.util.UUID.randomUUID().toString().take(8)
            buildJsonObject {
                put("initPackageType", if (d.everBound) 0 else 1)
                if (d.cardType == 3) put("passWord", d.password)
            }.also { d.everBound = true }
        },
        "new/iot/bindIotCamera" to Route(true) { call ->
            bind(call, find(call)).everBound = true
            JsonPrimitive("")
        },
        "new/iot/queryBindInfo" to Route(true) { call ->
            val d = find(call)
            buildJsonObject {
                put("bind", if (d.everBound) 1 else 0)
                put("password", d.password)
            }
        },
        "overseas/iot/bindIotOverseas" to Route(true) { call ->
            val d = find(call)
            if (d.cardType != 12) throw Refused("该设备不是全球上网卡")
            bind(call, d).apply { activeTime = call.str("activeTime"); everBound = true }
            buildJsonObject { put("account", d.number) }
        },
        "new/iot/deviceList" to Route(true) { call ->
            val types = call.intList("types")
            JsonArray(devices.values.filter { it.owner == call.user || call.user in it.sharedWith }
                .filter { types == null || type(it) in types }.map { model(it, call.user) })
        },
        "new/iot/unbindIot" to Route(true) { call ->
            val d = find(call)
            when (call.user) {
                d.owner -> { d.owner = ""; d.sharedWith.clear() }
                in d.sharedWith -> d.sharedWith -= call.user
                else -> throw Refused("设备不存在，请检查设备号")
            }
            JsonPrimitive("")
        },
        "asset/updateNickName" to Route(true) { call ->
            val d = find(call, "mobile").takeIf { it.owner == call.user } ?: throw Refused("无权修改该设备")
            d.nickName = call.str("nickName").ifEmpty { throw Refused("请输入设备名称") }
            JsonPrimitive("")
        },
        // With a deviceNo: the owner's records of that device; without: the shares offered to the caller.
        "new/iot/shareList" to Route(true) { call ->
            val number = call.str("deviceNo")
            val status = call.int("status")
            JsonArray(shares.filter {
                if (number.isEmpty()) it.to == call.user && it.status == 1
                else it.device.number == number && it.from == call.user && it.to != "" && (status == null || it.status == status)
            }.map {
                buildJsonObject {
                    put("id", it.id)
                    put("deviceNo", it.device.number)
                    put("mobile", it.to)
                    put("mainDeviceMobile", it.from)
                    put("nickName", it.device.nickName)
                    put("sharePermission", it.permission)
                    put("status", it.status)
                }
            })
        },
        "new/iot/checkQrCodeStatus" to Route(true) { call ->
            JsonPrimitive(shares.find { it.id.toString() == call.str("code") }?.status ?: throw Refused("二维码已失效"))
        },
        "new/iot/addShare" to Route(true) { call ->
            val id = call.int("shareId") ?: call.int("code")
            val share = shares.find { it.id == id && it.to in listOf(call.user, "") && it.status == 1 } ?: throw Refused("分享已失效")
            share.status = 1 + (call.int("result") ?: throw Refused("result不能为空"))
            share.to = call.user
            if (share.status == 2) share.device.sharedWith += call.user
            JsonPrimitive("")
        },
        "new/iot/scanSwitch" to Route(true) { JsonPrimitive(true) },
        "app/showFirstRecharge" to Route(true) { call ->
            val number = call.str("deviceNo").ifEmpty { call.str("iccid") }
            JsonPrimitive(Orders.paid(number).isEmpty())
        },
    )
}

/** A JSON array of numbers in the request (Call keeps its fields private). */
internal fun Call.intList(key: String): List<Int>? =
    (Call::class.java.getDeclaredField("params").apply { isAccessible = true }.get(this) as JsonObject)[key]
        .let { it as? JsonArray }?.map { it.jsonPrimitive.int }
