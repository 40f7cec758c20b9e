/*
 * Requests the device list for the given type list in read-cache mode and passes the decoded list
 * to the fragment's deviceData.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.net.Api
import kotlinx.coroutines.CoroutineScope

// Reads the device list from the cache only.
internal suspend fun CoroutineScope.loadCachedDevices(fragment: HomeFragment, type: List<Int>) {
    Post<MutableList<DeviceModel>>(Api.DEVICE_LIST) {
        cacheMode = CacheMode.READ
        json(
            "typeList" to type
        )
    }.await().run {
        // Unlike loadAndStoreDevices, this call passes false.
        fragment.deviceData(this, false)
    }
}
