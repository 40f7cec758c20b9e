/*
 * Builds the JSON body for binding a card: type 7, a fixed nickname, and the activation time
 * converted from milliseconds to a date string by TimeUtils.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.blankj.utilcode.util.TimeUtils
import com.drake.net.request.BodyRequest

internal class BindCardBody(
    private val deviceNo: String,
    private val activeTime: Long
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json(
            "type" to 7,
            "deviceNo" to deviceNo,
            "nickName" to "全球上网卡",
            "activeTime" to TimeUtils.millis2String(activeTime),
        )
    }
}
