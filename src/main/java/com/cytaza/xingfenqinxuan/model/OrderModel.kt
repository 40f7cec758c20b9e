/*
 * Holds one page of order records decoded with kotlinx.serialization. OrderModel carries the
 * paging counters and a list of Record entries, and each Record describes one order with its
 * product, payment, delivery and logistics data. Every property has a default, so an absent key
 * decodes to zero, false, an empty string or an empty list.
 */
package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderModel(
    var current: Int = 0,
    var pages: Int = 0,
    var records: List<Record> = listOf(),
    var searchCount: Boolean = false,
    var size: Int = 0,
    var total: Int = 0
) {
    /**
     * id is a Long while orderId, customerId and prodId are Ints, so only id holds values beyond
     * Int range; price fields such as payPrice stay Strings.
     */
    @Serializable
    data class Record(
        var activeTime: String = "",
        var address: String = "",
        var afterSaleSwitch: Int = 0,
        var createTime: String = "",
        var customerId: Int = 0,
        var deductionAmount: String = "",
        var deliverTime: String = "",
        var detailAddress: String = "",
        var getPhone: String = "",
        var goodsType: Int = 0,
        var id: Long = 0,
        var logisticsCompany: String = "",
        var logisticsCompanyCode: String = "",
        var mainImage: String = "",
        var mobile: String = "",
        var money: String = "",
        var orderId: Int = 0,
        var orderNumber: String = "",
        var orderStatus: Int = 0,
        var packageEndTime: String = "",
        var packageStartTime: String = "",
        var payPrice: String = "",
        var payTime: String = "",
        var pretyNumberRule: PretyNumberRule = PretyNumberRule(),
        var prodId: Int = 0,
        var prodName: String = "",
        var propertyType: Int = 0,
        var receiver: String = "",
        var resDesc: String = "",
        var status: Int = 0,
        var virtualIccid: String = "",
        var xcxActivitiesIdList: List<Int> = listOf(),
        var xcxProdId: Int = 0
    ) {
        /**
         * PretyNumberRule declares no properties and so keeps no data; its fields decode only if
         * the Json instance ignores unknown keys.
         */
        @Serializable
        class PretyNumberRule
    }
}
