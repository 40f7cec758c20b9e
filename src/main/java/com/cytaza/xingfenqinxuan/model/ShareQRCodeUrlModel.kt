package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

/**
 * 分享二维码实体
 */
@Serializable
data class ShareQRCodeUrlModel(
    var url:String = ""
)
