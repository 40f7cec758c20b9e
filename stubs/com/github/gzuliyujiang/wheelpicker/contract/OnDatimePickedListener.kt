// Stand-in for the unserved library AndroidPicker (com.github.gzuliyujiang.wheelpicker): receives the picked date and time.
package com.github.gzuliyujiang.wheelpicker.contract

interface OnDatimePickedListener {
    fun onDatimePicked(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int)
}
