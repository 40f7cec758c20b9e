// Stand-in for the unserved library XPopup (com.lxj.xpopup): a popup view shown in an Android Dialog, its layout inflated on the first show.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    internal var maxHeight = 0
    private var dialog: Dialog? = null
    lateinit var popupImplView: View
        private set

    protected abstract fun getImplLayoutId(): Int

    protected open fun onCreate() {}

    internal open val gravity = Gravity.CENTER

    /**
     * Shows a plain Dialog with no animation in this stub, unlike XPopup, which animates the popup
     * in and out.
     */
    open fun show(): BasePopupView {
        val dialog = dialog ?: Dialog(context).also {
            dialog = it
            popupImplView = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
            addView(popupImplView)
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.setContentView(this)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window?.setGravity(gravity)
            onCreate()
        }
        dialog.show()
        if (gravity == Gravity.BOTTOM) dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return this
    }

    open fun dismiss() {
        dialog?.dismiss()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, if (maxHeight > 0 && (size == 0 || size > maxHeight)) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightMeasureSpec)
    }
}
