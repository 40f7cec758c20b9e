/*
 * Wraps two device lookups as suspend calls that post to the server and await the parsed list.
 */
package com.cytaza.xingfenqinxuan.net

import com.drake.net.Post
import com.cytaza.xingfenqinxuan.camera.AIEntranceModle
import com.cytaza.xingfenqinxuan.model.DeviceModel
import kotlinx.coroutines.coroutineScope

object HttpUtils {

    suspend fun getDevInfo(devNo: String): List<DeviceModel> = coroutineScope {
        Post<List<DeviceModel>>(Api.DEVICE_LIST) { //请求网址
            // The device number is sent under the JSON key mobile.
            json("mobile" to devNo)
        }.await()
    }

    suspend fun getAIPackageEntrance(deviceNo: String): List<AIEntranceModle> = coroutineScope {
        // Here the device number goes in the URL path instead.
        Post<List<AIEntranceModle>>("new/iot/getAiEntranceByDeviceNo/$deviceNo").await() //请求网址
    }
}
