/*
 * Completes ending two-way talk: on success it clears isTalking, restores the unselected intercom
 * icon and hides loading, and on failure it hides loading and logs the error.
 */
package com.cytaza.xingfenqinxuan.camerashiyun

import com.pelvatix.library_core.callback.IResultCallback
import com.cytaza.xingfenqinxuan.R

import timber.log.Timber

class StopTalkCallback(private val activity: ShiYunCameraMonitorActivity) : IResultCallback {
    override fun onSuccess() {
        activity.isTalking = false
        activity.binding.ivIntercom.setImageResource(R.drawable.ic_monitor_intercom_nor)
        activity.hideLoading()
        // This mirrors StartTalkCallback: here switchMute runs only when isAudio is true.
        if (activity.isAudio) {
            activity.switchMute()
        }
    }

    override fun onError(code: Int, error: String) {
        activity.hideLoading()
        Timber.e("结束对讲失败 code = $code, error = $error")
    }
}
