package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

/**
 * 摄像头信息结果
 */
@Serializable
data class CameraInfoModel(
    var devId: String = "",
    var devName: String = "",
    var devState: Int = -1,
    var thumImg: String = "",
    var channelCount: Int = 1 // 通道数 
) : java.io.Serializable
