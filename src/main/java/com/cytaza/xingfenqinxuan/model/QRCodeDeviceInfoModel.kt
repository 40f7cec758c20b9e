package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

/**
 * Answer of new/iot/getDevice for a scanned code.
 * @param bindType 1 device code, 2 share code
 * @param cardType 1 data card, 2/4/5 portable WiFi, 3 camera, 12 global card
 * @param status 1 not bound, 2 bound to this account, 3 bound to another account
 * @param code share code (bindType 2)
 */
@Serializable
data class QRCodeDeviceInfoModel(
    var bindType: Int = 0,
    var cardType: Int = 0,
    var status: Int = 0,
    var deviceNo: String = "",
    var iccid: String = "",
    var supplierApiType: String = "",
    var cameraType: Int = 0,
    var code: String? = null
)
