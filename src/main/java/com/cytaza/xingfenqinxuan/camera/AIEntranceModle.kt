/*
 * Holds one serializable AI entry with effect and spec types, name, url, package time range and
 * content.
 */
package com.cytaza.xingfenqinxuan.camera

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding fills any missing key with zero or an empty string.
 */
@Serializable
data class AIEntranceModle(
    var effectType: Int = 0,
    var name: String = "",
    var specType: Int = 0,
    var url: String = "",
    var packageLastEndTime:String = "",
    var packageLastStartTime:String = "",
    var content:String = ""
)
