/*
 * Serializable holder for a camera version string and its description, both defaulting to empty.
 */
package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

@Serializable
data class CameraVersionInfo(
    // 版本号
    var version: String = "",
    // 版本描述
    var versionInfo: String = ""
)
