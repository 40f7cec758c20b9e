/*
 * Holds one page of work entries plus a total count; every field has a default, so
 * kotlinx.serialization fills in any keys that are missing.
 */
package com.cytaza.xingfenqinxuan.ai.model

import kotlinx.serialization.Serializable

@Serializable
data class CreationListModel(
    var list: List<WorkList> = emptyList(),
    var total: Int = 0
){
    /**
     * Also implements java.io.Serializable, so entries can pass through Java object serialization
     * as well as kotlinx.serialization.
     */
    @Serializable
    data class WorkList(
        var messageId: Int = 0,
        var sessionId: Int = 0,
        var content : String = "",
        var mediaUrls : String = "",
        var taskId : Int = 0,
        var createTime : String = "",
        var isSelected : Boolean = false
    ): java.io.Serializable

}
