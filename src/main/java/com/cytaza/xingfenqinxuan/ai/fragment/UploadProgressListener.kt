/*
 * Logs each upload progress update reported to this listener, at error level through Timber.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener

import timber.log.Timber

class UploadProgressListener : ProgressListener() {
    override fun onProgress(progress: Progress) {
        Timber.e("onProgress: $progress")
    }

}
