/*
 * Holds one page of address records, with paging counts beside them, for encoding and decoding
 * with kotlinx.serialization.
 */
package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON key that is absent decodes to 0, false or an empty list
 * instead of failing.
 */
@Serializable
data class AddressModel(
    var records: List<Record> = listOf(),
    var total: Int = 0,
    var size: Int = 0,
    var current: Int = 0,
    var searchCount: Boolean = false,
    var pages: Int = 0
){
    /**
     * Record must itself be serializable so that the records list can be encoded or decoded.
     */
    @Serializable
    data class Record(
        var id: Int = 0,
        var customerId: String = "",
        var openid: String = "",
        var consigneeName: String = "",
        var consigneeTel: String = "",
        var area: String = "",
        var detailedAddress: String = "",
        var provinceCode: String = "",
        var cityCode: String = "",
        var areaCode: String = "",
        var postalCode: String = "",
        var defaultSet: Int = 0,
        var deleted: Int = 0,
        var createTime: String = "",
        var updateTime: String = "",
        var commonUseStauts: Int = 0
    )
}
