/*
 * Holds one device record in a mutable data class that kotlinx.serialization can encode and
 * decode, and that Java serialization can also carry.
 */
package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding fills in any missing key, and the class also gets a
 * no-argument constructor; an empty JSON object gives id 0, cameraType 1 and a new
 * CameraInfoModel.
 */
@Serializable
data class DeviceModel(
    var activateTime: String = "",
    var detailImg: String = "",
    var factory:Int = 0,
    var flow: Double = 0.0,
    var havaBasePackage: Int = 0,
    var id: Int = 0,
    var leftFlow: String = "",
    var limitFlag: Int = 0,
    var name: String = "",
    var nickName: String = "",
    var numbers: String = "",
    var numbersEncry: String = "",
    var orderId: Int = 0,
    var pname: String = "",
    var realNameStatus: String = "",
    var type: Int = 0,
    var virtualIccid: String = "",
    var wallet: Double = 0.0,
    var workStatus: String = "",
    var yysType: Int = 0,//运营商类型
    var assetType: Int = 0,
    var passWord: String = "",
    var iccid: String = "",
    var sharePermission: Int = 0,
    var msgType: Int = 0,
    var packageEndTime: String = "",
    var lastPackageEndTime: String = "",
    var mainAccountMobile: String = "",
    var cameraType: Int = 1,
    var supplierCode: Int = 0,
    var packageListFlag: Int = 0,
    var packageListFlagUrl: String = "",
    var supplierApiType: String = "",
    var jumpUrl: String = "",
    var cameraInfo: CameraInfoModel = CameraInfoModel()
) : java.io.Serializable {

}
