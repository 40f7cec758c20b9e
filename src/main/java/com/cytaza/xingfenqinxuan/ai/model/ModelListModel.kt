/*
 * Describes one model entry as a mutable, serializable record whose fields all have defaults.
 */
package com.cytaza.xingfenqinxuan.ai.model

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, kotlinx decoding accepts input that omits any of them.
 */
@Serializable
data class ModelListModel(
    var id: Int = 0,

    var modelIcon: String = "",
    var modelName: String = "",
    var skillScene: String = "",
    var videoGenType: Int = 0,
    var ratio: String = ""
)
