/*
 * Copies an existing file into a subfolder of the public Downloads directory and picks the storage
 * route by Android version. On Android 10 and above it inserts a Downloads row through MediaStore
 * and streams the bytes into the returned URI. On older versions it writes directly into the
 * public directory. A toast reports success, and any exception is printed and the save is
 * abandoned.
 */
package com.cytaza.xingfenqinxuan.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

// 将文件保存到手机 Download 目录
fun updateFileToDownloadDirectory(context: Context, filePath: String) {
    val sourceFile = File(filePath)
    // A missing source file ends the call with no toast and no error.
    if (!sourceFile.exists()) return

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Android 10+：使用 MediaStore
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, sourceFile.name)
            put(MediaStore.MediaColumns.MIME_TYPE, "application/octet-stream")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/Acme")
        }
        val contentResolver = context.contentResolver
        val uri: Uri? = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
        // A null URI from the insert skips both the copy and the toast.
        uri?.let {
            try {
                val input = FileInputStream(sourceFile)
                contentResolver.openOutputStream(it)?.use { output ->
                    input.copyTo(output)
                }
                input.close()
                Toaster.show(R.string.saved)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    } else {
        // Android 9 及以下：传统方式
        val targetDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS+"/Acme")
        // mkdirs creates Downloads and the subfolder together when either is absent.
        if (!targetDir.exists()) targetDir.mkdirs()

        // The target keeps the source file name, so FileOutputStream overwrites an existing file
        // with that name.
        val targetFile = File(targetDir, sourceFile.name)
        try {
            val input = FileInputStream(sourceFile)
            val output = FileOutputStream(targetFile)
            input.copyTo(output)
            input.close()
            output.close()
            Toaster.show(R.string.saved)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
