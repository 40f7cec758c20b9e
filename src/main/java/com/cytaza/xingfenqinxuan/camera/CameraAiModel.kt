package com.cytaza.xingfenqinxuan.camera

import kotlinx.serialization.Serializable

/**
 * 摄像头AI模型信息
 */
@Serializable
data class CameraAiModel(
    /**设备号*/
    var deviceNo: String = "",
    /**设备sn*/
    var sn: String = "",
    /**设备名称*/
    var nickName: String = "",
    /**是否开通付费包服务*/
    var orderPackageExistFlag: Int = 0,
    /**规格类型*/
    var specType: Int = 0,
    /**套包列表*/
    var packageOrder: List<PackageOrder> = emptyList(),
) {

    /**
     * 套包服务信息
     */
    @Serializable
    data class PackageOrder(
        /**设备号*/
        var deviceNo: String = "",
        /**设备sn*/
        var sn: String = "",
        /**设备名称*/
        var nickName: String = "",
        /**套包名称*/
        var packageName: String = "",
        /**有效开始时间*/
        var packageStartTime: String = "",
        /**有效结束时间*/
        var packageEndTime: String = "",
        /**规格类型*/
        var specType: Int = 0,
    )
}
