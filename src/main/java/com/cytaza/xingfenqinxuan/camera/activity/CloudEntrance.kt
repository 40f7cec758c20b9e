/*
 * Opens cloud playback for a device by fetching its AI package entries and using the first entry
 * whose specType is 5. That entry either opens in-app playback or loads its URL in a web page.
 * When no entry qualifies, including an empty list, a toast is shown instead.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.content.Intent
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.net.HttpUtils
import java.io.Serializable

/**
 * 点击云纵像
 */
internal suspend fun cloudEntrance(
        model: DeviceModel,
        activity: CameraMonitorActivity,
) {
    //查询设备是否可用存储
    val aiPackageEntrance = HttpUtils.getAIPackageEntrance(model.numbers)
    var isOpen = false
    for (modle in aiPackageEntrance) {
        if (modle.specType != 5) {
            continue
        }
        // An effectType of 1 opens the native playback screen with recordType 2; any other value
        // opens the entry's url in a WebView.
        if (modle.effectType == 1) {
            val intent = Intent(activity, CameraPlaybackActivity::class.java)

            intent.putExtra("devId", activity.devInfo.iccid)
            intent.putExtra("devInfo", activity.devInfo as Serializable)
            intent.putExtra("recordType", 2)
            activity.startActivity(intent)
        } else {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", modle.url)
            activity.startActivity(intent)
        }
        isOpen = true
        // Only the first matching entry is acted on.
        break
    }
    if (!isOpen) {
        Toaster.show("云存储不可用")
    }
}
