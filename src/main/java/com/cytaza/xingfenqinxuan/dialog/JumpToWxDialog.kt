/*
 * Confirmation dialog whose confirm button runs the supplied callback and then dismisses, while
 * the cancel text and the close icon only dismiss. The two-argument constructor delegates to the
 * one-argument one, which inflates and attaches the binding before any listener is set.
 */
package com.cytaza.xingfenqinxuan.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import com.cytaza.xingfenqinxuan.databinding.DialogJumpWxBinding

class JumpToWxDialog : AlertDialog {

    fun interface OnCloseListener {
        fun close()
    }

    var binding: DialogJumpWxBinding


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


    constructor(context: Context) : super(context) {
        binding = DialogJumpWxBinding.inflate(layoutInflater)
        setView(binding.root)

    }

    override fun show() {
        super.show()
        window!!.setGravity(Gravity.CENTER)
        // Colour 0 is fully transparent, so the layout's own background shows instead of the
        // default dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(0))
    }
}
