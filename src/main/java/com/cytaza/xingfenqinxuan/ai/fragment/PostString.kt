/*
 * Sends a post request with an optional tag and body block, and suspends until the response
 * arrives as a String.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.coroutineScope

suspend fun postString(
    url: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): String {
    return coroutineScope { Post<String>(url, tag, block).await() }
}
