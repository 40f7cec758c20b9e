package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Every property is non-null and has no default, so decoding fails if the payload omits any key or
 * sends null for it, unless the Json instance is configured otherwise.
 */
@Serializable
data class OrderDetailModel(
    val code: String,
    val message: String,
    val data: Data
) {
    @Serializable
    data class Data(
        // 捆绑销售列表
        val bundle_sales: List<Bundle_sales>,
        // 账单
        val billing: List<Billing>,
        @Contextual
        val gift: Any,
        // 退款列表
        val refunds: List<Refund>
    )
    @Serializable
    data class Bundle_sales(
        val OrderNumber: String
    )
    /**
     * Amounts such as payed_price, RefundAmount and renew_price are kept as strings exactly as
     * received, so arithmetic on them needs explicit parsing, while TotalAmount is an Int and
     * fails to decode if the payload sends a decimal or quoted value.
     */
    @Serializable
    data class Billing(
        val admin_id: Int,
        val admin_type: Int,
        val agency_end: String,
        val agency_name: String,
        val agent_id: Int,
        val agent_name: String,
        val ChargebackType: Int,
        val Currency: Int,
        val EndTime: String,
        val GoodsId: String,
        val GoodsName: String,
        val GoodsNum: Int,
        val IsReSell: Int,
        val IsReturn: Int,
        val is_appendix: Int,
        val is_change: Int,
        val is_of_customer: Int,
        val is_rebate: Int,
        val is_reclaim: Int,
        val is_renewal: Int,
        val is_rental: Int,
        val is_specified: Int,
        val OrderNumber: String,
        val payed_price: String,
        val paying_end: String,
        val PackageGoodsId: Int,
        val PackageName: String,
        val pay_order_num: String,
        val pay_type: Int,
        val PendingStatus: Int,
        val PendingTime: String,
        val place_order: String,
        val RefundAmount: String, // 退款金额
        val RefundState: Int,
        val RenewalPerformance: String,
        val renew_price: String,
        val RentalEndTime: String,
        val RentalStartTime: String,
        val state: Int,
        val StartTime: String,
        val superior_end: String,
        val TotalAmount: Int,
        val TransferPrice: String,
                // 活动
        val activity: Activity,
    )
    @Serializable
    data class Refund(
        val AsApplyResultTime: String,
        val AsApplyState: Int,
        val AsApplyTime: String,
        val AsEndTime: String,
        val AsNumber: Int,
        val AsState: Int,
        val AsSubmitTime: String,
        val AsType: Int,
        val FeedBack: String,
        val GoodsNumber: Int,
        val InspectTime: String,
        val LogisticsNumber: String,
        val LogisticsState: Int,
        val MaterialName: String,
        val RefundAmount: String,
        val RefundNo: String,
        val RefundState: Int,
        val RefundTaxFee: Int,
        val RefundTime: String,
        val Reply: String,
        val SerialNumber: Int,
        val WarehouseReceiptTime: String,
    )
    @Serializable
    data class Activity(
        val sign_bonus: String, // 客户签收奖金
        val activity_end_time: String,
        val begin_time: String,
        val end_time: String,
        val activity_id: Int,
        val overdue: Int,
        val real_price: String,
        val buy_end: Int,
        val bonus_money: String,
        val overdue_bonus: String,
        val activity_name: String,
        val activity_type_name: String,
        val really_buy_sku: Int,
        val shouldbe_buy_sku: Int,
        val pending_money: String,
        val admin_id: Int,
        val admin_type: Int,
        val agent_id: Int,
        val agent_type: Int,
        val admin_role_name: String,
        val agent_role_name: String,
        val agent_real_role_name: String,
        val agent_real_start_name: String,
        val agent_real_role_id: Int,
        val super_customer_admin_id: Int,
        val super_customer_agent_id: Int,
        val super_customer_reward_money: String,
        val super_agent_agency_money: String,
        val super_agent_pending_money: String,
        val create_time: String,
        val update_time: String,
        val super_agent_admin_id: Int,
        val remark: String,
        val super_agent_agent_id: Int,
        val agency_end: String,
        val super_customer_buy_end: Int,
        val paying_end: String,
        val superior_end: String,
        val status: Int,
        val is_settled: Int,
        val is_deleted: Int,
        val settle_time: String,
        val settle_money: String,
        val agency_name: String,
        val agent_name: String,
        val order_number: String,
    )
    /**
     * Activity_reward and its two nested types are not referenced by Data, Billing or Activity
     * here, so they are decoded only where some other code names them explicitly.
     */
    @Serializable
    data class Activity_reward(
        val super_customer: Activity_Super_customer,
        val super_agent: Activity_Super_agent,
        val pending_money: String,
        val admin_id: Int,
        val admin_role_name: String,
        val admin_type: Int,
        val agent_id: Int,
        val agent_role_name: String,
        val agent_type: Int,
        val agent_real_role_name: String,
        val agent_real_role_id: Int,
        val agent_real_start_name: String,
    )
    @Serializable
    data class Activity_Super_customer(
        val admin_id: Int,
        val agent_id: Int,
        val buy_end: Int,
        val reward_money: String,
    )
    /**
     * agency_end is an Int here but a String in Billing and Activity, so the same key name maps to
     * different JSON types depending on the enclosing object.
     */
    @Serializable
    data class Activity_Super_agent(
        val admin_id: Int,
        val agency_end: Int,
        val agency_money: String,
        val agent_id: Int,
        val pending_money: String,
    )
}
