package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

/**
 * 摄像头绑定状态结果
 */
@Serializable
data class CameraBindStateModel(
   var bind: Int = 0,
   var account: String = "",
   var password: String = ""
)
