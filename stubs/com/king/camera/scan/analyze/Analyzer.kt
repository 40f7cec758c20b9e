// Stand-in for the unserved library CameraScan (jenly, com.king.camera.scan.analyze): reads something out of a preview frame.
package com.king.camera.scan.analyze

import android.graphics.Bitmap

fun interface Analyzer<T> {
    /** What [frame] shows, or null when it shows nothing to report. */
    fun analyze(frame: Bitmap): T?
}
