/*
 * Compresses a bitmap into the shared Pictures collection. On Q and later it goes through a
 * MediaStore insert and its stream; earlier versions write a file and ask the media scanner to
 * index it.
 */
package com.cytaza.xingfenqinxuan.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

object ImageSaveUtil {

    /**
     * Saves the bitmap to the album (Pictures/<relativeDir>) and returns its uri (Q+) or path,
     * null on failure; recycle frees the bitmap afterwards.
     */
    fun saveAlbum(
        context: Context,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat,
        quality: Int,
        recycle: Boolean,
        fileName: String = "${System.currentTimeMillis()}.${extension(format)}"
    ): String? {
        // For example, "shop/a.jpeg" gives dir "shop" and name "a.jpeg". A bare name gives dir
        // null and lands straight in Pictures.
        val dir = File(fileName).parent
        val name = File(fileName).name
        val result = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/${extension(format)}")
                values.put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + if (dir == null) "" else File.separator + dir
                )
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // A uri string is returned only when insert gave a uri and compress reported
                // success on its stream.
                if (uri != null && write(bitmap, format, quality, context.contentResolver.openOutputStream(uri))) uri.toString() else null
            } else {
                var folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                if (dir != null) folder = File(folder, dir)
                // If the folder still does not exist, FileOutputStream throws and the catch
                // returns null.
                folder.mkdirs()
                val file = File(folder, name)
                if (write(bitmap, format, quality, FileOutputStream(file))) {
                    MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
                    file.absolutePath
                } else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Runs on success and failure alike, so with recycle true the caller must not reuse the
        // bitmap.
        if (recycle && !bitmap.isRecycled) bitmap.recycle()
        return result
    }

    /**
     * use closes the stream even if compress throws. A null stream counts as failure.
     */
    private fun write(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int, out: OutputStream?): Boolean =
        out?.use { bitmap.compress(format, quality, it) } ?: false

    /**
     * Anything other than PNG and JPEG becomes webp, for both the default name and the MIME type.
     */
    private fun extension(format: Bitmap.CompressFormat) = when (format) {
        Bitmap.CompressFormat.PNG -> "png"
        Bitmap.CompressFormat.JPEG -> "jpeg"
        else -> "webp"
    }
}
