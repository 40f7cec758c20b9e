package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

/**
 * Every outer property lacks a default, so kotlinx.serialization fails decoding when any one is
 * absent from the payload; Activity instead defaults every field, so a sparse activity entry still
 * decodes to empty strings and zeros.
 */
@Serializable
data class OrderDetailModel constructor(
    val activeTime: String,
    val activities: MutableList<Activity>,
    val address: String,
    val afterSaleSwitch: Int,
    val attribution: String,
    val cancelTime: String,
    val checkImgList: List<CheckImg>,
    val createTime: String,
    val deductionAmount: String,
    val deliverTime: String,
    val detailAddress: String,
    val finishTime: String,
    val getPhone: String,
    val goodsType: Int,
    val logisticsCompany: String,
    val logisticsCompanyCode: String,
    val mainImage: String,
    val mobile: String,
    val money: String,
    val orderNumber: String,
    val orderStatus: Int,
    val packageEndTime: String,
    val packageStartTime: String,
    val payOrderNumber: String,
    val payPrice: String,
    val payTime: String,
    val pretyNumberRule: PretyNumberRule,
    val prodName: String,
    val prodId: Int,
    val propertyType: Int,
    val receiver: String,
    val refundTime: String,
    val resDesc: String
) {

    /**
     * 订单活动
     */
        @Serializable
        data class Activity constructor (
        val advertImg: String = "",
        val advertisementImg: String = "",
        val auxiliaryColor: String = "",
        val beginTime: String = "",
        val checkType: Int = 0,
        val claimFrequency: Int = 0,
        val createTime: String = "",
        val crowdType: Int = 0,
        val detailsImg: String = "",
        val eid: String = "",
        val eids: String = "",
        val endTime: String = "",
        val equityPid: Int = 0,
        val equityType: Int = 0,
        val figurePinfos: String = "",
        val giveMoney: Int = 0,
        val giveMoneyRechargeDay: Int = 0,
        val giveMoneyRuleType: Int = 0,
        val id: Int = 0,
        val link1: String = "",
        val link2: String = "",
        val mainColor: String = "",
        val mobiles: String = "",
        val msgOpen: Int = 0,
        val msgPushType: Int = 0,
        val msgTemplate: Int = 0,
        val name: String = "",
        val oprOldContent: String = "",
        val oprUsername: String = "",
        val orderBeginTime: String = "",
        val orderEndTime: String = "",
        val partakeNums: Int = 0,
        val pids: String = "",
        val rechargeMoney: Int = 0,
        val ruleInfo: String = "",
        val status: Int = 0,
        val tipImg: String = "",
        val tipJumpLink: String = "",
        val tipJumpType: Int = 0,
        val tipRule: Int = 0,
        val type: Int = 0,
        val updTime: String = "",
        val xcxImg: String = "",
        val xcxInfo: String = "",
        val xcxSite: String = "",
        val xcxTitle: String = ""
        )
}
