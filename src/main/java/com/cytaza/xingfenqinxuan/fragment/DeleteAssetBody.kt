/*
 * Request body block that sends the device's numbers as the JSON field mobile.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.net.request.BodyRequest
import com.cytaza.xingfenqinxuan.model.DeviceModel

internal class DeleteAssetBody(
    private val model: DeviceModel
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json(
            "mobile" to model.numbers
        )
    }
}
