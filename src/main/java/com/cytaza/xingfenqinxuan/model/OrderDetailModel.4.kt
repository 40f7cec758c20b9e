package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

/**
 * Plain class with all fields defaulted, so kotlinx.serialization can build it when a key is
 * missing from the payload; every property is private, so values are only reachable through
 * serialization.
 */
@Serializable
class OrderDetailModel {
    /**
     * Defaults to an empty string rather than null, so an absent createTime decodes without error.
     */
    private var createTime: String = ""

    /**
     * Nested but not inner, so it serializes on its own and holds no reference to an
     * OrderDetailModel instance.
     */
    @Serializable
    class Activity(
        private var advertImg: String = "",// 广告页图片（首页）
        private var advertisementImg: String = "",// 广告页图片（详情页）
        private var auxiliaryColor: String = "",// 辅助色
        private var beginTime: String = "",// 开始时间--有效时间
        private var checkType: Int = 0,// 审核开关：1开启 0关闭
        private var claimFrequency: Int = 0,// 活动领取券频次: 0不限制 1一次 2一天
        private var createTime: String = "",// 创建时间
        private var crowdType: Int = 0,// 活动人群类型; 0所有 1新用户 2老用户
        private var detailsImg: String = "",// 活动详情页产品图片
        private var eid: String = "",// 企业id
        private var eids: String = "",// 投放指定企业
        private var endTime: String = "",// 结束时间--有效时间
        private var equityPid: Int = 0,// 指定权益产品id
        private var equityType: Int = 0,// 权益内容 1人群定向 2会员奖励 3定向模板 4变量码 5-无内容
        private var figurePinfos: String = "",// 人物画像产品ids，多个以','号分隔
        private var giveMoney: Int = 0,// 送声音次数
        private var giveMoneyRechargeDay: Int = 0,// 领取赠送充值金额的时间
        private var giveMoneyRuleType: Int = 0,// 活动规则说明配置类型 1自定义 2使用默认
        private var id: Int = 0,// 主键id
        private var link1: String = "",// 作品集供你参考跳转链接
        private var link2: String = "",// 影视模板跳转链接
        private var mainColor: String = "",// 主体色
        private var mobiles: String = "",// 白名单指定手机号码
        private var msgOpen: Int = 0,// 短信开关：0否 1是
        private var msgPushType: Int = 0,// 短信类型: 1活动短信 2模板短信
        private var msgTemplate: Int = 0,// 模板短信template id
        private var name: String = "",// 活动名称
        private var oprOldContent: String = "",// 操作原始内容
        private var oprUsername: String = "",// 操作账户
        private var orderBeginTime: String = "",// 开始时间--订单合同时间
        private var orderEndTime: String = "",// 结束时间--订单合同时间
        private var partakeNums: Int = 0,// 参与次数限制：1-1次 2-2次 3-3次 0无限制
        private var pids: String = "",// 活动指定产品查看名称
        private var rechargeMoney: Int = 0,// 完成充值自动送声音，单次最小充值金额
        private var ruleInfo: String = "",// 活动规则说明
        private var status: Int = 0,// 活动类型 0其他 1最新 2热门 3即将结束 4限时活动
        private var tipImg: String = "",// 领取提示图片
        private var tipJumpLink: String = "",// 跳转链接
        private var tipJumpType: Int = 0,// 跳转链接领取提示图：1 save 保存图片 2 link 链接跳转
        private var tipRule: Int = 0,// 领取提示类型 1自定义 2使用默认
        private var type: Int = 0,// 指定类型: 1-指定权益/内容 2-白名单/指定 1指定企业 4 不选白名单
        private var updTime: String = "",// 更新时间
        private var xcxImg: String = "",// 小程序二维码
        private var xcxInfo: String = "",// 小程序文字介绍
        private var xcxSite: String = "",// 跳转链接小程序原始ID
        private var xcxTitle: String = ""// 跳转链接小程序页面路径
    )
}
