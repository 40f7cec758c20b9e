/*
 * Construction happens in two steps. The one-argument constructor inflates the layout and sets it
 * as the dialog view. The two-argument constructor chains to it, then loads the image and wires
 * the close and image taps. A dialog built with only the one-argument constructor has no click
 * handlers. show() centres the window and clears its background after super.show() has run.
 */
package com.cytaza.xingfenqinxuan.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.cytaza.xingfenqinxuan.databinding.DialogCameraAddGiveBinding
import com.cytaza.xingfenqinxuan.serialize.AppConfig

/**
 * Dialog that shows the image from AppConfig.imgURL and reports a tap on it to the caller.
 */
class AddCameraGiveDialog : AlertDialog {

    var binding: DialogCameraAddGiveBinding

    constructor(context: Context) : super(context) {
        binding = DialogCameraAddGiveBinding.inflate(layoutInflater)
        setView(binding.root)
    }

    /**
     * listener may be null, and then tapping the image only dismisses the dialog.
     */
    constructor(context: Context, listener: OnClickListener?) : this(context) {
        Glide.with(context).load(AppConfig.imgURL).into(binding.ivGive)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.ivGive.setOnClickListener {
            // The callback runs before dismiss(), while the dialog is still showing.
            listener?.click()
            dismiss()
        }
    }

    override fun show() {
        super.show()

        //add an attribute for Dialog: gravity
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    interface OnClickListener {
        fun click()
    }
}
