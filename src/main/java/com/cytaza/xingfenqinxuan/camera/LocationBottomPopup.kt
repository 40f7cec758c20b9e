/*
 * Shows a bottom sheet built from popup_location_bottom with edit, delete and cancel actions; edit
 * and delete notify OnEditListener and then dismiss, cancel only dismisses.
 */
package com.cytaza.xingfenqinxuan.camera

import android.content.Context
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.databinding.PopupLocationBottomBinding
import com.lxj.xpopup.core.BottomPopupView

class LocationBottomPopup(context: Context, var type: String, var listener: OnEditListener) :
    BottomPopupView(context) {
    lateinit var binding: PopupLocationBottomBinding
    override fun onCreate() {
        super.onCreate()
        // The base class inflates popupImplView from getImplLayoutId, so binding is only valid
        // from onCreate onward.
        binding = PopupLocationBottomBinding.bind(popupImplView)
        binding.tvCancel.setOnClickListener { dismiss() }
        // The edit button's label is whatever type string the caller passed in.
        binding.tvEdit.text = type
        binding.tvEdit.setOnClickListener { listener.edit()
            dismiss()
        }
        binding.tvDelete.setOnClickListener { listener.delete()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_location_bottom
    }

    interface OnEditListener {
        fun edit()
        fun delete()
    }
}
