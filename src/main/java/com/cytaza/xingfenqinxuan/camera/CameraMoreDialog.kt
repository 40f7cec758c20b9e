/*
 * Builds a centered, cancelable alert dialog listing camera actions and reports the chosen action
 * to a caller-supplied listener as an integer code. The secondary constructor runs the primary one
 * first, so the binding is already inflated and set as the dialog's view before the visibility
 * rules and click handlers are wired. Each action entry dismisses the dialog before calling the
 * listener, except the QR code entry, which leaves it open. show() applies the window styling only
 * after the superclass has shown the dialog.
 */
package com.cytaza.xingfenqinxuan.camera

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cytaza.xingfenqinxuan.BuildConfig
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.databinding.DialogCameraMoreBinding
import com.cytaza.xingfenqinxuan.util.SystemUtils
import okhttp3.internal.format

class CameraMoreDialog(context: Context) : AlertDialog(context) {
    var binding: DialogCameraMoreBinding

    init {
        binding = DialogCameraMoreBinding.inflate(layoutInflater)
        setView(binding.root)
        setCancelable(true)
    }

    /**
     * 定义构造方法
     */
    constructor(
        context: Context,
        deviceNo: String,
        supplierApiType: String,
        cameraType: Int,
        onOperationListener: OnOperationListener
    ) : this(context) {
        // The cloud entry is shown only when the build flavor is "cn" and the supplier API type is
        // "xiong_mai"; any other combination hides it and removes its layout space.
        if (BuildConfig.FLAVOR == "cn" && supplierApiType == "xiong_mai") {
            binding.tvMoreCloud.visibility = View.VISIBLE
        } else {
            binding.tvMoreCloud.visibility = View.GONE
        }
        // Camera type 4 hides the QR code entry; every other type shows it.
        if (cameraType == 4) {
            binding.tvMoreQrcode.visibility = View.GONE
        } else {
            binding.tvMoreQrcode.visibility = View.VISIBLE
        }

        // The device_no__ string resource is used as a format pattern with the device number
        // substituted in.
        binding.tvDeviceNo.text = format(context.getString(R.string.device_no__), deviceNo)
        binding.tvCopy.setOnClickListener {
            SystemUtils.copy(context, deviceNo)
        }

        // Codes sent to the listener: 1 for the cloud entry, 2 message, 3 setting, 4 delete and 5
        // QR code.
        binding.tvMoreCloud.setOnClickListener {
            dismiss()
            onOperationListener.operation(1)
        }

        binding.tvMoreMessage.setOnClickListener {
            dismiss()
            onOperationListener.operation(2)
        }
        binding.tvSetting.setOnClickListener {
            dismiss()
            onOperationListener.operation(3)
        }

        binding.tvMoreDelete.setOnClickListener {
            dismiss()
            onOperationListener.operation(4)
        }

        // Unlike the other entries, this one does not dismiss, so the dialog stays open while the
        // listener handles code 5.
        binding.tvMoreQrcode.setOnClickListener {
            onOperationListener.operation(5)
        }

        binding.tvClose.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        window!!.setGravity(Gravity.CENTER)
        // A transparent background drawable replaces the dialog window's default background.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Declared as a fun interface so callers can pass a lambda that takes the integer code.
     */
    fun interface OnOperationListener {
        fun operation(operation: Int)
    }
}
