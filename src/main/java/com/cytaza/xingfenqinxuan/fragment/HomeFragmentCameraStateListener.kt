/*
 * Receives per-device state updates from the account manager and copies them into the matching
 * camera model on the home list, then refreshes only that row; the completion callback does
 * nothing.
 */
package com.cytaza.xingfenqinxuan.fragment

import com.cytaza.xingfenqinxuan.databinding.FragmentHomeBinding
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.manager.account.BaseAccountManager
import com.manager.db.DevDataCenter
import timber.log.Timber

internal class HomeFragmentCameraStateListener(
    private val cameraList: List<DeviceModel>,
    private val fragment: HomeFragment,
    private val shiyunSize: Int
) : BaseAccountManager.OnDevStateListener {
    override fun onUpdateDevState(devId: String) {
        val deviceInfo = DevDataCenter.getInstance().getDevInfo(devId)
        Timber.e("updateCameraState onUpdateDevState ${devId} ${deviceInfo?.devState}")
        // When no info is stored for devId, nothing in the list changes.
        if (deviceInfo != null) {
            var index = 0
            for (item in cameraList) {
                // Only the first model whose iccid equals devId is updated, because the loop
                // breaks. Its adapter row is the list index shifted by shiyunSize, so index 2 with
                // shiyunSize 3 refreshes row 5.
                val i = index++
                if (devId == item.iccid) {
                    item.cameraInfo.devState = deviceInfo.devState
                    item.cameraInfo.devId = devId
                    item.cameraInfo.devName = deviceInfo.devName
                    (fragment.binding as FragmentHomeBinding).recyclerDevice.adapter?.notifyItemChanged(
                        i + shiyunSize
                    )
                    break
                } else continue
            }
        }
    }

    override fun onUpdateCompleted() {

    }
}
