/*
 * Builds a configurator sending the first device's iccid as "sn"; an empty list throws when it
 * runs.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.net.request.BodyRequest
import com.cytaza.xingfenqinxuan.model.DeviceModel
import java.util.ArrayList

 inline fun tokenModelBody(
    crossinline shiyunList: () -> ArrayList<DeviceModel>,
): BodyRequest.() -> Unit = {
    json("sn" to shiyunList()[0].iccid)
}
