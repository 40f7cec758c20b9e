// Stand-in for the unserved library Toaster (com.hjq.toast): shows texts with android.widget.Toast on the main thread.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

object Toaster {
    private lateinit var app: Application
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun show(text: Any?) {
        val message = text?.toString()
        if (message.isNullOrEmpty()) return
        handler.post { Toast.makeText(app, message, Toast.LENGTH_SHORT).show() }
    }

    @JvmStatic
    fun show(@StringRes id: Int) = show(app.getText(id))
}
