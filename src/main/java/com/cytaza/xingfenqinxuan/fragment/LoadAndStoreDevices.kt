package com.cytaza.xingfenqinxuan.fragment

import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.net.Api
import kotlinx.coroutines.CoroutineScope

// Fetches the device list from the network and stores the response in the cache.
internal suspend fun CoroutineScope.loadAndStoreDevices(fragment: HomeFragment, type: List<Int>) {
    Post<MutableList<DeviceModel>>(Api.DEVICE_LIST) {
        // WRITE mode still hits the network and saves the response, so the later READ-only call
        // with the same typeList can find it.
        cacheMode = CacheMode.WRITE
        json(
            "typeList" to type
        )
    }.await().run {
        // Passes the list with the default flag, unlike the cached path which passes false.
        fragment.deviceData(this)
    }
}
