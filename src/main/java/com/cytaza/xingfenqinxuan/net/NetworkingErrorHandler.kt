package com.cytaza.xingfenqinxuan.net

import android.view.View
import com.drake.net.exception.ResponseException
import com.drake.net.interfaces.NetErrorHandler
import com.cytaza.xingfenqinxuan.base.App
import com.cytaza.xingfenqinxuan.util.LoginHelper

class NetworkingErrorHandler : NetErrorHandler {
    /**
     * Called when an exception is caught during the execution of the interface request.
     * A response tagged 401 sends the user to login again.
     * @param e The caught exception.
     */
    override fun onError(e: Throwable) {
        // Only a ResponseException whose tag equals 401 triggers login; every other error shows
        // its message.
        if(e is ResponseException&& e.tag == 401){
            LoginHelper.login(App.instance)
        } else super.onError(e)
    }

    /**
     * Executed when a UI state is refreshed (submit, load, etc.) to display the UI component.
     * @param view StateLayout or IndefiniteStateLayout.
     */
    override fun onStateError(e: Throwable, view: View?) {
        // Keeps the library's default state-error display without adding anything to it.
        super.onStateError(e, view)
    }
}
