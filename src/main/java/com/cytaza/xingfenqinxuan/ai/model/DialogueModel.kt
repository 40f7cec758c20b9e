/*
 * Serializable record of one dialogue session; every field has a default, so kotlinx decoding
 * accepts missing keys and a no-argument constructor exists.
 */
package com.cytaza.xingfenqinxuan.ai.model

import kotlinx.serialization.Serializable

@Serializable
data class DialogueModel(
    var id: Int = 0,
    var sessionUuid: String = "",
    var title: String = "",
    var modelId: Int = 0,
    var modelName: String = "",
    var createTime: String = "",
    var updateTime: String = "",
    var isSelected: Boolean = false,
    var isPinned: Boolean = false,
)
