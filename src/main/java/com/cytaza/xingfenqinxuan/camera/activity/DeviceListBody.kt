/*
 * Fills a request body with JSON whose single "mobile" field comes from the intent's "deviceNo"
 * extra, which is null when that extra is absent.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import com.drake.net.request.BodyRequest

internal class DeviceListBody(private val activity: CameraMonitorActivity) : (BodyRequest) -> Unit {
    override fun invoke(body: BodyRequest) {
        body.json(
                "mobile" to activity.intent.getStringExtra("deviceNo")
        )
    }
}
