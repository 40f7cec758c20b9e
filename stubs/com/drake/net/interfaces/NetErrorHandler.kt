// Stand-in for the unserved library drake Net (com.drake.net): handles errors of a scope without its own catch (logs them and shows their message).
package com.drake.net.interfaces

import android.util.Log
import android.view.View
import android.widget.Toast
import com.drake.net.NetConfig

interface NetErrorHandler {
    fun onError(e: Throwable) {
        if (NetConfig.debug) Log.e("Net", e.message, e)
        Toast.makeText(NetConfig.app, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
    }

    fun onStateError(e: Throwable, view: View?) = onError(e)
}
