/*
 * Adds thumbnail access on top of RecordActivity's recordManager, which yields thumbnails only
 * when it is a DevRecordManager.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.graphics.Bitmap
import com.lib.sdk.struct.H264_DVR_FILE_DATA
import com.manager.device.media.playback.DevRecordManager

/**
 * The playback screen is RecordActivity: SD-card or cloud records of the camera by time, started
 * with the extras devId, devInfo and recordType (1 card, 2 cloud). The clip list's thumbnails come
 * from the card's record manager.
 */
class CameraPlaybackActivity : RecordActivity() {
    /**
     * With any other manager this returns null, and downloadVideoThumb does nothing.
     */
    fun getLocalVideoThumb(data: H264_DVR_FILE_DATA): Bitmap? =
        (recordManager as? DevRecordManager)?.getLocalVideoThumb(data)

    fun downloadVideoThumb(data: H264_DVR_FILE_DATA) {
        (recordManager as? DevRecordManager)?.downloadVideoThumb(data, 0)
    }
}
