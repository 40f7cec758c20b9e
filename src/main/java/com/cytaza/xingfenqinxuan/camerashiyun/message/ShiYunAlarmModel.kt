/*
 * A kotlinx.serialization model for one page of alarm records plus its paging counters; every
 * field has a default, so keys missing from the input decode to empty or zero values.
 */
package com.cytaza.xingfenqinxuan.camerashiyun.message

import kotlinx.serialization.Serializable

@Serializable
data class ShiYunAlarmModel(
    var records: List<Record> = emptyList(),
    var total: Int = 0,
    var size: Int = 0,
    var current: Int = 0,
    var searchCount: Boolean = false,
    var pages: Int = 0
) {
    /**
     * One alarm entry, nested so it serializes with the page; img, video and createTime stay as
     * raw strings with no parsing here.
     */
    @Serializable
    data class Record(
        var id: Int = 0,
        var deviceNo: String = "",
        var cardType: Int = 0,
        var supplierCode: Int = 0,
        var type: Int = 0,
        var img: String = "",
        var video: String = "",
        var remark: String = "",
        var createTime: String = ""
    )
}
