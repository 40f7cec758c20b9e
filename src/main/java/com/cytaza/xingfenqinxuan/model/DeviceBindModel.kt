package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

/**
 * @param initPackageType
 *  设备匹配安装包类型,默认值 0
 */
@Serializable
data class DeviceBindModel(
    var initPackageType: Int = 0
)
