package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

/**
 * Marked for kotlinx.serialization so the plugin generates a serializer; only properties with
 * backing fields, private ones included, are encoded.
 */
@Serializable
class OrderDetailModel {

    /**
     * Nullable with a null default, so a missing key decodes as null.
     */
    private var createTime: String? = null

    /**
     * Every field has a default, so a payload missing any key still decodes; missing strings
     * become empty and missing numbers zero, which reads the same as an explicit empty or zero
     * value.
     */
    @Serializable
    data class Activity(
        var advertImg: String = "",
        var advertisementImg: String = "",
        var auxiliaryColor: String = "",
        var beginTime: String = "",
        var checkType: Int = 0,
        var claimFrequency: Int = 0,
        var createTime: String = "",
        var crowdType: Int = 0,
        var detailsImg: String = "",
        var eid: String = "",
        var eids: String = "",
        var endTime: String = "",
        var equityPid: Int = 0,
        var equityType: Int = 0,
        var figurePinfos: String = "",
        var giveMoney: Int = 0,
        var giveMoneyRechargeDay: Int = 0,
        var giveMoneyRuleType: Int = 0,
        var id: Int = 0,
        var link1: String = "",
        var link2: String = "",
        var mainColor: String = "",
        var mobiles: String = "",
        var msgOpen: Int = 0,
        var msgPushType: Int = 0,
        var `msgTemplate`: Int = 0,
        var name: String = "",
        var oprOldContent: String = "",
        var oprUsername: String = "",
        var orderBeginTime: String = "",
        var orderEndTime: String = "",
        var partakeNums: Int = 0,
        var pids: String = "",
        var rechargeMoney: Int = 0,
        var ruleInfo: String = "",
        var status: Int = 0,
        var tipImg: String = "",
        var tipJumpLink: String = "",
        var tipJumpType: Int = 0,
        var tipRule: Int = 0,
        var type: Int = 0,
        var updTime: String = "",
        var xcxImg: String = "",
        var xcxInfo: String = "",
        var xcxSite: String = "",
        var xcxTitle: String = ""
    )
}
