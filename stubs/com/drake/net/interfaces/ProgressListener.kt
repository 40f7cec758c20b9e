// Stand-in for the unserved library drake Net (com.drake.net): receives upload progress.
package com.drake.net.interfaces

import com.drake.net.component.Progress

abstract class ProgressListener {
    abstract fun onProgress(p: Progress)
}
