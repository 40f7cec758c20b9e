/*
 * Completes a resolution change in two steps. When setting the resolution succeeds, it records the
 * requested level on the activity and restarts real-time playback into the three play views. When
 * playback then starts, it sets the definition label, hides loading and marks the activity as
 * playing. A failure at either step hides loading and shows a failure toast, and only a failure of
 * the first step is logged.
 */
package com.cytaza.xingfenqinxuan.camerashiyun

import com.pelvatix.library_core.ZtAppSdk
import com.pelvatix.library_core.callback.IIntCallback
import com.pelvatix.library_core.callback.IResultCallback
import com.pelvatix.library_core.logger.ZtLog
import com.hjq.toast.Toaster

class ResolutionCallback(
    private val activity: ShiYunCameraMonitorActivity,
    private val integer: Int
) : IResultCallback {
    override fun onSuccess() {
        ZtLog.getInstance().e(activity.TAG, "setCameraResolution onSuccess")
        // The level is stored before playback restarts so that the inner callback reads the new
        // level when it sets the label.
        activity.change_resolution = integer
        ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).startRealPlay(
            true,
            activity.binding.rlPlay,
            activity.binding.rlPlaySmall,
            activity.binding.rlPlaySmall2,
            object : IIntCallback {
                override fun onSuccess(value: Int) = activity.runOnUiThread {
                    // Level 2 shows 超高清 and level 1 shows 高清. Any other value, such as 0, shows
                    // 标清.
                    if (activity.change_resolution == 2) { //超清
                        activity.binding.tvDefinition.text =
                            "超高清"
                    } else if (activity.change_resolution == 1) { //高清
                        activity.binding.tvDefinition.text =
                            "高清"
                    } else { //标清
                        activity.binding.tvDefinition.text =
                            "标清"
                    }
                    activity.hideLoading()
                    activity.isPlay = true
                }

                override fun onError(code: Int, error: String) {
                    activity.hideLoading()
                    Toaster.show("切换清晰度失败")
                }
            })
    }

    override fun onError(code: Int, error: String) {
        activity.hideLoading()
        ZtLog.getInstance().e(activity.TAG, "setCameraResolution onError code=$code,error=$error")
        Toaster.show("切换清晰度失败")
    }
}
