/*
 * Sets fixed client headers on each request it is given: the platform, a hard-coded app version,
 * the device brand and model, the OS release and an auth value. It adds the secret header from the
 * stored openId only when the user is logged in.
 */
package com.cytaza.xingfenqinxuan.net

import android.os.Build
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.BaseRequest
import com.cytaza.xingfenqinxuan.serialize.AppConfig

class GlobalHeaderInterceptor : RequestInterceptor {
    override fun interceptor(request: BaseRequest) {
        request.setHeader("client", "Android")
        request.setHeader("appVersion", "2.2.3")
        request.setHeader("deviceModel", Build.BRAND + " " + Build.MODEL)
        request.setHeader("systemVersion", Build.VERSION.RELEASE)
        request.setHeader("auth", "6")

        // Both checks must pass, so a logged-in user with an empty openId sends no secret header
        // at all rather than an empty one.
        if (AppConfig.isLogin && AppConfig.openId.isNotEmpty()) {
            request.setHeader("secret", AppConfig.openId)
        }
    }
}
