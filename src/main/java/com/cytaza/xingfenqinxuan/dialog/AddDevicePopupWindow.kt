/*
 * A small popup that offers two device actions. The init block inflates the layout, sizes it to
 * wrap its content, lets outside touches close it, and wires "add" to open AddDeviceActivity. The
 * scan label is always made visible, but it only gets a handler when the secondary constructor
 * supplies an onScanClick. Each action dismisses the popup after it runs.
 */
package com.cytaza.xingfenqinxuan.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.AddDeviceActivity

class AddDevicePopupWindow(context: Context) : PopupWindow(){

    private lateinit var addTv: TextView
    private lateinit var scanTv: TextView

    /**
     * This constructor delegates to the primary one, so init has already assigned scanTv before
     * the listener is set here.
     */
    constructor(context: Context, click: onScanClick) : this(context){
        scanTv.setOnClickListener {
            click.onScan()
            dismiss()
        }
    }

    init {
        val view = View.inflate(context, R.layout.popup_add_device,null)
        contentView = view
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        // The popup does not take focus, and isOutsideTouchable lets a touch outside dismiss it.
        isFocusable = false
        update()
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        addTv = view.findViewById(R.id.tv_add)
        scanTv = view.findViewById(R.id.tv_scan)
        scanTv.visibility = View.VISIBLE
        addTv.setOnClickListener {
            context.startActivity(Intent(context, AddDeviceActivity::class.java))
            dismiss()
        }
    }

    fun interface onScanClick{
        fun onScan()
    }
}
