/*
 * Puts the card number into the JSON request body under the key deviceNo.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.net.request.BodyRequest

internal class AddCardBody(
    private val cardNo: String
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json(
            "deviceNo" to cardNo,
        )
    }
}
