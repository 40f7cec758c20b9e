/*
 * Holds one share record as a serializable data class whose fields all default to empty or zero.
 */
package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

/**
 * Since each property has a default, decoding accepts input that omits any of these fields.
 */
@Serializable
data class ShareRecordModel(
    var avar: String = "",
    var deviceNo: String = "",
    var id: Int = 0,
    var mobile: String = "",
    var mainDeviceMobile: String = "",
    var nickName: String = "",
    var sharePermission: Int = 0,
    var status: Int = 0
)
