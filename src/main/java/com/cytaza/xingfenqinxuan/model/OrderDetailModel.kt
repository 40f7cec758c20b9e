package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode a payload missing any field; a
 * missing string becomes "", a missing number 0, a missing list empty. Amounts and times are kept
 * as strings, so they must be parsed before any arithmetic or comparison.
 */
@Serializable
class OrderDetailModel(
    var activeTime: String = "", // 激活时间
    var activities: List<Activity> = emptyList(),
    var address: String = "", // 收货地址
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
    var logisticsCompanyCode: String = "", // 物流公司编号
    var mainImage: String = "", // 靓号主图
    var mobile: String = "",
    var money: String = "", // 订单金额
    var orderNumber: String = "",
    var orderStatus: Int = 0,//订单状态
    var packageEndTime: String = "",
    var packageStartTime: String = "",
    var payOrderNumber: String = "", // 支付单号
    var payPrice: String = "",
    var payTime: String = "", // 支付时间
    var pretyNumberRule: PretyNumberRule = PretyNumberRule(),//靓号规则
    var prodName: String = "",
    var prodId: Int = 0,
    var propertyType: Int = 0,//号码属性
    var receiver: String = "",
    var refundTime: String = "",
    var resDesc: String = "", // 审核原因汇总
) {

    /**
     * 订单活动
     */
    @Serializable
    data class Activity(
        var advertImg: String = "",// 广告页图片（首页）
        var advertisementImg: String = "",// 广告页图片（详情页）
        var auxiliaryColor: String = "",// 辅助色
        var beginTime: String = "",// 开始时间--有效时间
        var checkType: Int = 0,// 审核开关：1开启 0关闭
        var claimFrequency: Int = 0,// 活动领取券频次: 0不限制 1一次 2一天
        var createTime: String = "",// 创建时间
        var crowdType: Int = 0,// 活动人群类型; 0所有 1新用户 2老用户
        var detailsImg: String = "",// 活动详情页产品图片
        var eid: String = "",// 企业id
        var eids: String = "",// 投放指定企业
        var endTime: String = "",// 结束时间--有效时间
        var equityPid: Int = 0,// 指定权益产品id
        var equityType: Int = 0,// 权益内容 1人群定向 2会员奖励 3定向模板 4变量码 5-无内容
        var figurePinfos: String = "",// 人物画像产品ids，多个以','号分隔
        var giveMoney: Int = 0,// 送声音次数
        var giveMoneyRechargeDay: Int = 0,// 领取赠送充值金额的时间
        var giveMoneyRuleType: Int = 0,// 活动规则说明配置类型 1自定义 2使用默认
        var id: Int = 0,// 主键id
        var link1: String = "",// 作品集供你参考跳转链接
        var link2: String = "",// 影视模板跳转链接
        var mainColor: String = "",// 主体色
        var mobiles: String = "",// 白名单指定手机号码
        var msgOpen: Int = 0,// 短信开关：0否 1是
        var msgPushType: Int = 0,// 短信类型: 1活动短信 2模板短信
        var msgTemplate: Int = 0,// 模板短信template id
        var name: String = "",// 活动名称
        var oprOldContent: String = "",// 操作原始内容
        var oprUsername: String = "",// 操作账户
        var orderBeginTime: String = "",// 开始时间--订单合同时间
        var orderEndTime: String = "",// 结束时间--订单合同时间
        var partakeNums: Int = 0,// 参与次数限制：1-1次 2-2次 3-3次 0无限制
        var pids: String = "",// 活动指定产品查看名称
        var rechargeMoney: Int = 0,// 完成充值自动送声音，单次最小充值金额
        var ruleInfo: String = "",// 活动规则说明
        var status: Int = 0,// 活动类型 0其他 1最新 2热门 3即将结束 4限时活动
        var tipImg: String = "",// 领取提示图片
        var tipJumpLink: String = "",// 跳转链接
        var tipJumpType: Int = 0,// 跳转链接领取提示图：1 save 保存图片 2 link 链接跳转
        var tipRule: Int = 0,// 领取提示类型 1自定义 2使用默认
        var type: Int = 0,// 指定类型: 1-指定权益/内容 2-白名单/指定 1指定企业 4 不选白名单
        var updTime: String = "",// 更新时间
        var xcxImg: String = "",// 小程序二维码
        var xcxInfo: String = "",// 小程序文字介绍
        var xcxSite: String = "",// 跳转链接小程序原始ID
        var xcxTitle: String = ""// 跳转链接小程序页面路径
    )

    @Serializable
    data class CheckImg(
        var checkStatus: Int = 0,
        var id: Int = 0,
        var img: String = ""
    )
    @Serializable
    class PretyNumberRule
}
