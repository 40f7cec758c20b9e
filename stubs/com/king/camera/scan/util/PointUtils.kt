// Stand-in for the unserved library CameraScan (jenly, com.king.camera.scan.util): maps a frame point onto a view.
package com.king.camera.scan.util

import android.graphics.Point
import kotlin.math.max

object PointUtils {
    /** Maps ([x], [y]) of a [srcWidth] x [srcHeight] frame onto a [dstWidth] x [dstHeight] view that the frame fills, centred and cropped. */
    @JvmStatic
    fun transform(x: Int, y: Int, srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int): Point {
        val scale = max(dstWidth.toFloat() / srcWidth, dstHeight.toFloat() / srcHeight)
        return Point(
            (x * scale - (srcWidth * scale - dstWidth) / 2).toInt(),
            (y * scale - (srcHeight * scale - dstHeight) / 2).toInt()
        )
    }
}
