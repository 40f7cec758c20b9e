/*
 * Reports the result of a snapshot stored at path: on success it shows a toast and has MediaUtils
 * save that image, and on failure it logs the code and error.
 */
package com.cytaza.xingfenqinxuan.camerashiyun

import com.pelvatix.library_core.callback.IResultCallback
import com.hjq.toast.Toaster
import com.utils.MediaUtils

import timber.log.Timber

class SnapshotCallback(private val activity: ShiYunCameraMonitorActivity, private val path: String) : IResultCallback {
    override fun onSuccess() {
        activity.runOnUiThread {
            Toaster.show("截图成功")
            MediaUtils.getInstance(activity).saveImage(path)
        }
    }

    override fun onError(code: Int, error: String) {
        activity.runOnUiThread {
            Timber.e("截图失败 code = $code, error = $error")
        }
    }
}
