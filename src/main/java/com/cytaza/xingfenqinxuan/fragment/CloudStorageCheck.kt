/*
 * Fetches the package entrance list for the device's numbers and acts on the first entry whose
 * specType is 5, opening either in-app playback or a web page. When no such entry exists, it shows
 * a toast instead.
 */
package com.cytaza.xingfenqinxuan.fragment

import android.content.Intent
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.camera.activity.CameraPlaybackActivity
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.net.HttpUtils

internal suspend fun HomeFragment.checkCloudStorage(model: DeviceModel) {
    val packageEntrance = HttpUtils.getAIPackageEntrance(model.numbers)
    var isCloudStorageAvailable = false
    for (modle in packageEntrance) {
        if (modle.specType != 5) {
            continue
        }
        isCloudStorageAvailable = true
        // When effectType is 1, playback starts through mCameraSettingLauncher with recordType 2,
        // and devId keeps the device's iccid. Any other effectType opens the entry's url in
        // WebViewActivity.
        if (modle.effectType == 1) {
            val intent = Intent(context, CameraPlaybackActivity::class.java)
            intent.putExtra("devId", model.iccid)
            intent.putExtra("devInfo", model)
            intent.putExtra("recordType", 2)
            mCameraSettingLauncher.launch(intent)
            devId = model.iccid
        } else {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", modle.url)
            startActivity(intent)
        }
        // Stops after the first matching entry, so any later matches are ignored.
        break
    }
    if (!isCloudStorageAvailable) {
        Toaster.show("云存储不可用")
    }
}
