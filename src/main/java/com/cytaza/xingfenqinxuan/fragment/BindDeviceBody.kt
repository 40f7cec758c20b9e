/*
 * Copies cardType and deviceNo from a QRCodeDeviceInfoModel into the JSON body under the keys type
 * and deviceNo.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.net.request.BodyRequest
import com.cytaza.xingfenqinxuan.model.QRCodeDeviceInfoModel

internal class BindDeviceBody(
    private val model: QRCodeDeviceInfoModel
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json(
            "type" to model.cardType,
            "deviceNo" to model.deviceNo,
        )
    }
}
