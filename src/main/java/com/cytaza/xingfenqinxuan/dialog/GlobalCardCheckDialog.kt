/*
 * Shows a card number and an activation time, lets the user pick a new time on a wheel picker, and
 * reports the chosen time in milliseconds when confirmed. The four-argument constructor delegates
 * to the one-argument constructor, which inflates and attaches the binding, so the binding exists
 * before the labels and click listeners are set. selectDate holds the current choice: it starts as
 * activationDate, each picker choice overwrites it, and the confirm button reads it.
 */
package com.cytaza.xingfenqinxuan.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.TimeUtils
import com.cytaza.xingfenqinxuan.databinding.DialogGlobalCardCheckBinding
import com.loper7.date_time_picker.dialog.CardDatePickerDialog

class GlobalCardCheckDialog : AlertDialog {

    interface OnCloseListener {
        fun close()
    }

    fun interface OnOperationListener {
        fun operation(activationDate: Long)
    }

    var selectDate = 0L
    var binding: DialogGlobalCardCheckBinding


    constructor(context: Context, cardNo: String?,activationDate: Long, onOperationListener: OnOperationListener?) : this(context) {

        // Seeding the field here means confirming without ever opening the picker reports the
        // original activationDate unchanged.
        selectDate = activationDate
        binding.tvCardNo.text = "卡号：${cardNo}"
        binding.tvActivationDate.text = TimeUtils.millis2String(activationDate, TimeUtils.getSafeDateFormat("yyyy/MM/dd HH:mm"))
        binding.tvActivationDate.setOnClickListener {
            showDatePicker(selectDate)
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSure.setOnClickListener {
            onOperationListener?.run { operation(selectDate) }
            dismiss()
        }
    }

    constructor(context: Context) : super(context) {
        binding = DialogGlobalCardCheckBinding.inflate(layoutInflater)
        setView(binding.root)
    }

    private fun showDatePicker(date: Long){
        // The picker opens on the current selection and is bounded below by the current moment and
        // above by the value from the project's TimeUtils helper. Each choice updates both
        // selectDate and the visible label.
        val dialog = CardDatePickerDialog.builder(context)
            .setTitle("选择时间")
            .showBackNow(false)
            .setDefaultTime(date)
            // 年、月、日、时、分
            .setDisplayType(
                mutableListOf(0, 1, 2, 3, 4)
            )
            .setWrapSelectorWheel(false)
            .setMinTime(System.currentTimeMillis())
            .setMaxTime(com.cytaza.xingfenqinxuan.util.TimeUtils.getDateAfterTime(TimeUtils.getNowString(),6, 2).time)
            .setLabelText("年","月","日","时","分")
            .setBackGroundModel(2)
            .setOnChoose {
                selectDate = it
                binding.tvActivationDate.text = TimeUtils.millis2String(it, TimeUtils.getSafeDateFormat("yyyy/MM/dd HH:mm"))
            }.build()

        dialog.show()
    }

    override fun show() {
        super.show()
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(0))
    }
}
