/*
 * Shows a bottom-anchored, full-width dialog offering two sharing permissions (allow control and
 * view only) in a list, highlighting the one matching the caller's current type. The secondary
 * constructor builds the two models, binds them and wires the tap handler. The primary constructor
 * only inflates the layout, so used alone it shows an empty list. A tap marks the chosen row,
 * reports its type through OnSelectedListener and closes the dialog.
 */
package com.cytaza.xingfenqinxuan.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.databinding.DialogSharePermissionBinding
import com.cytaza.xingfenqinxuan.databinding.ItemGuardTextTopBottomBinding
import com.cytaza.xingfenqinxuan.model.SettingSelectModel

class SharePermissionDialog(context: Context) : AlertDialog(context, R.style.AlertDialog_PopupWindow) {
    private val binding: DialogSharePermissionBinding = DialogSharePermissionBinding.inflate(layoutInflater)

    init {
        setView(binding.root)
    }

    /**
     * Receives the chosen permission as 1 or 2, matching the selectedType values the constructor
     * accepts.
     */
    interface OnSelectedListener{
        fun onSelect(type:Int)
    }

    constructor(context: Context, selectedType: Int, onSelectedListener: OnSelectedListener) : this(context) {

        // selectedType 1 preselects this row, 2 preselects the next one, and any other value
        // leaves both unselected.
        val model1 = SettingSelectModel(getContext().resources.getString(R.string.allow_control), getContext().resources.getString(R.string.allow_control_hint),
            selectedType == 1)
        val model2 = SettingSelectModel(getContext().resources.getString(R.string.view_only), getContext().resources.getString(R.string.view_only_hint),
            selectedType == 2)

        val models = listOf(model1!!, model2!!)

        binding.recyclerPer.linear().setup {
            addType<SettingSelectModel> {
                R.layout.item_guard_text_top_bottom
            }
            onBind {
                val getModel = getModel<SettingSelectModel>()
                val getBinding = getBinding<ItemGuardTextTopBottomBinding>()
                getBinding.tvTop.text = getModel.name
                getBinding.tvBottom.text = getModel.desc
                // Selected rows use main_color for both text lines and show the check icon. Others
                // use grey text and hide the icon, so rebinding fully resets recycled views.
                if (getModel.isSelected){
                    getBinding.tvTop.setTextColor(context.resources.getColor(R.color.main_color))
                    getBinding.tvBottom.setTextColor(context.resources.getColor(R.color.main_color))
                    getBinding.ivSel.visibility = View.VISIBLE
                }else{
                    getBinding.tvTop.setTextColor(context.resources.getColor(R.color.color_333))
                    getBinding.tvBottom.setTextColor(context.resources.getColor(R.color.color_999))
                    getBinding.ivSel.visibility = View.GONE
                }
            }
            onClick(R.id.item) {
                for (sel in models){
                    // Clears every row except the tapped one, so at most one stays selected.
                    sel.isSelected = sel == models[modelPosition]
                }
                // Rebinds all rows so onBind repaints them from the updated isSelected flags.
                binding.recyclerPer.adapter?.notifyDataSetChanged()
                // position 0 -> type 1 (allow control), position 1 -> type 2 (view only)
                onSelectedListener.onSelect(modelPosition + 1)
                dismiss()
            }
        }.models = models
    }

    override fun show() {
        super.show()
        // Set after super.show(), so each show re-applies bottom gravity with full width and
        // content height.
        window!!.setGravity(Gravity.BOTTOM)
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = layoutParams
    }
}
