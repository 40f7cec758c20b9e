/*
 * Request body block that puts the device's virtualIccid into the JSON field deviceNo.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.net.request.BodyRequest
import com.cytaza.xingfenqinxuan.model.DeviceModel

internal class DeviceNoBody(
    private val model: DeviceModel
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json(
            "deviceNo" to model.virtualIccid
        )
    }
}
