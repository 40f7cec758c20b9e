/*
 * Handles the result of starting real-time playback: success hides loading, marks the activity as
 * playing and sets the definition label, while error logs and clears the playing flag.
 */
package com.cytaza.xingfenqinxuan.camerashiyun

import com.pelvatix.library_core.callback.IIntCallback
import com.pelvatix.library_core.logger.ZtLog

class QualityIntCallback(private val activity: ShiYunCameraMonitorActivity) : IIntCallback {
    override fun onSuccess(value: Int) {
        ZtLog.getInstance().e(activity.TAG, "startRealPlay onSuccess value = $value")
        activity.hideLoading()
        activity.isPlay = true
        activity.runOnUiThread {
            // The label depends only on isHighQuality; the received value is only logged.
            activity.binding.tvDefinition.text = if (activity.isHighQuality) "超高清" else "高清"
        }
    }

    override fun onError(code: Int, error: String) {
        ZtLog.getInstance().e(activity.TAG, "startRealPlay onError code = $code, error = $error")
        activity.isPlay = false
    }
}
