// Stand-in for the rest of the cloud-camera platform that ZtAppSdk's managers call beyond the app's screens: accounts with
// the codes sent to them, bound devices and vehicles, cloud packages and orders (unpaid until paid by pay()), cloud
// records, alarm and system messages, ads and the app version, all in memory and answered from the request.
package com.cytaza.standin.platform

import java.security.MessageDigest
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object PlatformExtra {
    class User(val phone: String, var password: String, val mail: String) {
        var wxId: String? = null
        var advert = 0
        var vehicle: String? = null
        val devices = linkedSetOf<String>()
    }

    class Order(val id: String, val uid: String, val pkg: JsonObject, val period: Int, val trial: Boolean) {
        var paid = false
    }

    class Alarm(val id: String, val uid: String, val type: String, val time: Long) {
        var read = 0
    }

    private val packages = listOf(Triple(1, "7天循环云存储", 15.0), Triple(2, "30天循环云存储", 45.0)).map { (id, name, price) ->
        buildJsonObject { put("id", id); put("packageName", name); put("price", price) }
    }
    private val users = LinkedHashMap<String, User>()
    private val tokens = HashMap<String, String>()
    private val codes = HashMap<String, String>()
    private val checked = HashSet<String>()
    private val orders = LinkedHashMap<String, Order>()
    private val alarms = ArrayList<Alarm>()
    private val notices = LinkedHashMap<Int, Boolean>()
    private val shareCodes = HashMap<String, String>()
    private val reports = ArrayList<JsonObject>()
    private var calls: JsonElement = JsonArray(emptyList())
    private var serial = 0

    /** The code last sent to a phone or mailbox. */
    fun code(to: String): String? = synchronized(Platform) { codes[to] }

    /** A login token for [phone]'s account (opened if new), as the app's own backend hands one out. */
    fun token(phone: String): String = synchronized(Platform) {
        users.getOrPut(phone) { User(phone, "", "$phone@mail.test") }
        "T${++serial}".also { tokens[it] = phone }
    }

    fun pay(orderId: String) = synchronized(Platform) { orders.getValue(orderId).paid = true }

    /** A camera raises an alarm of [type] at [time]; its picture lies at files/<id>.jpg. */
    fun alarm(uid: String, type: String, time: Long): String = synchronized(Platform) { "A${++serial}".also { alarms += Alarm(it, uid, type, time) } }

    fun notice(): Int = synchronized(Platform) { (++serial).also { notices[it] = false } }

    private fun Platform.Req.s(k: String) = json()[k]?.jsonPrimitive?.content ?: query[k]

    private fun refuse(why: String): Nothing = throw IllegalArgumentException(why)

    private fun Platform.Req.user() = tokens[headers["token"]]?.let { users[it] } ?: refuse("token失效")

    private fun send(to: String) = (100000 + (to.hashCode() + ++serial).mod(900000)).toString().also { codes[to] = it }

    private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun login(u: User) = Platform.ok(buildJsonObject { put("user", userJson(u, "T${++serial}".also { tokens[it] = u.phone })) })

    private fun userJson(u: User, token: String?) = buildJsonObject {
        put("token", token); put("phone", u.phone); put("nickName", u.mail.substringBefore('@')); put("wxId", u.wxId); put("isRegister", 1)
    }

    private fun account(name: String?) = users.values.firstOrNull { it.phone == name || it.mail == name } ?: refuse("用户不存在")

    private fun useCode(to: String?, code: String?) {
        if (code == null || codes[to] != code) refuse("验证码错误")
        codes.remove(to)
    }

    private fun active(uid: String) = orders.values.filter { it.uid == uid && (it.paid || it.trial) }

    private fun packageJson(o: Order) = buildJsonObject {
        put("recordType", 1); put("uid", o.uid); put("orderId", o.id); put("orderStatus", 1); put("isOpen", true)
        put("packageId", o.pkg.getValue("id").jsonPrimitive.content); put("packageName", o.pkg.getValue("packageName").jsonPrimitive.content)
        put("orderEndTime", LocalDate.now().plusMonths(o.period.toLong()).toString())
    }

    private fun paged(list: List<JsonElement>, page: Int, size: Int) = buildJsonObject {
        put("total", list.size); put("records", JsonArray(list.drop((page - 1).coerceAtLeast(0) * size).take(size)))
    }

    private fun alarmList(r: Platform.Req, newer: Boolean): JsonElement {
        val form = Platform.multipart(r).mapValues { it.value.decodeToString() }
        val uid = form["uid"] ?: refuse("uid不能为空")
        val time = (form["endTime"] ?: form["lastTime"])?.toLongOrNull() ?: refuse("时间不能为空")
        val found = alarms.filter { it.uid == uid && if (newer) it.time > time else it.time < time }.sortedByDescending { it.time }
        return Platform.ok(buildJsonObject {
            put("ossPrefix", Platform.start() + "/files/")
            put("alarmMsgs", JsonArray(found.take(form["pageNum"]?.toIntOrNull() ?: 20).map {
                buildJsonObject {
                    put("id", it.id); put("uid", it.uid); put("alarmType", it.type); put("alarmTime", it.time.toString())
                    put("imageUrl", "${it.id}.jpg"); put("flagRead", it.read)
                }
            }))
        })
    }

    private fun alarmBatch(r: Platform.Req, delete: Boolean, byUid: Boolean): JsonElement {
        val keys = Json.parseToJsonElement(r.body).jsonArray.map { it.jsonPrimitive.content }.toSet()
        val hit = alarms.filter { (if (byUid) it.uid else it.id) in keys }
        if (hit.isEmpty()) refuse("消息不存在")
        if (delete) alarms.removeAll(hit.toSet()) else hit.forEach { it.read = 1 }
        return Platform.ok()
    }

    /** The days of [month] (yyyyMM, separators allowed) the card has recordings on: every day up to today. */
    internal fun recordDays(c: Platform.Camera, month: String): JsonElement {
        val digits = month.filter(Char::isDigit)
        val ym = YearMonth.of(digits.take(4).toInt(), digits.drop(4).take(2).toInt())
        val today = LocalDate.now()
        val last = if (c.params["sd_status"]?.jsonPrimitive?.content != "1" || ym > YearMonth.from(today)) 0
        else if (ym == YearMonth.from(today)) today.dayOfMonth else ym.lengthOfMonth()
        return JsonArray((1..last).map { JsonPrimitive(it) })
    }

    internal val routes: Map<String, (Platform.Req) -> JsonElement> = mapOf(
        "app/user/register/sendCodeV2" to { r ->
            val phone = r.query["phone"].orEmpty()
            if (md5("phone=${phone.lowercase()}time=${r.query["time"].orEmpty().lowercase()}secretkey=YOUR_SECRET_KEY") != r.query["sign"]) refuse("签名错误")
            if (users.containsKey(phone)) refuse("手机号已注册")
            send(phone)
            Platform.ok()
        },
        "app/user/register/saveUser" to { r ->
            val phone = r.s("phone").orEmpty()
            useCode(phone, r.s("phoneCode"))
            users[phone] = User(phone, r.s("password").orEmpty(), r.s("account").orEmpty())
            Platform.ok()
        },
        "app/user/sendCode" to { r -> send(r.query["phone"].also { account(it) }.orEmpty()); Platform.ok() },
        "app/user/checkCode" to { r -> useCode(r.s("phone"), r.s("code")); checked += r.s("phone").orEmpty(); Platform.ok() },
        "app/user/forgotPassword-v2" to { r ->
            val u = account(r.s("phone"))
            if (!checked.remove(u.phone)) refuse("请先校验验证码")
            if (r.s("password") != r.s("password2")) refuse("两次密码不一致")
            u.password = r.s("password").orEmpty()
            Platform.ok()
        },
        "app/user/forgotPasswordMail" to { r ->
            val u = account(r.s("email"))
            useCode(r.s("email"), r.s("emailCaptcha"))
            if (r.s("password") != r.s("password2")) refuse("两次密码不一致")
            u.password = r.s("password").orEmpty()
            Platform.ok()
        },
        "app/user/login" to { r -> account(r.s("phone")).takeIf { it.password == r.s("password") }?.let(::login) ?: refuse("账号或密码错误") },
        "app/user/phone/login" to { r -> account(r.s("phone")).also { useCode(it.phone, r.s("code")) }.let(::login) },
        "app/user/wx/login" to { r ->
            val id = r.s("openId")
            users.values.firstOrNull { it.wxId == id }?.let(::login)
                ?: Platform.ok(buildJsonObject { put("user", buildJsonObject { put("wxId", id); put("isRegister", 0) }) })
        },
        "app/assign/user/boundWx" to { r -> r.user().wxId = r.s("openId"); Platform.ok() },
        "app/assign/user/refreshToken" to { r ->
            val phone = tokens.remove(r.headers["token"]) ?: refuse("token失效")
            Platform.ok(buildJsonObject { put("token", "T${++serial}".also { tokens[it] = phone }); put("advertStatus", users[phone]?.advert) })
        },
        "app/assign/user/getAppUserInfo" to { r -> Platform.ok(buildJsonObject { put("user", userJson(r.user(), r.headers["token"])) }) },
        "app/assign/user/selfDelete" to { r ->
            val u = r.user()
            users.remove(u.phone)
            tokens.values.removeAll { it == u.phone }
            Platform.ok()
        },
        "app/assign/device/list-v4" to { r ->
            val u = r.s("phone")?.let(::account) ?: r.user()
            val cams = u.devices.mapNotNull { Platform.camera(it) }.map { Platform.cameraModel(it) }
            Platform.ok(paged(cams, r.s("pageId")?.toInt() ?: 1, r.s("pageSize")?.toInt() ?: 20))
        },
        "app/assign/device/info/v2" to { r ->
            Platform.ok(buildJsonObject { put("device", Platform.cameraModel(Platform.camera(r.s("uid").orEmpty()) ?: refuse("设备不存在"))) })
        },
        "app/assign/user/v2/bindDevice" to { r ->
            val c = Platform.camera(r.s("uid").orEmpty()) ?: refuse("设备不存在")
            if (users.values.any { c.uid in it.devices }) refuse("设备已被绑定")
            r.user().devices += c.uid
            Platform.ok(buildJsonObject { put("uuid", c.uid); put("defaultName", c.model); put("wanip", Platform.start()) })
        },
        "app/assign/device/unBind" to { r ->
            val u = r.user()
            val uid = r.s("uid") ?: u.vehicle
            if (!u.devices.remove(uid)) refuse("设备未绑定")
            Platform.ok()
        },
        "app/callsetting/save" to { r -> calls = Json.parseToJsonElement(r.body); Platform.ok() },
        "app/callsetting/getCallsV2" to { r -> Platform.camera(r.query["uid"].orEmpty()) ?: refuse("设备不存在"); Platform.ok(buildJsonObject { put("calls", calls) }) },
        "app/assign/package/getPackageList" to { _ -> Platform.ok(buildJsonObject { put("records", JsonArray(packages)) }) },
        "app/assign/device/checkTrialPackage" to { r ->
            Platform.ok(buildJsonObject { put("isTrial", if (orders.values.any { it.trial && it.uid == r.query["uid"] }) 1 else 0) })
        },
        "app/assign/package/orderTrialPackage" to { r ->
            val uid = r.s("uid").orEmpty()
            if (orders.values.any { it.trial && it.uid == uid }) refuse("已试用过云存储")
            "O${++serial}".let { orders[it] = Order(it, uid, packages[0], 0, true) }
            Platform.ok()
        },
        "app/assign/package/order" to { r ->
            val uid = r.s("uid").orEmpty()
            val pkg = packages.firstOrNull { it.getValue("id").jsonPrimitive.content == r.s("packageItemId") } ?: refuse("套餐不存在")
            val o = Order("O${++serial}", uid, pkg, r.s("period")?.toInt() ?: 1, false).also { orders[it.id] = it }
            val price = pkg.getValue("price").jsonPrimitive.content.toDouble() * o.period
            Platform.ok(buildJsonObject {
                put("price", price)
                put("orderParamsJson", buildJsonObject { put("orderId", o.id); put("uid", uid); put("price", price) }.toString())
            })
        },
        "app/assign/package/order/payResult" to { r ->
            Platform.ok(buildJsonObject { put("isPay", if ((orders[r.s("orderId")] ?: refuse("订单不存在")).paid) 1 else 0) })
        },
        "app/assign/package/getOrderList" to { r ->
            val list = orders.values.filter { it.uid == r.s("uid") }.map {
                buildJsonObject { put("orderId", it.id); put("packageName", it.pkg.getValue("packageName")); put("isPay", if (it.paid) 1 else 0) }
            }
            Platform.ok(paged(list, r.s("pageIndex")?.toInt() ?: 1, r.s("pageSize")?.toInt() ?: 20))
        },
        "app/assign/package/getCurrentPackage" to { r ->
            val list = active(r.query["uid"].orEmpty()).map(::packageJson)
            Platform.ok(buildJsonObject { put("total", list.size); put("packageList", JsonArray(list)) })
        },
        "app/assign/device/getDeviceCloud" to { r ->
            val uids = Json.parseToJsonElement(r.body).jsonArray.map { it.jsonPrimitive.content }
            Platform.ok(buildJsonObject { put("list", JsonArray(uids.flatMap { active(it) }.map(::packageJson))) })
        },
        // One minute of cloud video every ten minutes of the day from startTime, while the camera has a package.
        "ecloud/getRecord" to { r ->
            val (uid, date, start) = listOf("uid", "date", "startTime").map { r.query[it].orEmpty() }
            if (md5("appid=${r.query["appId"]}date=${date.lowercase()}starttime=${start}uid=${uid.lowercase()}appsecretkey=YOUR_APP_SECRET_KEY") != r.query["sign"]) {
                buildJsonObject { put("code", 10001); put("message", "签名错误") }
            } else {
                val day = LocalDate.parse(date.filter(Char::isDigit), java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
                val from = maxOf(day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), start.toLongOrNull() ?: 0)
                val end = minOf(day.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), System.currentTimeMillis())
                val clips = if (active(uid).isEmpty()) emptyList() else (from until end - 60_000 step 600_000).map {
                    buildJsonObject { put("beginTime", it); put("endTime", it + 60_000); put("type", 1); put("filePath", "$uid/$it.ts"); put("serverId", 1) }
                }
                buildJsonObject {
                    put("code", 0)
                    put("data", buildJsonObject { put("type", 1); put("cloudServer", JsonArray(emptyList())); put("recordFile", JsonArray(clips)) })
                }
            }
        },
        "app/alarmListHistoryTime" to { r -> alarmList(r, false) },
        "app/alarmListLastTime" to { r -> alarmList(r, true) },
        "app/delBatchId" to { r -> alarmBatch(r, delete = true, byUid = false) },
        "app/delBatchUid" to { r -> alarmBatch(r, delete = true, byUid = true) },
        "app/updateBatchId" to { r -> alarmBatch(r, delete = false, byUid = false) },
        "app/updateBatchUid" to { r -> alarmBatch(r, delete = false, byUid = true) },
        "app/assign/msg/list" to { r ->
            val list = notices.map { (id, read) -> buildJsonObject { put("id", id); put("isRead", if (read) 1 else 0) } }
            Platform.ok(buildJsonObject { put("messages", paged(list, r.s("pageId")?.toInt() ?: 1, r.s("pageSize")?.toInt() ?: 20).getValue("records")) })
        },
        "app/assign/msg/readMsg" to { r -> notices.replace(r.s("id")?.toInt() ?: 0, true) ?: refuse("消息不存在"); Platform.ok() },
        "app/vehicle/scanInfo" to { r ->
            val c = Platform.camera(r.s("codeStr").orEmpty()) ?: refuse("无效的车辆码")
            r.user().vehicle = c.uid
            Platform.ok(buildJsonObject { put("uid", c.uid); put("model", c.model); put("isBind", if (users.values.any { c.uid in it.devices }) 1 else 0) })
        },
        "app/vehicle/bind" to { r ->
            val u = r.user()
            val uid = u.vehicle ?: refuse("请先扫描车辆码")
            if (users.values.any { uid in it.devices }) refuse("车辆已被绑定")
            u.devices += uid
            Platform.ok(buildJsonObject { put("uid", uid) })
        },
        "app/vehicle/getInfo" to { r ->
            val c = r.user().vehicle?.let { Platform.camera(it) } ?: refuse("未绑定车辆")
            Platform.ok(Platform.cameraModel(c))
        },
        "app/vehicle/getShareQrCode" to { r ->
            val uid = r.user().vehicle?.takeIf { it in r.user().devices } ?: refuse("未绑定车辆")
            Platform.ok(buildJsonObject { put("bindCode", "S${++serial}".also { shareCodes[it] = uid }) })
        },
        "app/vehicle/share" to { r ->
            val uid = shareCodes.remove(r.s("bindCode")) ?: refuse("分享码无效")
            r.user().apply { devices += uid; vehicle = uid }
            Platform.ok(buildJsonObject { put("uid", uid) })
        },
        "axcappapi/appapi/basicData/getBasicDatasByTypes" to { r ->
            val table = mapOf("color" to listOf("白色", "黑色", "银色"), "fuel" to listOf("汽油", "柴油", "电动"))
            val types = r.json()["type"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
            Platform.ok(JsonObject(types.associateWith { t -> JsonArray(table[t].orEmpty().map(::JsonPrimitive)) }))
        },
        "axcappapi/appapi/basicData/getAllVehicleBrand" to { _ ->
            Platform.ok(JsonArray(listOf("比亚迪", "吉利", "长安").map { buildJsonObject { put("brandName", it) } }))
        },
        "ecloud/getRecord_axc" to { r ->
            val list = alarms.filter { it.uid == r.query["uid"] && (r.query["type"] == null || it.type == r.query["type"]) }
                .map { buildJsonObject { put("id", it.id); put("type", it.type); put("time", it.time) } }
            Platform.ok(paged(list, r.query["pageNum"]?.toInt() ?: 1, r.query["pageSize"]?.toInt() ?: 20))
        },
        "ecloud/delRecords" to { r ->
            val uid = r.user().vehicle ?: refuse("未绑定车辆")
            if (!alarms.removeAll { it.uid == uid }) refuse("没有可删除的录像")
            Platform.ok()
        },
        "api/dict/getAdvertStatusNew" to { r ->
            if (r.query["appVersion"] !in setOf("splash", "banner", "incentive")) refuse("广告位不存在")
            Platform.ok(buildJsonObject { put("status", tokens[r.headers["token"]]?.let { users[it] }?.advert ?: 0) })
        },
        "app/assign/user/delayAdvert" to { r ->
            val u = r.user()
            u.advert = Platform.multipart(r)["advertStatus"]?.decodeToString()?.toIntOrNull() ?: refuse("advertStatus不能为空")
            Platform.ok(buildJsonObject { put("status", u.advert) })
        },
        "app/assign/advert/list" to { r ->
            val mine = reports.filter { it["uid"]?.jsonPrimitive?.content == r.query["uid"] }
            Platform.ok(buildJsonObject {
                put("records", JsonArray(mine)); put("sumTime", mine.sumOf { it.getValue("accTime").jsonPrimitive.content.toLong() }); put("nextTime", 0)
            })
        },
        "app/assign/advert/report" to { r ->
            if (reports.any { it["orderId"]?.jsonPrimitive?.content == r.query["orderId"] }) refuse("奖励已领取")
            reports += buildJsonObject {
                put("id", reports.size + 1); put("orderId", r.query["orderId"]); put("uid", r.query["uid"])
                put("curTime", r.query["curTime"]?.toLongOrNull()); put("accTime", r.query["accTime"]?.toLongOrNull() ?: refuse("accTime不能为空"))
            }
            Platform.ok()
        },
        "app/user/getCurrentVersion" to { r ->
            if (r.query["platform"] != "android") refuse("不支持的平台")
            Platform.ok(buildJsonObject {
                put("appVersion", buildJsonObject { put("versionName", "2.2.4"); put("versionCode", 224); put("appId", r.query["appId"]?.toInt() ?: 1) })
            })
        },
    )
}
