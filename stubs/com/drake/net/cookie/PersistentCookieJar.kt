// Stand-in for the unserved library drake Net (com.drake.net): keeps cookies in SharedPreferences across runs.
package com.drake.net.cookie

import android.content.Context
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class PersistentCookieJar(context: Context) : CookieJar {
    private val prefs = context.getSharedPreferences("net_cookies", Context.MODE_PRIVATE)

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val edit = prefs.edit()
        cookies.forEach { edit.putString(it.name + "@" + it.domain + it.path, "https://" + it.domain + it.path + "\n" + it) }
        edit.apply()
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val cookies = prefs.all.mapNotNull { (key, value) ->
            val (origin, text) = value.toString().split("\n", limit = 2)
            val cookie = Cookie.parse(origin.toHttpUrl(), text)
            if (cookie == null || cookie.expiresAt < now) prefs.edit().remove(key).apply()
            cookie?.takeIf { it.expiresAt >= now }
        }
        return cookies.filter { it.matches(url) }
    }
}
