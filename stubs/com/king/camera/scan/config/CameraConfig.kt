// Stand-in for the unserved library CameraScan (jenly, com.king.camera.scan.config): picks the camera to open.
package com.king.camera.scan.config

import androidx.camera.core.CameraSelector

open class CameraConfig {
    open fun options(builder: CameraSelector.Builder): CameraSelector = builder.build()
}
