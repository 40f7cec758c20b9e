/*
 * When a row is tapped, switches the activity to that dialogue by its id and then closes the
 * drawer. The holder's model must be a DialogueModel.
 */
package com.cytaza.xingfenqinxuan.activity

import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.ai.model.DialogueModel

class InitDialogueSearchClick(val activity: MainActivity) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    // 点击事件
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.model as DialogueModel
        activity.updateDialogue(model.id)
        activity.closeDrawer()
    }
}
