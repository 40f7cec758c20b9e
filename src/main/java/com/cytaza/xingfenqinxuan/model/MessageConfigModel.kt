package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input missing any field,
 * leaving zero or empty values.
 */
@Serializable
data class MessageConfigModel(
    var mainSwitch: Int = 0,
    var configs: List<Config> = emptyList(),
) {
    /**
     * One entry of configs; isOpen and msgType stay plain Int codes defaulting to 0.
     */
    @Serializable
    data class Config(
        var id: Int = 0,
        var mobile: String = "",
        var msgType: Int = 0,
        var isOpen: Int = 0,
        var createTime: String = "",
    )
}
