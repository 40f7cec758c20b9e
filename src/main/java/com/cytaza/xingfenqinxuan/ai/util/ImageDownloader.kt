/*
 * Downloads an image over HTTP and writes it into the device's shared image collection, returning
 * the new content Uri or null. downloadAndSaveImage runs on the IO dispatcher and works in order:
 * it fetches the bytes with the shared OkHttp client, decodes them to a Bitmap, chooses an
 * extension and MIME type, then inserts a MediaStore row and re-encodes the Bitmap into it.
 * Failures along the way are logged and returned as null rather than thrown.
 */
package com.cytaza.xingfenqinxuan.ai.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class ImageDownloader(private val context: Context) {

    /**
     * One client per instance lets every download reuse its connection pool; connecting and
     * reading each give up after 30 seconds.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * 下载图片并保存到相册
     * @param imageUrl 图片网络URL
     * @param fileName 文件名（不含扩展名）
     */
    suspend fun downloadAndSaveImage(
        imageUrl: String,
        fileName: String = "IMG_${System.currentTimeMillis()}"
    ): Uri? = withContext(Dispatchers.IO) {
        // Any exception from decoding, choosing the format or saving ends here and gives null.
        try {
            // 1. 下载图片
            val imageData = downloadImageToByteArray(imageUrl) ?: return@withContext null

            // 2. 转换为Bitmap并保存到相册
            val bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
            val imageFormat = getImageExtension(imageUrl, imageData)
            val mimeType = if (imageFormat == "png") "image/png" else "image/jpeg"

            saveImageToMediaStore(bitmap, "$fileName.$imageFormat", mimeType)

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 下载图片为ByteArray
     */
    private fun downloadImageToByteArray(imageUrl: String): ByteArray? {
        // The call blocks, which works only because the caller has already switched to
        // Dispatchers.IO.
        return try {
            val request = Request.Builder()
                .url(imageUrl)
                .build()

            val response = client.newCall(request).execute()

            // A non-2xx status or a missing body gives null, so the caller returns before any
            // MediaStore row is created.
            if (response.isSuccessful) {
                response.body?.bytes()
            } else {
                null
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取图片扩展名
     */
    private fun getImageExtension(url: String, imageData: ByteArray): String {
        // 尝试从URL获取扩展名
        val urlExtension = when {
            // This is a substring match on the whole URL, query included, and ".png" is tested
            // before ".webp".
            url.lowercase(Locale.ROOT).contains(".png") -> "png"
            url.lowercase(Locale.ROOT).contains(".webp") -> "webp"
            else -> null
        }

        if (urlExtension != null) return urlExtension

        // 尝试从文件头判断
        return when {
            // JPEG: FF D8
            imageData.size >= 2 &&
                    imageData[0] == 0xFF.toByte() -> "jpg"

            else -> "jpg" // 默认使用jpg
        }
    }

    /**
     * 保存图片到媒体库（兼容不同Android版本）
     */
    private fun saveImageToMediaStore(
        bitmap: Bitmap,
        fileName: String,
        mimeType: String
    ): Uri? {
        val contentResolver: ContentResolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)

            // On Android 10 and later the file goes under Pictures/cytaza and stays pending,
            // hidden from other apps, until writing finishes.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/cytaza"
                )
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        }

        val uri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )

        // If insert gives null, no row exists, so null is returned with nothing to clean up.
        return uri?.let { imageUri ->
            try {
                contentResolver.openOutputStream(imageUri)?.use { outputStream ->
                    // 根据MIME类型压缩
                    val compressFormat = if (mimeType == "image/png") {
                        Bitmap.CompressFormat.PNG
                    } else {
                        Bitmap.CompressFormat.JPEG
                    }

                    // Quality 95 applies to JPEG; PNG is lossless and ignores it.
                    bitmap.compress(compressFormat, 95, outputStream)
                }

                // 标记文件可用 (仅Android Q+)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    // The earlier name, type and path values are cleared so that the update
                    // changes only IS_PENDING.
                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    contentResolver.update(imageUri, contentValues, null, null)
                }

                imageUri
            } catch (e: Exception) {
                e.printStackTrace()
                // Removes the half-written row so a failed save leaves no empty entry in the
                // gallery.
                contentResolver.delete(imageUri, null, null)
                null
            }
        }
    }
}
