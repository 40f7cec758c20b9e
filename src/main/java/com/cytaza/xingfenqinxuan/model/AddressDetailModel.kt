package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

/**
 * Serialized with kotlinx.serialization; every field has a default, so keys absent from the input
 * decode to 0 or an empty string.
 */
@Serializable
data class AddressDetailModel(
    var id: Int = 0,
    var consigneeName: String = "",//收货人
    var consigneeTel: String = "",//收货人手机
    var area: String = "",//收货人地址
    var detailedAddress: String = "",//收货人详细地址
    var provinceCode: String = "",//省编码
    var cityCode: String = "",//市编码
    var areaCode: String = "",//区编码
    var postalCode: String = "",//邮政编码
    var defaultSet: Int = 0,//默认设置
    var commonUseStauts: Int = 0//备用选项 默认0
)
