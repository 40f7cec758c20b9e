// Stand-in for the unserved library CameraScan (jenly, com.king.camera.scan): what an analyzer found in a frame.
package com.king.camera.scan

import android.graphics.Bitmap

class AnalyzeResult<T>(val bitmap: Bitmap, val result: T) {
    val bitmapWidth get() = bitmap.width
    val bitmapHeight get() = bitmap.height
}
