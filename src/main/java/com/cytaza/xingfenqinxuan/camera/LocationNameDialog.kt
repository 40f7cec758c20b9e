/*
 * Shows a centered, non-cancelable name-entry dialog; the secondary constructor prefills the old
 * name and wires the buttons so that confirming reports an empty entry as null, a changed name as
 * the new text, and an unchanged name not at all.
 */
package com.cytaza.xingfenqinxuan.camera

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import com.cytaza.xingfenqinxuan.databinding.DialogLocationNameBinding

class LocationNameDialog(context: Context) : AlertDialog(context) {
    var binding: DialogLocationNameBinding = DialogLocationNameBinding.inflate(layoutInflater)

    init {
        setView(binding.root)
        setCancelable(false)
    }

    constructor(
        context: Context, oldName: String? = null,
        onCloseListener: OnCloseListener
    ) : this(context) {
        if (oldName != null)
            binding.etLocationName.setText(oldName)
        // Example: oldName "Door" with input "Door" gives no callback, input "" gives close(null);
        // the dialog dismisses in every case.
        binding.tvSure.setOnClickListener {
            val newName = binding.etLocationName.text.toString()
            if (newName.isEmpty())
                onCloseListener.close(null)
            else if(newName !=oldName) onCloseListener.close(newName)
            dismiss()
        }
        // Cancel closes without calling the listener.
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun interface OnCloseListener {
        fun close(editName: String?)
    }

    override fun show() {
        super.show()
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
