package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The activity field has no default, so it must be present when decoding. Inside Activity every
 * field defaults to an empty string or 0, so a missing key decodes to that value. Those defaults
 * are therefore indistinguishable from a real "" or 0 sent by the server.
 */
@Serializable
data class OrderDetailModel(
    val activity: Activity,
)
{
    // Settings of the activity attached to the order.
    @Serializable
    data class Activity(
        @SerialName("advert_img")
        var advertImg: String = "",
        @SerialName("advertisement_img")
        var advertisementImg: String = "",
        @SerialName("auxiliary_color")
        var auxiliaryColor: String = "",
        @SerialName("begin_time")
        var beginTime: String = "",
        @SerialName("check_type")
        var checkType: Int = 0,
        @SerialName("claim_frequency")
        var claimFrequency: Int = 0,
        @SerialName("create_time")
        var createTime: String = "",
        @SerialName("crowd_type")
        var crowdType: Int = 0,
        @SerialName("details_img")
        var detailsImg: String = "",
        @SerialName("eid")
        var eid: String = "",
        @SerialName("eids")
        var eids: String = "",
        @SerialName("end_time")
        var endTime: String = "",
        @SerialName("equity_pid")
        var equityPid: Int = 0,
        @SerialName("equity_type")
        var equityType: Int = 0,
        @SerialName("figure_pinfos")
        var figurePinfos: String = "",
        @SerialName("give_money")
        var giveMoney: Int = 0,
        @SerialName("give_money_recharge_day")
        var giveMoneyRechargeDay: Int = 0,
        @SerialName("give_money_rule_type")
        var giveMoneyRuleType: Int = 0,
        @SerialName("id")
        var id: Int = 0,
        @SerialName("link_1")
        var link1: String = "",
        @SerialName("link_2")
        var link2: String = "",
        @SerialName("main_color")
        var mainColor: String = "",
        @SerialName("mobiles")
        var mobiles: String = "",
        @SerialName("msg_open")
        var msgOpen: Int = 0,
        @SerialName("msg_push_type")
        var msgPushType: Int = 0,
        @SerialName("msg_template")
        var msgTemplate: Int = 0,
        @SerialName("name")
        var name: String = "",
        @SerialName("opr_old_content")
        var oprOldContent: String = "",
        @SerialName("opr_username")
        var oprUsername: String = "",
        @SerialName("order_begin_time")
        var orderBeginTime: String = "",
        @SerialName("order_end_time")
        var orderEndTime: String = "",
        @SerialName("partake_nums")
        var partakeNums: Int = 0,
        @SerialName("pids")
        var pids: String = "",
        @SerialName("recharge_money")
        var rechargeMoney: Int = 0,
        @SerialName("rule_info")
        var ruleInfo: String = "",
        @SerialName("status")
        var status: Int = 0,
        @SerialName("tip_img")
        var tipImg: String = "",
        @SerialName("tip_jump_link")
        var tipJumpLink: String = "",
        @SerialName("tip_jump_type")
        var tipJumpType: Int = 0,
        @SerialName("tip_rule")
        var tipRule: Int = 0,
        @SerialName("type")
        var type: Int = 0,
        @SerialName("upd_time")
        var updTime: String = "",
        @SerialName("xcx_img")
        var xcxImg: String = "",
        @SerialName("xcx_info")
        var xcxInfo: String = "",
        @SerialName("xcx_site")
        var xcxSite: String = "",
        @SerialName("xcx_title")
        var xcxTitle: String = "",
    )


    /**
     * These four are not constructor parameters, so no copy(), equals or toString of this data
     * class covers them. Reading any of them before it is assigned throws
     * UninitializedPropertyAccessException. This createTime is separate from Activity.createTime.
     */
    private lateinit var createTime: String
    private lateinit var no_id: String
    private lateinit var select_time: String
    private lateinit var update_time: String

}
