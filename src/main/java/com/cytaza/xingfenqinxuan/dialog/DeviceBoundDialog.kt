/*
 * Shows a centered notice that the user cannot close with back. The confirm button calls an
 * optional listener and then dismisses, and the close icon only dismisses.
 */
package com.cytaza.xingfenqinxuan.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import com.cytaza.xingfenqinxuan.databinding.DialogDeviceBoundBinding

class DeviceBoundDialog(context: Context) : AlertDialog(context) {
    var binding: DialogDeviceBoundBinding
    /**
     * Read at click time, so it can be set or replaced after construction, up until the user taps
     * confirm.
     */
    var listener: OnClickListener? = null

    /**
     * init runs first and wires the buttons, so this constructor only fills in the listener.
     */
    constructor(context: Context, listener: OnClickListener? = null) : this(context) {
        this.listener = listener
    }

    init {
        binding = DialogDeviceBoundBinding.inflate(layoutInflater)
        setView(binding.root)
        setCancelable(false)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvSure.setOnClickListener {
            listener?.click()
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // Applied after super.show() so the shown window is centered and loses its default
        // background.
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    interface OnClickListener {
        fun click()
    }
}
