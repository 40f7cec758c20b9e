/*
 * Two-button confirmation dialog: agree runs the supplied callback and then dismisses, while
 * reject only dismisses.
 */
package com.cytaza.xingfenqinxuan.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import com.cytaza.xingfenqinxuan.databinding.DialogLogoutBinding

class LogoutDialog : AlertDialog {

    fun interface OnCloseListener {
        fun close()
    }

    val binding: DialogLogoutBinding

    constructor(context: Context, onCloseListener: OnCloseListener) : this(context) {
        binding.tvAgree.setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            onCloseListener.close()
            dismiss()
        }
        binding.tvReject.setOnClickListener {
            dismiss()
        }
    }


    constructor(context: Context) : super(context) {
        binding = DialogLogoutBinding.inflate(layoutInflater)
        setView(binding.root)
        // Back presses and taps outside do not close the dialog, so the user has to choose one of
        // the two buttons.
        setCancelable(false)
    }

    override fun show() {
        super.show()
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(0))
    }
}
