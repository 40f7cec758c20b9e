/*
 * Shows a centered dialog with open and close image buttons. The init block inflates the binding
 * and sets it as the view. Then the secondary constructor wires the buttons.
 */
package com.cytaza.xingfenqinxuan.camera

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import com.cytaza.xingfenqinxuan.databinding.DialogCloudOpenBinding

/**
 * 是否开通云服务
 */
class CameraCloudOpenDialog(context: Context) : AlertDialog(context) {
    var binding: DialogCloudOpenBinding
    override fun show() {
        super.show()
        // These run after super.show() so they act on the window of the displayed dialog.
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun interface OnOperationListener {
        fun operation()
    }

    init {
        binding = DialogCloudOpenBinding.inflate(layoutInflater)
        setView(binding.root)
        setCancelable(true)
    }

    /**
     * The init block has already run, so binding exists here. Open dismisses before calling the
     * listener.
     */
    constructor(context: Context, onOperationListener: OnOperationListener) : this(context) {
        binding.ivOpen.setOnClickListener {
            dismiss()
            onOperationListener.operation()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
