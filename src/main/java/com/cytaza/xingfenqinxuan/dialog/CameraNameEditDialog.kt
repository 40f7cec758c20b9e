/*
 * Shows a centered rename dialog that the user can close only with its buttons. The secondary
 * constructor pre-fills the text field with the current name and wires both buttons. Confirm
 * reports a non-empty, changed name through OnCloseListener.
 */
package com.cytaza.xingfenqinxuan.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.databinding.DialogCameraEditNameBinding

class CameraNameEditDialog(context: Context) : AlertDialog(context) {
    var binding: DialogCameraEditNameBinding

    /**
     * Delegates to the primary constructor first, so init has already inflated binding before
     * these listeners touch it.
     */
    constructor(context: Context, oldName: String, onCloseListener: OnCloseListener) : this(context) {
        binding.etCameraName.setText(oldName)
        binding.tvSure.setOnClickListener {
            val name = binding.etCameraName.text.toString()
            when {
                // Empty text keeps the dialog open and only shows a toast, but whitespace such as
                // "  " is not empty and passes.
                name.isEmpty() -> {
                    Toaster.show(context.getString(R.string.enter_device_name))
                }

                else -> {
                    // An unchanged name skips the callback yet still dismisses, so the caller only
                    // hears about real edits.
                    if (name != oldName) {
                        onCloseListener.close(name)
                    }
                    dismiss()
                }
            }
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    init {
        binding = DialogCameraEditNameBinding.inflate(layoutInflater)
        setView(binding.root)
        setCancelable(false)
    }

    override fun show() {
        super.show()
        // Runs after super.show() so the centering and transparent background replace the default
        // dialog frame of the shown window.
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun interface OnCloseListener {
        fun close(editName: String)
    }
}
