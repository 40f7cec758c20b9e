// Stand-in for the unserved library AndroidPicker (com.github.gzuliyujiang.wheelpicker.widget): year to second wheels, starting at the current minute.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar

class DatimeWheelLayout(context: Context) : LinearLayout(context) {
    private val now = Calendar.getInstance()
    private val fields = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
    private val wheels = List(6) { NumberPicker(context) }
    private val labels = Array(6) { "" }

    init {
        val year = now.get(Calendar.YEAR)
        val ranges = listOf(year - 10..year + 10, 1..12, 1..31, 0..23, 0..59, 0..59)
        wheels.forEachIndexed { i, wheel ->
            wheel.minValue = ranges[i].first
            wheel.maxValue = ranges[i].last
            wheel.value = if (i == 5) 0 else now.get(fields[i]) + if (i == 1) 1 else 0
            wheel.setFormatter { v -> String.format("%02d", v) + labels[i] }
            addView(wheel, LayoutParams(0, -2, 1f))
        }
        wheels[0].setOnValueChangedListener { _, _, _ -> fitDays() }
        wheels[1].setOnValueChangedListener { _, _, _ -> fitDays() }
        fitDays()
    }

    private fun fitDays() {
        val month = Calendar.getInstance().apply { clear(); set(wheels[0].value, wheels[1].value - 1, 1) }
        wheels[2].maxValue = month.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /** 0: year, month, day; 1: year, month; 2: month, day; -1: no date wheels. Hidden wheels keep the current date. */
    fun setDateMode(mode: Int) {
        show(0, mode == 0 || mode == 1)
        show(1, mode in 0..2)
        show(2, mode == 0 || mode == 2)
    }

    /** 0: hour, minute; 1: hour, minute, second; -1: no time wheels. A hidden second stays 0. */
    fun setTimeMode(mode: Int) {
        show(3, mode >= 0)
        show(4, mode >= 0)
        show(5, mode == 1)
    }

    fun setDateLabel(year: String, month: String, day: String) = label(0, year, month, day)

    fun setTimeLabel(hour: String, minute: String, second: String) = label(3, hour, minute, second)

    private fun label(from: Int, vararg texts: String) {
        texts.forEachIndexed { i, t -> labels[from + i] = t }
        wheels.forEach { it.invalidate() }
    }

    private fun show(index: Int, visible: Boolean) {
        wheels[index].visibility = if (visible) VISIBLE else GONE
    }

    /** Year, month (1 to 12), day, hour, minute and second as the wheels stand. */
    fun values() = wheels.map { it.value }
}
