/*
 * Request body builder that sends only genType 2 as JSON.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.request.BodyRequest

internal object ModelListBlock : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json("genType" to 2)
    }
}
