/*
 * Shows a centered dialog that asks the user to accept or reject a device share described by a
 * ShareRecordModel. The primary constructor inflates the binding and makes the dialog
 * non-cancelable. The secondary constructor fills in the sharer, device number and name, and wires
 * the two buttons to the callback with codes 2 and 1.
 */
package com.cytaza.xingfenqinxuan.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.databinding.DialogAcceptShareBinding
import com.cytaza.xingfenqinxuan.model.ShareRecordModel
import okhttp3.internal.format

class ShareAcceptDialog(context: Context) : AlertDialog(context) {
    var binding = DialogAcceptShareBinding.inflate(layoutInflater)
    init {
        setView(binding.root)
        // With this set, back presses and outside touches do not cancel the dialog.
        setCancelable(false)
    }

    constructor(
        context: Context,
        shareInfo: ShareRecordModel,
        onOperationListener: OnOperationListener
    ) : this(context) {
        // The string resources act as format patterns whose placeholder receives the sharer's
        // mobile number or the device number.
        binding.tvShareFrom.text =
            format(getContext().getString(R.string.accept_device_share), shareInfo.mainDeviceMobile)
        binding.tvDeviceNo.text =
            format(getContext().getString(R.string.device_no_), shareInfo.deviceNo)
        binding.tvName.text = shareInfo.nickName
        // Neither button dismisses the dialog. The callback owner must close it, since the dialog
        // cannot be cancelled.
        binding.tvReject.setOnClickListener {
            onOperationListener.operation(2)
        }
        binding.tvAccept.setOnClickListener {
            onOperationListener.operation(1)
        }
    }

    open fun interface OnOperationListener{
        /**
         * @param operation //1 接受;2 拒绝
         */
        fun operation(operation:Int)
    }

    override fun show() {
        super.show()
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
