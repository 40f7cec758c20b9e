/*
 * Shows the three alarm filters as a two-column grid in a bottom sheet, marks the one passed in,
 * and lets a tap move the mark. The tapped type is kept in selectType and goes to onSelected only
 * when the confirm view is pressed; the close view dismisses without reporting anything. The list
 * built in onCreate is the adapter's own model list, so the isSelected flags set on it are what
 * onBind reads when a cell is redrawn.
 */
package com.cytaza.xingfenqinxuan.camerashiyun

import android.content.Context
import android.view.View
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.camera.AlarmFilterModel
import com.cytaza.xingfenqinxuan.databinding.ItemAlarmFilterBinding
import com.cytaza.xingfenqinxuan.databinding.PopupAlarmFilterBinding
import com.cytaza.xingfenqinxuan.util.ScreenUtils
import com.lxj.xpopup.core.BottomPopupView

/**
 * Alarm filter of the cloud cameras: "all", "personsDetection" or "motionDetect", reported on confirm.
 */
class AlarmFilterPopup(
    context: Context,
    private val filterType: String,
    private val onSelected: (String) -> Unit
) : BottomPopupView(context) {

    /**
     * Starts as the incoming filter, so confirming without a tap reports it unchanged, even when
     * it matches none of the three types and no cell is marked.
     */
    private var selectType = filterType

    override fun onCreate() {
        super.onCreate()
        val binding = PopupAlarmFilterBinding.bind(popupImplView)
        val list = listOf(
            AlarmFilterModel("all", context.getString(R.string.all_info), R.drawable.ic_filter_all),
            AlarmFilterModel("personsDetection", context.getString(R.string.human_detect), R.drawable.ic_people),
            AlarmFilterModel("motionDetect", context.getString(R.string.screen_change), R.drawable.ic_move)
        ).onEach { it.isSelected = it.alarmType == filterType }
        binding.recyclerFilter
            .grid(2)
            .dividerSpace(ScreenUtils.dip2px(12), DividerOrientation.VERTICAL)
            .setup {
                addType<AlarmFilterModel>(R.layout.item_alarm_filter)
                onBind {
                    val model = getModel<AlarmFilterModel>()
                    getBinding<ItemAlarmFilterBinding>().apply {
                        tvType.text = model.name
                        tvType.setCompoundDrawablesRelativeWithIntrinsicBounds(model.pic, 0, 0, 0)
                        ivSelected.visibility = if (model.isSelected) View.VISIBLE else View.GONE
                        layType.setBackgroundResource(
                            if (model.isSelected) R.drawable.shape_main_line_white_4_bg else R.drawable.shape_white_4_bg
                        )
                    }
                }
                onClick(R.id.lay_type) {
                    // Only cells whose flag differs from the new choice are flipped and redrawn.
                    // Going from all to motionDetect touches positions 0 and 2, and tapping the
                    // cell already marked redraws nothing. Indexes match modelPosition because
                    // list is the model list itself.
                    list.forEachIndexed { i, item ->
                        if (item.isSelected != (i == modelPosition)) {
                            item.isSelected = i == modelPosition
                            notifyItemChanged(i)
                        }
                    }
                    selectType = getModel<AlarmFilterModel>().alarmType
                }
            }
            .models = list
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvSure.setOnClickListener {
            onSelected(selectType)
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.popup_alarm_filter
}
