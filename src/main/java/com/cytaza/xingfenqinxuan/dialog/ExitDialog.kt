/*
 * Confirms exiting through a centered dialog. The confirm button invokes OnCloseListener.close and
 * then dismisses, while cancel and the close icon dismiss without calling it.
 */
package com.cytaza.xingfenqinxuan.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import com.cytaza.xingfenqinxuan.databinding.DialogExitBinding

class ExitDialog(context: Context) : AlertDialog(context) {
    var binding: DialogExitBinding

    /**
     * Requires a listener, and init has already inflated binding when this body runs.
     */
    constructor(context: Context, onCloseListener: OnCloseListener) : this(context) {

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvSure.setOnClickListener {
            onCloseListener.close()
            dismiss()
        }
    }

    init {
        binding = DialogExitBinding.inflate(layoutInflater)
        // Cancelable stays at the dialog default, so back closes it without calling the listener.
        setView(binding.root)
    }

    override fun show() {
        super.show()
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun interface OnCloseListener {
        fun close()
    }


}
