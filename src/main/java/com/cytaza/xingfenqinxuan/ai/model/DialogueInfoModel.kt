/*
 * Holds one serializable dialogue record and maps it to a category code from its role and
 * contentType. dataType checks the predicates in order, so a "user" role yields 1 whatever its
 * contentType is.
 */
package com.cytaza.xingfenqinxuan.ai.model

import kotlinx.serialization.Serializable

@Serializable
data class DialogueInfoModel (
    var content : String = "",
    var contentType : Int = 0,
    var createTime : String = "",
    var id : Int = 0,
    var mediaUrls : List<String> = emptyList(),
    var inputImageUrls : String = "",
    var role : String = "",
    var taskId : Int = 0,
    var taskStatus : Int = 0,
)   {

    fun isUserMessage():Boolean{
        return role == "user"
    }

    fun isAiImages():Boolean{
        return role == "assistant" && contentType == 2
    }

    fun isAiVideo():Boolean{
        return role == "assistant" && contentType == 3
    }

    fun isAiText():Boolean{
        return role == "assistant" && content.isNotEmpty() && contentType == 1
    }

    fun dataType():Int {
        return when {
            isUserMessage() -> {
                1
            }
            isAiText() -> {
                2
            }
            isAiImages() -> {
                3
            }
            isAiVideo() -> {
                4
            }
            else -> {
                // Anything unmatched also yields 2, the AI-text code: for example, an assistant
                // record with contentType 1 and empty content, or an unknown role.
                2
            }
        }
    }


}
