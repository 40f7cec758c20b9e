package com.cytaza.xingfenqinxuan.ai.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization can decode a payload that omits any of them;
 * absent fields read as zero, empty string or empty list.
 */
@Serializable
data class AiCreationTaskModel(
    var apiTaskId: Int = 0,         // API 侧的任务 ID
    var callbackTime: String = "",  // 回调时间
    var createTime: String = "",    // 任务创建时间
    var creditCost: Int = 0,        // 任务花费的积分
    var errorMsg: String = "",      // 错误信息
    var id: Int = 0,
    var rawResponse: String = "",   // 原始响应数据
    var resultData: String = "",    // 结果文本
    var resultUrls: List<String> = emptyList(), // 结果链接
    var status: Int = 0,            // 任务状态
    var statusDesc: String = "",    // 状态描述
    var taskUuid: String = ""       // 任务唯一 UUID
)
