/*
 * Helpers the AI tests share. call posts JSON straight to the backend at the api.host system
 * property and sends AppConfig.openId as the secret header, as the app's session does. This lets
 * login and buy set up accounts and credit without touching the screens. until and start pass
 * through to the looper-driven waiting and activity setup, and row returns a RecyclerView's row
 * after a forced layout.
 */
package com.cytaza.xingfenqinxuan.ai

import android.app.Activity
import com.cytaza.standin.backend.Accounts
import com.cytaza.standin.backend.Ai
import com.cytaza.xingfenqinxuan.UserSteps
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric

/** A user's steps outside the screens under test: an SMS login done before, a paid order, and the main looper run until done. */
object AiRun {
    private val client = OkHttpClient()

    /**
     * Blocks until the reply arrives, then parses the whole body as one JSON object; a reply that
     * is not an object throws. The URL is the host property followed directly by path, so the
     * property must end with a slash.
     */
    fun call(path: String, body: String): JsonObject = client.newCall(
        Request.Builder().url(System.getProperty("api.host") + path).header("secret", AppConfig.openId)
            .post(body.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { Json.parseToJsonElement(it.body!!.string()).jsonObject }

    /**
     * Returns the reply's data field; getValue throws if the field is missing.
     */
    private fun data(path: String, body: String) = call(path, body).getValue("data")

    /** Logs a new phone in through the SMS code and keeps its session as the app does. */
    fun login() {
        // Makes a fresh phone for each run: 139, then the nanosecond clock modulo 10^8 padded to
        // eight digits. For example, a clock ending in 123456789 gives 13923456789.
        val phone = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        AppConfig.openId = ""
        call("msg/sendValidateCode?mobile=$phone", "{}")
        // getOpenId receives the phone as its code and answers with the openId in data.
        val openId = data("api/getOpenId", """{"code":"$phone"}""").jsonPrimitive.content
        call("api/login", """{"wxOpenid":"$openId","mobile":"$phone","verifyCode":"${Accounts.smsCode(phone)}"}""")
        // The openId is stored only after the login call, so the app and later calls send it as
        // their secret.
        AppConfig.openId = openId
        AppConfig.isLogin = true
    }

    /** Orders package [id] and pays it (the test's own call to billing); returns the order number. */
    fun buy(id: Int): String = data("xcx/ai/credit/createOrder", """{"packageId":$id}""").jsonObject
        .getValue("orderNumber").jsonPrimitive.content.also { Ai.pay(it) }

    fun until(what: String, done: () -> Boolean) = UserSteps.waitFor(what, done)

    fun <T : Activity> start(type: Class<T>, intent: android.content.Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()
}

/** The view of row [position] once the list has been laid out, as the user sees it. */
fun androidx.recyclerview.widget.RecyclerView.row(position: Int): android.view.View {
    // Measures the list at exactly 1080 by 4000 px and lays it out, so rows within that height get
    // view holders. The !! fails for a row beyond that height or one not yet loaded.
    measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}
