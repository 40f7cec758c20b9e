/*
 * Copies plain text to the system clipboard and confirms with a toast.
 */
package com.cytaza.xingfenqinxuan.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.hjq.toast.Toaster

object SystemUtils {

    /**
     * Puts the text on the clipboard; a null context copies nothing.
     */
    fun copy(context: Context?, text: String) {
        // Exits without a toast when context is null or the service is not a ClipboardManager.
        val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        cm.setPrimaryClip(ClipData.newPlainText("text", text))
        Toaster.show("复制成功")
    }
}
