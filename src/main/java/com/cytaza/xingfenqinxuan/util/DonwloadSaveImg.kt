/*
 * Fetches an image on a new thread, decodes it and passes it to ImageSaveUtil.saveAlbum, which
 * recycles it afterwards. It then toasts the outcome on the main thread.
 */
package com.cytaza.xingfenqinxuan.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import com.hjq.toast.Toaster
import okhttp3.OkHttpClient
import okhttp3.Request

object DonwloadSaveImg {

    /**
     * Downloads the image at url on a background thread and saves it to the album as
     * Pictures/<relativeName>, then toasts the result.
     */
    fun donwloadImg(context: Context, url: String, relativeName: String) {
        // The thread captures only the application context.
        val appContext = context.applicationContext
        Thread {
            val path = try {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val bitmap = response.body?.byteStream()?.let { BitmapFactory.decodeStream(it) }
                    // A failed HTTP status or an undecodable body gives a null path, as does any
                    // exception below.
                    if (response.isSuccessful && bitmap != null) {
                        ImageSaveUtil.saveAlbum(appContext, bitmap, Bitmap.CompressFormat.JPEG, 100, true, relativeName)
                    } else null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Posted to the main looper because this code runs on the worker thread.
            Handler(Looper.getMainLooper()).post { Toaster.show(if (path == null) "保存失败" else "已保存") }
        }.start()
    }
}
