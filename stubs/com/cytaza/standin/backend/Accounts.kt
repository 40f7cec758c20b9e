// Stand-in for the app's own backend, account endpoints: SMS codes (the gateway is outside: the code is logged and smsCode
// reads it as a phone would show it), one openId per phone, login checking the code, logout, push registration.
package com.cytaza.standin.backend

import java.util.UUID
import kotlin.random.Random
import kotlinx.serialization.json.JsonPrimitive

object Accounts {
    class User(val mobile: String, val openId: String) {
        var manufacturer = ""
        var regId = ""
    }

    private val users = HashMap<String, User>()
    private val codes = HashMap<String, String>()
    private val sessions = HashMap<String, String>()

    /** The last code sent to [mobile] and not yet used, as the phone would show it. */
    fun smsCode(mobile: String): String? = synchronized(Backend) { codes[mobile] }

    fun user(mobile: String): User? = synchronized(Backend) { users[mobile] }

    /** The phone logged in under this secret (the openId), or null. */
    fun caller(secret: String?): String? = secret?.let { sessions[it] }

    val routes = mapOf(
        "msg/sendValidateCode" to Route(false) {
            val mobile = it.str("mobile")
            if (!mobile.matches(Regex("1\\d{10}"))) throw Refused("请输入正确的手机号")
            codes[mobile] = "%06d".format(Random.nextInt(1_000_000))
            println("backend stand-in: SMS code ${codes[mobile]} for $mobile")
            JsonPrimitive("")
        },
        "api/getOpenId" to Route(false) {
            val mobile = it.str("code").ifEmpty { throw Refused("手机号不能为空") }
            JsonPrimitive(users.getOrPut(mobile) { User(mobile, UUID.randomUUID().toString().replace("-", "")) }.openId)
        },
        "api/login" to Route(false) {
            val user = users[it.str("mobile")]?.takeIf { u -> u.openId == it.str("wxOpenid") } ?: throw Refused("用户信息有误")
            if (codes[user.mobile] == null || codes[user.mobile] != it.str("verifyCode")) throw Refused("验证码错误")
            codes.remove(user.mobile)
            sessions[user.openId] = user.mobile
            JsonPrimitive(user.openId)
        },
        "api/outLogin" to Route(true) {
            sessions.remove(users.getValue(it.user).openId)
            JsonPrimitive("")
        },
        "api/appMsgRegister" to Route(true) {
            users.getValue(it.user).apply { manufacturer = it.str("manufacturer"); regId = it.str("regId") }
            JsonPrimitive("")
        },
    )
}
