/*
 * Puts the given code string into the JSON request body under the key code.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.net.request.BodyRequest

internal class CheckQrCodeStatusBody(
    private val code: String
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json(
            "code" to code,
        )
    }
}
