/*
 * Helpers that render a View into a Bitmap and register saved images or videos with the device
 * media store so they show up in the gallery. refreshMinApi29 inserts a MediaStore row, built by
 * getImageContentValues for images, and then broadcasts a media-scan request. refreshApi29 instead
 * asks MediaScannerConnection to scan the path.
 */
package com.cytaza.xingfenqinxuan.util

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View

import java.io.File

object ImageUtil {

    fun loadBitmapFromView(v: View): Bitmap {
        val w: Int = v.width
        val h: Int = v.height
        // The view must already have a size: createBitmap rejects a width or height of 0, which a
        // view that has not been laid out reports.
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        // Laying the view out at the origin with its current size makes the draw land inside the
        // bitmap, even if the view sits elsewhere in its parent.
        v.layout(0, 0, w, h)
        v.draw(c)
        return bmp
    }

    /**
     * android 最低版本api29的相册刷新处理
     */
    fun refreshMinApi29(
        activity: Activity,
        fileNamePath: String,
        mediaType: String
    ) {
        // Any mediaType containing "image" takes the image path; every other value, such as a
        // video type, goes to the video table.
        if (mediaType.contains("image")) {
            val fileAudio = File(fileNamePath)
            activity.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, getImageContentValues(
                    fileAudio,
                    System.currentTimeMillis()
                )
            )
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(fileAudio)
            activity.sendBroadcast(intent)
        } else {
            val fileAudio = File(fileNamePath)
            val uri = activity.contentResolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, DownLoadUtils.getVideoContentValues(
                    fileAudio, System
                        .currentTimeMillis()
                )
            )
            // This broadcast carries the content URI returned by insert, while the image branch
            // passes a file URI.
            activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        }
    }


    /**
     * 获取Images.Media的ContentValues
     */
    fun getImageContentValues(
        paramFile: File,
        paramLong: Long
    ): ContentValues {
        val localContentValues = ContentValues()
        localContentValues.put(
            MediaStore.Images.ImageColumns.TITLE,
            paramFile.name
        )
        localContentValues.put(
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            paramFile.name
        )
        localContentValues.put(
            MediaStore.Images.ImageColumns.MIME_TYPE,
            "image/jpeg"
        )
        // The single timestamp passed in fills DATE_TAKEN, DATE_MODIFIED and DATE_ADDED alike, and
        // the MIME type is fixed to JPEG whatever the file holds.
        localContentValues.put(
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            paramLong
        )
        localContentValues.put(
            MediaStore.Images.ImageColumns.DATE_MODIFIED,
            paramLong
        )
        localContentValues.put(
            MediaStore.Images.ImageColumns.DATE_ADDED,
            paramLong
        )
        localContentValues.put(
            MediaStore.Images.ImageColumns.ORIENTATION,
            0
        )
        localContentValues.put(
            MediaStore.Images.ImageColumns.DATA,
            paramFile.absolutePath
        )
        localContentValues.put(
            MediaStore.Images.ImageColumns.SIZE,
            paramFile.length()
        )
        return localContentValues
    }

    /**
     * 针对api29的相册刷新
     */
    fun refreshApi29(activity: Activity, fileNamePath: String) {
        MediaScannerConnection.scanFile(activity, arrayOf(fileNamePath), null
        ) { path, uri -> Log.e("资源刷新成功路径为", path!!) }
    }
}
