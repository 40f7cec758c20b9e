/*
 * Logs each upload progress report for the firstList file through Timber at error level.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import timber.log.Timber

class UploadUrlProgressListener1 : ProgressListener() {
  public override fun onProgress(p: Progress): Unit {
    Timber.e("firstList onProgress: " + (p))
  }
}
