/*
 * A confirmation dialog for clearing the app's cache. Cancel only dismisses. Confirm calls
 * CacheDataManager.clearAllCache, then the caller's listener, then dismiss, so the listener runs
 * after the clear call returns. Only the two-argument constructor wires the buttons. show()
 * centres the window and makes its background transparent.
 */
package com.cytaza.xingfenqinxuan.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity

import androidx.appcompat.app.AlertDialog

import com.cytaza.xingfenqinxuan.databinding.DialogCacheClearBinding
import com.cytaza.xingfenqinxuan.util.CacheDataManager

class CacheClearDialog : AlertDialog {

    var binding: DialogCacheClearBinding

    constructor(context: Context) : super(context) {
        binding = DialogCacheClearBinding.inflate(layoutInflater)
        setView(binding.root)
    }

    constructor(context: Context, listener: OnClearListener) : this(context) {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSure.setOnClickListener {
            // The clearing runs on the click thread, so the listener is not called until it
            // returns.
            CacheDataManager.clearAllCache(context)
            listener.clear()
            dismiss()
        }
    }

    override fun show() {
        super.show()

        //add an attribute for Dialog: gravity
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * clear() is invoked after the cache clear and before the dialog dismisses.
     */
    fun interface OnClearListener {
        fun clear()
    }
}
