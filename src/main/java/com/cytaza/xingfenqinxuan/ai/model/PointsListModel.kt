/*
 * Holds one page of points transaction history for kotlinx serialization; every property has a
 * default, so JSON keys that are absent decode as zero or empty.
 */
package com.cytaza.xingfenqinxuan.ai.model

import kotlinx.serialization.Serializable

@Serializable
data class PointsListModel(
    var totalCount: Int = 0,
    var pageSize: Int = 0,
    var totalPage: Int = 0,
    var currPage: Int = 0,
    var list: List<Points> = emptyList()
){
    /**
     * One points record, serialized by itself, listed under the page's list property.
     */
    @Serializable
    data class Points(
        var id: Int = 0, // 记录id
        var changeType: Int = 0, // 交易类型
        var changeTypeDesc: String = "", // 交易类型描述
        var changeAmount: Int = 0, // 积分变化
        var afterCredit: Int = 0, // 变更后积分
        var remark: String = "",
        var createTime: String = "" // 创建时间
    )
}
