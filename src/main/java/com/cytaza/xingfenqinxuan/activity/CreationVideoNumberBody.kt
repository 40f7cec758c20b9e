/*
 * Fills a request body with JSON asking for the first page, one item long.
 */
package com.cytaza.xingfenqinxuan.activity

import com.drake.net.request.BodyRequest

internal object CreationVideoNumberBody : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json("page" to 1, "pageSize" to 1)
    }
}
