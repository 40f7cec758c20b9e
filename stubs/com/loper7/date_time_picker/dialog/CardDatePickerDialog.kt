// Stand-in for the unserved library DateTimePicker (com.loper7.date_time_picker): a date and time picker dialog over NumberPicker wheels.
package com.loper7.date_time_picker.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar

/**
 * An AlertDialog of NumberPicker wheels in this stub, unlike the library, whose dialog is a bottom
 * sheet with its own picker view.
 */
class CardDatePickerDialog private constructor(context: Context, private val b: Builder) : AlertDialog(context) {
    private val fields = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE)
    private val wheels = List(5) { NumberPicker(context) }

    init {
        setTitle(b.title)
        val row = LinearLayout(context)
        val min = Calendar.getInstance().apply { timeInMillis = b.minTime }
        val max = Calendar.getInstance().apply { timeInMillis = b.maxTime }
        val ranges = listOf(min.get(Calendar.YEAR)..max.get(Calendar.YEAR), 1..12, 1..31, 0..23, 0..59)
        wheels.forEachIndexed { i, wheel ->
            wheel.minValue = ranges[i].first
            wheel.maxValue = ranges[i].last
            wheel.wrapSelectorWheel = b.wrap
            wheel.setFormatter { v -> String.format("%02d", v) + b.labels[i] }
            wheel.setOnValueChangedListener { _, _, _ -> show(millis()) }
            if (i in b.displayType) row.addView(wheel, LinearLayout.LayoutParams(0, -2, 1f))
        }
        setView(row)
        show(b.defaultTime)
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ -> b.onChoose?.invoke(millis()) }
        if (b.backNow) setButton(BUTTON_NEUTRAL, "现在") { _, _ -> }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = b.backgroundModel * 8 * context.resources.displayMetrics.density
        })
        getButton(BUTTON_NEUTRAL)?.setOnClickListener { show(System.currentTimeMillis()) }
    }

    /** The wheels' time in milliseconds; a wheel not displayed keeps the default time's field. */
    private fun millis() = Calendar.getInstance().apply {
        clear()
        set(wheels[0].value, wheels[1].value - 1, 1, wheels[3].value, wheels[4].value)
        set(Calendar.DAY_OF_MONTH, minOf(wheels[2].value, getActualMaximum(Calendar.DAY_OF_MONTH)))
    }.timeInMillis

    /** Sets the wheels to [time], kept between the minimum and maximum time. */
    private fun show(time: Long) {
        val c = Calendar.getInstance().apply { timeInMillis = time.coerceIn(b.minTime, maxOf(b.minTime, b.maxTime)) }
        wheels[2].maxValue = c.getActualMaximum(Calendar.DAY_OF_MONTH)
        wheels.forEachIndexed { i, wheel -> wheel.value = c.get(fields[i]) + if (i == 1) 1 else 0 }
    }

    class Builder(private val context: Context) {
        internal var title = ""
        internal var backNow = true
        internal var defaultTime = System.currentTimeMillis()
        internal var displayType: List<Int> = listOf(0, 1, 2, 3, 4)
        internal var wrap = true
        internal var minTime = 0L
        internal var maxTime = Long.MAX_VALUE
        internal var labels = Array(5) { "" }
        internal var backgroundModel = 0
        internal var onChoose: ((Long) -> Unit)? = null

        fun setTitle(title: String) = apply { this.title = title }

        /** Offers a button that turns the wheels back to the current time. */
        fun showBackNow(show: Boolean) = apply { backNow = show }
        fun setDefaultTime(millis: Long) = apply { defaultTime = millis }

        /** Wheels to show: 0 year, 1 month, 2 day, 3 hour, 4 minute. */
        fun setDisplayType(types: MutableList<Int>) = apply { displayType = types }
        fun setWrapSelectorWheel(wrap: Boolean) = apply { this.wrap = wrap }
        fun setMinTime(millis: Long) = apply { minTime = millis }
        fun setMaxTime(millis: Long) = apply { maxTime = millis }
        fun setLabelText(year: String, month: String, day: String, hour: String, minute: String) =
            apply { labels = arrayOf(year, month, day, hour, minute) }

        /** 0 gives a square sheet; a higher model rounds the corners more. */
        fun setBackGroundModel(model: Int) = apply { backgroundModel = model }
        fun setOnChoose(listener: (Long) -> Unit) = apply { onChoose = listener }
        fun build() = CardDatePickerDialog(context, this)
    }

    companion object {
        fun builder(context: Context) = Builder(context)
    }
}
