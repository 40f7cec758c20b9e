// Stand-in for the unserved library CameraScan (jenly, com.king.camera.scan.config): the camera configuration scanners extend.
package com.king.camera.scan.config

import android.content.Context

open class AspectRatioCameraConfig(context: Context) : CameraConfig()
