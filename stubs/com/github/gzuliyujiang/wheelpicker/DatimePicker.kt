// Stand-in for the unserved library AndroidPicker (com.github.gzuliyujiang.wheelpicker): a date and time picker dialog.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import com.github.gzuliyujiang.dialog.ModalDialog
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout

class DatimePicker private constructor(activity: Activity, val wheelLayout: DatimeWheelLayout) : ModalDialog(activity, wheelLayout) {

    constructor(activity: Activity) : this(activity, DatimeWheelLayout(activity))

    private var listener: OnDatimePickedListener? = null

    fun setOnDatimePickedListener(listener: OnDatimePickedListener) {
        this.listener = listener
    }

    override fun onOk() {
        val v = wheelLayout.values()
        listener?.onDatimePicked(v[0], v[1], v[2], v[3], v[4], v[5])
    }
}
