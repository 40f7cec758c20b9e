/*
 * Handles a click on a row's selection control. Whatever the mode, it flips the model's selected
 * flag, adds the model to or removes it from the activity's selected list to match, and then
 * redraws that row.
 */
package com.cytaza.xingfenqinxuan.activity

import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.ai.model.DialogueModel

internal class DialogueItemSelectClick(
    private val activity: MainActivity,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder,
        index: Int
    ) {
        val model = holder.getModel<DialogueModel>()
        if (model.isSelected) {
            model.isSelected = false
            activity.selectedList.remove(model)
        } else {
            model.isSelected = true
            activity.selectedList.add(model)
        }
        adapter.notifyItemChanged(holder.modelPosition)
    }
}
