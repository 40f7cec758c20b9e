/*
 * Handles a row click. In batch mode it toggles the model's selection, keeps the activity's
 * selected list in step and redraws the row. Otherwise it opens that dialogue by id and closes the
 * drawer.
 */
package com.cytaza.xingfenqinxuan.activity

import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.ai.model.DialogueModel

internal class DialogueItemClick(
    private val activity: MainActivity,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder,
        index: Int
    ) {
        val model = holder.getModel<DialogueModel>()
        if (activity.isBatch) {
            if (model.isSelected) {
                model.isSelected = false
                activity.selectedList.remove(model)
            } else {
                model.isSelected = true
                activity.selectedList.add(model)
            }
            // The redraw lets the binder show the icon in its new selected state.
            adapter.notifyItemChanged(
                holder.modelPosition
            )
        } else {
            activity.updateDialogue(model.id)
            activity.closeDrawer()
        }
    }
}
