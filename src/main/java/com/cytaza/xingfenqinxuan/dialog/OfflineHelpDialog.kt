/*
 * Shows a centered help dialog whose cancel button closes it and whose confirm button runs a
 * caller callback and then closes it. The primary constructor only inflates and attaches the
 * layout. Each secondary constructor delegates to it first, so the binding already exists when it
 * wires the click listeners. One variant picks the hint text and hides the confirm button based on
 * camera type. Another adds an optional callback on cancel.
 */
package com.cytaza.xingfenqinxuan.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.databinding.DialogOfflineHelpBinding

class OfflineHelpDialog(context: Context) : AlertDialog(context) {
    /**
     * This is initialized before the init block and before any secondary constructor body runs, so
     * every constructor can use it.
     */
    var binding = DialogOfflineHelpBinding.inflate(layoutInflater)

    init {
        setView(binding.root)
    }

    constructor(
        context: Context,
        onOperationListener: OnOperationListener?
    ) : this(context) {
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvSure.setOnClickListener {
            onOperationListener?.operation()
            dismiss()
        }
    }

    constructor(
        context: Context,
        cameraType: Int,
        onOperationListener: OnOperationListener?
    ) : this(context) {
        // camera type 4 is the Wi-Fi camera
        if(cameraType == 4){
            binding.tvDeleteHint.text=context.getString(R.string.related_help_desc_wifi)
            // Once hidden, only cancel is left, so the confirm listener attached below cannot be
            // triggered.
            binding.tvSure.visibility= View.GONE
        }else{
            binding.tvDeleteHint.text=context.getString(R.string.related_help_desc)
            binding.tvSure.visibility= View.VISIBLE
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvSure.setOnClickListener {
            onOperationListener?.operation()
            dismiss()
        }
    }

    /**
     * Kotlin prefers the overload that needs no default argument, so a call with only a context
     * and an operation listener goes to the first secondary constructor. This one is reached only
     * when a third argument is given.
     */
    constructor(
        context: Context,
        onOperationListener: OnOperationListener?,
        onCloseListener: OnCloseListener? = null
    ) : this(context) {
        binding.tvCancel.setOnClickListener {
            // A close callback, when present, runs before the dialog is dismissed. Without one,
            // cancel just dismisses.
            if (onCloseListener != null) {
                onCloseListener.close()
                dismiss()
            } else {
                dismiss()
            }
        }
        binding.tvSure.setOnClickListener {
            onOperationListener?.operation()
            dismiss()
        }
    }


    open fun interface OnOperationListener {
        fun operation()
    }

    interface OnCloseListener {
        fun close()
    }


    /**
     * The window settings are applied after super.show(). A transparent background replaces the
     * default dialog background.
     */
    override fun show() {
        super.show()
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
