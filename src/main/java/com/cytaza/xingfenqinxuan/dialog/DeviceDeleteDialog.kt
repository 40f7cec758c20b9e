/*
 * Asks for confirmation of a device deletion in a centered dialog. Only the confirm button calls
 * OnDeleteListener.delete. Cancel and the close icon just dismiss.
 */
package com.cytaza.xingfenqinxuan.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import com.cytaza.xingfenqinxuan.databinding.DialogDeleteDeviceBinding

class DeviceDeleteDialog(context: Context) : AlertDialog(context) {
    var binding: DialogDeleteDeviceBinding

    /**
     * Listeners are wired only here, so a dialog built with the one-argument constructor has
     * buttons that do nothing.
     */
    constructor(context: Context, deleteHint: String, onDeleteListener: OnDeleteListener) : this(context) {

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvSure.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still showing.
            onDeleteListener.delete()
            dismiss()
        }
    }

    init {
        binding = DialogDeleteDeviceBinding.inflate(layoutInflater)
        // Cancelable stays at the dialog default, so the back key can close it without calling
        // delete.
        setView(binding.root)
    }

    override fun show() {
        super.show()
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun interface OnDeleteListener {
        fun delete()
    }


}
