package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode a payload missing any field; a
 * missing string becomes "", a missing number 0, a missing list empty. Amounts and times are kept
 * as strings, so they must be parsed before any arithmetic or comparison.
 */
@Serializable
class OrderDetailModel(
    var activeTime: String = "",
    var activities: List<Activity> = emptyList(),
    var address: String = "",
    var afterSaleSwitch: Int = 0,//是否可以售后
    var attribution: String = "",//归属地
    var cancelTime: String = "",//取消订单时间
    var checkImgList: List<CheckImg> = emptyList(),
    var createTime: String = "",
    var deductionAmount: String = "",//优惠金额
    var deliverTime: String = "",
    var detailAddress: String = "",
    var finishTime: String = "",
    var getPhone: String = "",
    var goodsType: Int = 0,//商品类型
    var logisticsCompany: String = "",
    var logisticsCompanyCode: String = "",
    var mainImage: String = "",
    var mobile: String = "",
    var money: String = "",
    var orderNumber: String = "",
    var orderStatus: Int = 0,//订单状态
    var packageEndTime: String = "",
    var packageStartTime: String = "",
    var payOrderNumber: String = "",
    var payPrice: String = "",
    var payTime: String = "",
    var pretyNumberRule: PretyNumberRule = PretyNumberRule(),//靓号规则
    var prodName: String = "",
    var prodId: Int = 0,
    var propertyType: Int = 0,//号码属性
    var receiver: String = "",
    var refundTime: String = "",
    var resDesc: String = "",
)
