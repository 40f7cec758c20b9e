/*
 * Holds one page of messages decoded with kotlinx.serialization, with paging counters alongside
 * the list; every property has a default, so keys missing from the input decode to zero, an empty
 * string or an empty list.
 */
package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageDetailModel(
    var currPage: Int = 0,
    var list: List<Message> = listOf(),
    var pageSize: Int = 0,
    var totalCount: Int = 0,
    var totalPage: Int = 0
) {
    @Serializable
    data class Message(
        var appMsgType: Int = 0,
        var content: String = "",
        var createTime: String = "",
        var devcieNo: String = "",
        var id: Int = 0,
        var innerMsgType: Int = 0,
        var mobile: String = "",
        var param: String = "",
        var pushResult: String = "",
        var pushStatus: Int = 0,
        var pushTime: String = "",
        var readStatus: Int = 0,
        var readTime: String = "",
        var title: String = "",
        var updateTime: String = ""
    )
}
