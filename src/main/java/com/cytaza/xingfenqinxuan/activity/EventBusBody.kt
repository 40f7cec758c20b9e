/*
 * Builds a JSON request body from two AppConfig values, sent under the keys manufacturer and
 * regId, and reads both each time the body is built.
 */
package com.cytaza.xingfenqinxuan.activity

import com.drake.net.request.BodyRequest
import com.cytaza.xingfenqinxuan.serialize.AppConfig

/**
 * 类说明：EventBusBody：请求体，上报品牌和推送 regId
 */
internal object EventBusBody : (BodyRequest) -> Unit {

    override fun invoke(request: BodyRequest) {
        request.json("manufacturer" to AppConfig.platformName, "regId" to AppConfig.pushRegId)
    }
}
