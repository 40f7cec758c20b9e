/*
 * Shows a centered, non-cancellable traffic-expiration notice on a transparent window. It can be
 * closed with its close icon or by tapping recharge, which opens WebViewActivity for the given
 * device number. Both handlers exist only when the secondary constructor is used.
 */
package com.cytaza.xingfenqinxuan.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.databinding.DialogTrafficExpirationBinding

class TrafficExpirationDialog(context: Context) : AlertDialog(context) {
    var binding: DialogTrafficExpirationBinding = DialogTrafficExpirationBinding.inflate(layoutInflater)

    init {
        setView(binding.getRoot())
        setCancelable(false)
    }

    constructor(context: Context, devNo:String) : this(context) {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvRecharge.setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            // WebViewActivity receives the fixed type 13 and the device number under "id"; both
            // extras must match what that activity reads.
            intent.putExtra("type", 13)
            intent.putExtra("id", devNo)
            context.startActivity(intent)
            // Closes the notice after launching the page, so returning does not show it again.
            dismiss()
        }
    }

    override fun show() {
        super.show()
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
