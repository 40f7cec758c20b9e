/*
 * Sums or empties the internal cache folder, and the external one when the context has it.
 * Clearing deletes the contents but keeps both folders.
 */
package com.cytaza.xingfenqinxuan.util

import android.content.Context
import java.io.File

/**
 * Size and clearing of the app's internal and external cache folders.
 */
object CacheDataManager {

    fun getTotalCacheSize(context: Context): String {
        var size = folderSize(context.cacheDir)
        context.externalCacheDir?.let { size += folderSize(it) }
        return formatSize(size)
    }

    fun clearAllCache(context: Context) {
        deleteContent(context.cacheDir)
        context.externalCacheDir?.let { deleteContent(it) }
    }

    /**
     * Recursive. A directory whose listFiles is null counts as 0.
     */
    private fun folderSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { folderSize(it) } ?: 0L else file.length()

    private fun deleteContent(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun formatSize(size: Long): String {
        val units = arrayOf("KB", "MB", "GB")
        // For example, 500 gives "500B". 3,145,728 bytes is 3072.0 KB, divided once more to
        // "3.00MB". GB is the top unit.
        if (size < 1024) return "${size}B"
        var value = size / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format("%.2f%s", value, units[unit])
    }
}
