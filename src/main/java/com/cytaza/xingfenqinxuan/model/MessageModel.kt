package com.cytaza.xingfenqinxuan.model

import kotlinx.serialization.Serializable

/**
 * One row of app/msg/appMsgPreview: the latest message of a type and its unread count.
 */
@Serializable
data class MessageModel(
    var appMsgType: Int = 0,
    var id: Int = 0,
    var innerMsgType: Int = 0,
    var content: String = "",
    var readStatus: Int = 0,
    var title: String = "",
    var pushTime: String = "",
    var createTime: String = "",
    var noReadNum: Int = 0
)
