/*
 * Shows a bottom sheet grid of alarm types, two per row, where at most one is picked, and reports
 * the picked type string when the user confirms. securityFilter builds the item list once in
 * onCreate, picking which AlarmType entries appear by aiType and pre-selecting the one whose type
 * equals filterType. The click handler moves the single selection and stores it in selectType.
 * Only the confirm button passes selectType to onSelected; the close button dismisses without
 * calling it.
 */
package com.cytaza.xingfenqinxuan.camera

import android.content.Context
import android.view.View
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.databinding.ItemAlarmFilterBinding
import com.cytaza.xingfenqinxuan.databinding.PopupAlarmFilterBinding
import com.cytaza.xingfenqinxuan.util.ScreenUtils
import com.lxj.xpopup.core.BottomPopupView

/**
 * 筛选
 */
class AlarmFilterPopup(
    context: Context,
    var aiType: Int = 0, //0通用 1+aov 3+nurse 4+security
    var filterType: String = "",
    var onSelected: OnSelected
) : BottomPopupView(context) {

    /**
     * Starts as the incoming filter, so confirming without tapping anything reports the same value
     * back unchanged.
     */
    var selectType = filterType
    lateinit var binding: PopupAlarmFilterBinding

    override fun onCreate() {
        super.onCreate()

        // popupImplView is the layout inflated from getImplLayoutId, so binding can only be used
        // from onCreate onward; reading this lateinit field earlier throws.
        binding = PopupAlarmFilterBinding.bind(popupImplView)

        // The same list object becomes the adapter's models and is looped over by the click
        // handler, so flags changed through list[i] are what onBind draws after notifyItemChanged.
        val list = securityFilter()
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
                        // Both branches set both the check icon and the background because
                        // recycled item views keep whatever state the previous row left on them.
                        if (model.isSelected) {
                            ivSelected.visibility = View.VISIBLE
                            layType.setBackgroundResource(R.drawable.shape_main_line_white_4_bg)
                        } else {
                            ivSelected.visibility = View.GONE
                            layType.setBackgroundResource(R.drawable.shape_white_4_bg)
                        }
                    }
                }
                // Clears the flag on every other selected item and sets it on the tapped one,
                // redrawing only rows that changed plus the tapped row, even if it was already
                // selected. Example: All at 0 is selected and position 2 is tapped; item 0 is
                // cleared and redrawn, item 2 is set and redrawn, and selectType becomes item 2's
                // alarmType.
                onClick(R.id.lay_type) {
                    val model = getModel<AlarmFilterModel>()
                    for (i in list.indices) {
                        if (i != modelPosition) {
                            if (list[i].isSelected) {
                                list[i].isSelected = false
                                notifyItemChanged(i)
                            }
                        } else {
                            model.isSelected = true
                            notifyItemChanged(modelPosition)
                        }
                    }
                    // Tapping the All entry sets this to the empty string that entry was built
                    // with, the same value that makes All pre-selected when it comes in as
                    // filterType.
                    selectType = model.alarmType
                }
            }
            .models = list
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // The only path that reports back; closing with ivClose discards any choice made in the
        // grid.
        binding.tvSure.setOnClickListener {
            onSelected.onSelected(selectType)
            dismiss()
        }
    }

    /**
     * Builds a leading All entry, then AlarmType entries in declaration order. Entries tagged none
     * are kept for aiType 0, 1, 3 and 4, which add the aov, nurse or security entries
     * respectively. Example: aiType 3 gives All, the three none entries and the four nurse
     * entries, 8 items in four grid rows. aiType 0 gives 4 items; any other value, such as 2,
     * yields only All.
     */
    private fun securityFilter(): MutableList<AlarmFilterModel> {
        val list = mutableListOf<AlarmFilterModel>()
        // Pre-selected when no filter was passed in, so an empty filterType stands for all types.
        list.add(
            AlarmFilterModel(
                "", context.getString(R.string.all_info), R.drawable.ic_filter_all,
                filterType.isEmpty()
            )
        )
        for (entry in AlarmType.values()) {
            when (aiType) {
                0 -> {
                    if (entry.aiType == "none") {
                        // Compares against the type string, not the enum constant name. A
                        // non-empty filterType that matches no listed entry leaves nothing
                        // selected.
                        if (filterType == entry.type) {
                            list.add(
                                AlarmFilterModel(
                                    entry.type, context.getString(entry.typeName),
                                    entry.pic, true
                                )
                            )
                        } else {
                            list.add(
                                AlarmFilterModel(
                                    entry.type, context.getString(entry.typeName),
                                    entry.pic, false
                                )
                            )
                        }
                    }
                }

                1 -> {
                    if (entry.aiType == "none" || entry.aiType == "aov") {
                        if (filterType == entry.type) {
                            list.add(
                                AlarmFilterModel(
                                    entry.type, context.getString(entry.typeName),
                                    entry.pic, true
                                )
                            )
                        } else {
                            list.add(
                                AlarmFilterModel(
                                    entry.type, context.getString(entry.typeName),
                                    entry.pic, false
                                )
                            )
                        }
                    }
                }

                3 -> {
                    if (entry.aiType == "none" || entry.aiType == "nurse") {
                        if (filterType == entry.type) {
                            list.add(
                                AlarmFilterModel(
                                    entry.type, context.getString(entry.typeName),
                                    entry.pic, true
                                )
                            )
                        } else {
                            list.add(
                                AlarmFilterModel(
                                    entry.type, context.getString(entry.typeName),
                                    entry.pic, false
                                )
                            )
                        }
                    }
                }

                4 -> {
                    if (entry.aiType == "none" || entry.aiType == "security") {
                        if (filterType == entry.type) {
                            list.add(
                                AlarmFilterModel(
                                    entry.type, context.getString(entry.typeName),
                                    entry.pic, true
                                )
                            )
                        } else {
                            list.add(
                                AlarmFilterModel(
                                    entry.type, context.getString(entry.typeName),
                                    entry.pic, false
                                )
                            )
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * XPopup inflates this layout, and onCreate binds to it.
     */
    override fun getImplLayoutId() = R.layout.popup_alarm_filter

    /**
     * A fun interface, so callers can pass a lambda for the confirmed type.
     */
    fun interface OnSelected {
        fun onSelected(type: String)
    }
}
