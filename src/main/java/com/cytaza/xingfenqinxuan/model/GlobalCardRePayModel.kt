package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

/**
 * 全球卡续费实体类
 */
@Serializable
data class GlobalCardRePayModel(
    var data: String = "",
    var orderNumber: String = "",
    var codeNum: String = ""
)
