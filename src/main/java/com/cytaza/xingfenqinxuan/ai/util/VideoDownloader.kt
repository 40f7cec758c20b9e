/*
 * Streams an HTTP video into a new MediaStore video entry on the IO dispatcher and returns its
 * Uri. It returns null on a failed response, a refused insert or any exception. On Android 10 (Q)
 * and later, the entry goes under Movies/cytaza and stays flagged pending until the copy is
 * finished. An entry already inserted is deleted when an exception occurs.
 */
package com.cytaza.xingfenqinxuan.ai.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class VideoDownloader(private val context: Context) {

    /**
     * One client per downloader: 30 seconds to connect, and the 60 second read timeout applies
     * between reads, not to the whole download.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    /**
     * 下载视频并保存到相册
     * @param videoUrl 视频网络URL
     * @param fileName 文件名（不含扩展名）
     */
    suspend fun downloadAndSaveVideo(
        videoUrl: String,
        fileName: String = "VID_${System.currentTimeMillis()}"
    ): Uri? = withContext(Dispatchers.IO) {
        val contentResolver: ContentResolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.mp4")
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/cytaza")
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        }
        var videoUri: Uri? = null
        try {
            client.newCall(Request.Builder().url(videoUrl).build()).execute().use { response ->
                val body = response.body
                // Checked before inserting, so a failed request leaves no empty entry in the
                // gallery.
                if (!response.isSuccessful || body == null) return@withContext null
                videoUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
                    ?: return@withContext null
                // 边下载边写入，避免整段视频读入内存
                contentResolver.openOutputStream(videoUri!!)?.use { outputStream ->
                    body.byteStream().use { it.copyTo(outputStream) }
                }
            }
            // Setting IS_PENDING back to 0 makes the file visible to other apps; before Q no
            // pending flag was set, so there is nothing to clear.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                contentResolver.update(videoUri!!, contentValues, null, null)
            }
            videoUri
        } catch (e: Exception) {
            e.printStackTrace()
            // Removes a partly written entry so no broken video stays in the gallery.
            videoUri?.let { contentResolver.delete(it, null, null) }
            null
        }
    }
}
