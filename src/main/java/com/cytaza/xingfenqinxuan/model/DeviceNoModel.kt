package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

/**
 * 设备的唯一编号，用以描述某个设备
 */
@Serializable
data class DeviceNoModel(
    var status: Int = 0,
    var no: String = ""
)
