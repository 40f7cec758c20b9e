package com.cytaza.xingfenqinxuan.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import com.cytaza.xingfenqinxuan.databinding.DialogAiOldToNewBinding

/**
 * Shows a centered, non-cancellable prompt on a transparent window whose single button runs the
 * caller's callback and then closes it. Only the secondary constructor wires that button.
 */
class ToAiDialog(context: Context) : AlertDialog(context) {
    var binding: DialogAiOldToNewBinding = DialogAiOldToNewBinding.inflate(layoutInflater)

    init {
        setView(binding.getRoot())
        setCancelable(false)
    }

    fun interface OnGoAiListener{
        fun toGo()
    }

    constructor(context: Context, onGoAiListener: OnGoAiListener) : this(context) {
        binding.tvToAi.setOnClickListener {
            // The callback runs before dismiss(), so it acts while the dialog is still showing.
            onGoAiListener.toGo()
            dismiss()
        }
    }

    override fun show() {
        super.show()
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
