/*
 * Shows a bottom-anchored, full-width dialog holding an hour wheel that ranges from 0 to 23. The
 * binding is inflated in a property initialiser, which runs before the constructor body, so
 * setView can use it. Width and gravity are applied in show() after super.show(), once the
 * dialog's window has been set up.
 */
package com.cytaza.xingfenqinxuan.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.databinding.DialogGuardTimeBinding

class GuardTimeDialogDialog : AlertDialog {

    interface OnSelectedListener {
        fun onSelect(type: Int)
    }

    private val binding = DialogGuardTimeBinding.inflate(layoutInflater)


    constructor(context: Context, onSelectedListener: OnSelectedListener) : this(context) {
    }

    constructor(context: Context) : super(context, R.style.AlertDialog_PopupWindow) {
        setView(binding.root)
        binding.numerPickerOne.maxValue = 23
        binding.numerPickerOne.minValue = 0
    }

    override fun show() {
        super.show()
        window!!.setGravity(Gravity.BOTTOM)
        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
    }
}
