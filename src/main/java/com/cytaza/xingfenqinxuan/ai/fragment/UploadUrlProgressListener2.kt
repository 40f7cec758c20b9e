/*
 * Writes every upload progress update for the endList file to Timber at error level.
 */
package com.cytaza.xingfenqinxuan.ai.fragment

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import timber.log.Timber

class UploadUrlProgressListener2 : ProgressListener() {
  public override fun onProgress(p: Progress): Unit {
    Timber.e("endList onProgress: " + (p))
  }
}
