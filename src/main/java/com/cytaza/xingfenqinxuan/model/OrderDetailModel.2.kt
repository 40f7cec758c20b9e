package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

// This file is an excerpt of the OrderDetailModel class. It holds the order detail
// fields, their constructor defaults, and the accessors that go with them.
// Members used here but declared in other parts of the class:
//   class Activity
//   class CheckImg
//   class PretyNumberRule
@Serializable
data class OrderDetailModel(
    var activeTime: String = "", // 激活时间
    var activities: List<Activity> = emptyList(),
    var address: String = "", // 收货地址
    var afterSaleSwitch: Int = 0,
    var attribution: String = "",
    var cancelTime: String = "",
    var checkImgList: List<CheckImg> = emptyList(),
    var createTime: String = "",
    var deductionAmount: String = "", // 抵扣金额
    var deliverTime: String = "",
    var detailAddress: String = "",
    var finishTime: String = "",
    var getPhone: String = "",
    var goodsType: Int = 0,
    var logisticsCompany: String = "",
    var logisticsCompanyCode: String = "", // 物流公司编号
    var mainImage: String = "", // 靓号主图
    var mobile: String = "",
    var money: String = "", // 订单金额
    var orderNumber: String = "",
    var orderStatus: Int = 0, // 订单状态
    var packageEndTime: String = "",
    var packageStartTime: String = "",
    var payOrderNumber: String = "", // 支付单号
    var payPrice: String = "",
    var payTime: String = "", // 支付时间
    var pretyNumberRule: PretyNumberRule = PretyNumberRule(),
    var prodName: String = "",
    var prodId: Int = 0,
    var propertyType: Int = 0,
    var receiver: String = "",
    var refundTime: String = "",
    var resDesc: String = "", // 审核原因汇总
)
