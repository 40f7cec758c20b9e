/*
 * Builds a request configurator that posts the supplied content as JSON under "content".
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.net.request.BodyRequest

inline fun qrCodeContentBody(
    crossinline content: () -> String?,
): BodyRequest.() -> Unit = {
    json("content" to content())
}
