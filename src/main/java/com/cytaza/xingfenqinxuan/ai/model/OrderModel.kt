package com.cytaza.xingfenqinxuan.ai.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding never fails on a missing key; absent values become empty
 * or zero.
 */
@Serializable
data class OrderModel(
    var createTime: String = "", // 创建时间
    var creditGranted: Int = 0, // 赠送额度
    var id: Int = 0, // 订单ID
    var orderNo: String = "", // 订单号
    var packageId: Int = 0, // 套餐ID
    var packageName: String = "", // 套餐名称
    var payAmount: Float = 0f, // 实付金额
    var payStatus: Int = 0, // 支付状态
    var payStatusDesc: String = "", // 支付状态描述
    var payTime: String = "", // 支付时间
    var payType: String = "", // 支付方式
    var thirdTradeNo: String = "", // 第三方交易号
    var totalAmount: Float = 0f // 总金额
)
