/*
 * Configures a JSON body holding the stored phone number and a fixed status of 1.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.net.request.BodyRequest
import com.cytaza.xingfenqinxuan.serialize.AppConfig

val shareRecordListBody: BodyRequest.() -> Unit = {
    json(
        "mobile" to AppConfig.phoneNumber,
        "status" to 1
    )
}
