/*
 * Drives the local Backend over real HTTP with OkHttp, checking the code field of each JSON reply
 * through one login flow.
 */
package com.cytaza.standin.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test

/** The backend stand-in over HTTP, as the app calls it: SMS code, login, a wrong code, the secret header. */
class BackendTest {
    private val host = Backend.start() + "mp-api/"
    private val client = OkHttpClient()

    /**
     * Posts JSON when a body is given and otherwise sends a GET; the secret header carries the
     * openId as the session, and use closes the response after parsing.
     */
    private fun call(path: String, body: String? = null, secret: String? = null): JsonObject {
        val request = Request.Builder().url(host + path)
        if (body != null) request.post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
        if (secret != null) request.header("secret", secret)
        return client.newCall(request.build()).execute().use { Json.parseToJsonElement(it.body!!.string()).jsonObject }
    }

    /**
     * Throws when the reply has no code key, which fails the test.
     */
    private fun JsonObject.code() = getValue("code").jsonPrimitive.int

    @Test
    fun loginWithTheSmsCode() {
        val phone = "13800138000"
        assertEquals(0, call("msg/sendValidateCode?mobile=$phone").code())
        val code = Accounts.smsCode(phone)!!
        val openId = call("api/getOpenId", """{"code":"$phone"}""").getValue("data").jsonPrimitive.content
        val login = """{"wxOpenid":"$openId","type":1,"mobile":"$phone","verifyCode":"%s"}"""
        // Adds one modulo a million and pads to six digits, so the result always differs from the
        // sent code: 999999 gives 000000.
        val wrong = ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        assertEquals(500, call("api/login", login.format(wrong)).code())
        // Before a successful login the openId is not accepted as a secret, so the preview is
        // refused with 401.
        assertEquals(401, call("app/msg/appMsgPreview", "{}", openId).code())
        assertEquals(0, call("api/login", login.format(code)).code())
        assertEquals(0, call("api/appMsgRegister", """{"manufacturer":"local","regId":"r1"}""", openId).code())
        assertEquals("r1", Accounts.user(phone)!!.regId)
        // Without the secret header, the same call is refused.
        assertEquals(401, call("app/msg/appMsgPreview", "{}").code())
    }
}
