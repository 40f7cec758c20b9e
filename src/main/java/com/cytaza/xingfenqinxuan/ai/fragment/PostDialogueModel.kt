/*
 * Sends a post request and suspends until its response is converted into a DialogueModel.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.cytaza.xingfenqinxuan.ai.model.DialogueModel
import kotlinx.coroutines.coroutineScope

suspend fun postDialogueModel(
    url: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): DialogueModel {
    // The coroutineScope call returns only after await finishes, and await rethrows any request
    // failure.
    return coroutineScope { Post<DialogueModel>(url, tag, block).await() }
}
