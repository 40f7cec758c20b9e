/*
 * Shows a centered two-button confirmation dialog. Confirm calls an optional OnOperationListener
 * and then dismisses, while cancel only dismisses.
 */
package com.cytaza.xingfenqinxuan.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import com.cytaza.xingfenqinxuan.databinding.DialogGlobalCardBoundBinding

class GlobalCardBoundDialog(context: Context) : AlertDialog(context) {
    var binding: DialogGlobalCardBoundBinding
    var selectDate: Long = 0

    /**
     * onOperationListener may be null, in which case confirm only dismisses.
     */
    constructor(context: Context, onOperationListener: OnOperationListener?) : this(context) {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSure.setOnClickListener {
            onOperationListener?.operation()
            dismiss()
        }
    }

    init {
        binding = DialogGlobalCardBoundBinding.inflate(layoutInflater)
        // Cancelable stays at the dialog default, so back closes it without calling the listener.
        setView(binding.root)
    }

    override fun show() {
        super.show()
        window!!.setGravity(Gravity.CENTER)
        // Set after super.show() so the shown window is centered with a transparent background.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    interface OnCloseListener {
        fun close()
    }

    /**
     * A fun interface, so the operation can be passed to the constructor as a lambda.
     */
    fun interface OnOperationListener {
        fun operation()

    }


}
