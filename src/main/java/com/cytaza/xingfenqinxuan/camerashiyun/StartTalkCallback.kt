/*
 * Completes starting two-way talk: on success it hides loading, sets isTalking and shows the
 * selected intercom icon, and on failure it hides loading and logs the error.
 */
package com.cytaza.xingfenqinxuan.camerashiyun

import com.pelvatix.library_core.callback.IResultCallback
import com.cytaza.xingfenqinxuan.R

import timber.log.Timber

class StartTalkCallback(private val activity: ShiYunCameraMonitorActivity) : IResultCallback {
    override fun onSuccess() {
        activity.hideLoading()
        activity.isTalking = true
        activity.binding.ivIntercom.setImageResource(R.drawable.ic_monitor_voice_sel_land)
        // switchMute is called only when isAudio is false; StopTalkCallback makes the opposite
        // check when talk ends.
        if (!activity.isAudio) {
            activity.switchMute()
        }
    }

    override fun onError(code: Int, error: String) {
        activity.hideLoading()
        Timber.e("开始对讲失败 code = $code, error = $error")
    }
}
