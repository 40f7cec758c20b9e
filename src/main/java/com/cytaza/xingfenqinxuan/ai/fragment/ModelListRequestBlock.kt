/*
 * Fills a request body with genType 3 only and sends no model id.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.request.BodyRequest

internal object ModelListRequestBlock : Function1<BodyRequest, Unit> {
    override fun invoke(body: BodyRequest) {
        body.json("genType" to 3)
    }
}
