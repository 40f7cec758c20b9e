/*
 * Decoded camera-card answer: one IMEI plus a list of SIM entries. Every property has a default,
 * so kotlinx accepts JSON that is missing any key.
 */
package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

/**
 * Answer of new/iot/cameraInfo/{deviceNo}: the camera's IMEI and its SIM cards.
 * @param sonCardYysType 1 电信, 2 移动, 3 联通
 */
@Serializable
data class DeviceCardInfo(
    var imei: String = "",
    var sonCardList: List<SonCard> = listOf()
) {
    @Serializable
    data class SonCard(
        var sonCardYysType: Int = 0,
        var sonCardIccid: String = ""
    )
}
