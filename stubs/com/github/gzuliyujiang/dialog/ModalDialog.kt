// Stand-in for the unserved library AndroidPicker (com.github.gzuliyujiang.dialog): a dialog with a body view, cancel and confirm.
package com.github.gzuliyujiang.dialog

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.View

abstract class ModalDialog(activity: Activity, body: View) : AlertDialog(activity) {
    init {
        setView(body)
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel)) { _, _ -> }
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok)) { _, _ -> onOk() }
    }

    protected abstract fun onOk()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (DialogConfig.style != 0) window?.setGravity(Gravity.BOTTOM)
    }
}
