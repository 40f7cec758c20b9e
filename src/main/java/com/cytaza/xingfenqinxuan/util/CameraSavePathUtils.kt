/*
 * Builds full file paths for camera screenshots (.jpg) and recordings (.mp4), grouped in a
 * per-device folder; only the path string is returned, and no directory or file is created.
 */
package com.cytaza.xingfenqinxuan.util

import android.content.Context
import android.os.Build

import com.utils.PathUtils

object CameraSavePathUtils {
    // 截图保存路径
    fun getImageSavePath(context: Context,devId: String, channelId: Int): String {
        // Example: devId "d1" on channel 2 at millis 1000 gives "d1_2_1000.jpg"; the millisecond
        // stamp keeps repeated captures from sharing a name.
        val saveName = "${devId}_$channelId" + "_${System.currentTimeMillis()}" + ".jpg"
        return if (Build.VERSION.SDK_INT < 29) {
            "${context.getExternalFilesDir(null)?.absolutePath}" + "/CytaZa/screenshot/" + "$devId/$saveName"
        } else {
            PathUtils.getMediaPath(context) + "/CytaZa/screenshot/" +  "$devId/$saveName"
        }
    }

    // 录屏保存路径
    fun getRecordSavePath(context: Context,devId: String, channelId: Int): String {
        val saveName = "${devId}_$channelId" + "_${System.currentTimeMillis()}" + ".mp4"
        return if (Build.VERSION.SDK_INT < 29) {
            "${context.getExternalFilesDir(null)?.absolutePath}" + "/CytaZa/record/" + "$devId/$saveName"
        } else {
            PathUtils.getMediaPath(context) + "/CytaZa/record/" +  "$devId/$saveName"
        }
    }
}
