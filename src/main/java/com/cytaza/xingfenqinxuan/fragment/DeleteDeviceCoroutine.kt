/*
 * Deletes a device on the server, then removes it locally when needed, shows a toast and posts a
 * sticky DEVICE_DELETE intent on EventBus.
 */
package com.cytaza.xingfenqinxuan.fragment

import android.content.Intent
import com.drake.net.internal.NetDeferred
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.net.Api
import com.manager.db.DevDataCenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.greenrobot.eventbus.EventBus

internal suspend fun CoroutineScope.deleteDevice(model: DeviceModel, fragment: HomeFragment) {
    // The POST runs on the IO dispatcher under its own SupervisorJob. Awaiting it means a failed
    // request throws here and skips every later step.
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        deleteAssetPostRequest(Api.DELETE_CAMERA, null, DeleteAssetBody(model))
    }).await()
    // Only xiong_mai devices are also removed from DevDataCenter, keyed by iccid.
    if (model.supplierApiType == "xiong_mai") {
        val dataCenter = DevDataCenter.getInstance()
        dataCenter.removeDev(model.iccid)
    }
    Toaster.show(fragment.getString(R.string.deleted_successfully))
    val intent = Intent()
    intent.action = "DEVICE_DELETE"
    // Because the event is sticky, subscribers that register later still receive it.
    EventBus.getDefault().postSticky(intent)
}
