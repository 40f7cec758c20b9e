/*
 * Builds MediaStore video columns for an MP4 file. The one timestamp given fills the taken,
 * modified and added dates alike.
 */
package com.cytaza.xingfenqinxuan.util

import android.content.ContentValues
import android.provider.MediaStore
import java.io.File

object DownLoadUtils {

    /**
     * 获取Video.Media的ContentValues
     */
    fun getVideoContentValues(paramFile: File, paramLong: Long): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Video.VideoColumns.TITLE, paramFile.name)
        values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, paramFile.name)
        values.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4")
        values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, paramLong)
        values.put(MediaStore.Video.VideoColumns.DATE_MODIFIED, paramLong)
        values.put(MediaStore.Video.VideoColumns.DATE_ADDED, paramLong)
        // DATA stores the absolute path and SIZE reads the length at this moment, so the file must
        // already be fully written.
        values.put(MediaStore.Video.VideoColumns.DATA, paramFile.absolutePath)
        values.put(MediaStore.Video.VideoColumns.SIZE, paramFile.length())
        return values
    }
}
