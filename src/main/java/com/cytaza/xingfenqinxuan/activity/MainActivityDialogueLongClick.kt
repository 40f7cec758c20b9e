/*
 * When a row is long-pressed, highlights its row view with the selected background. It then opens
 * the activity's popup anchored to that row for the pressed dialogue.
 */
package com.cytaza.xingfenqinxuan.activity

import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.ai.model.DialogueModel
import timber.log.Timber

class MainActivityDialogueLongClick(
    private val activity: MainActivity
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model: DialogueModel= holder.model as DialogueModel
        val layDialogue: LinearLayout = holder.findView(R.id.item)
        layDialogue.background = AppCompatResources.getDrawable(this.activity, R.drawable.shape_ai_dialogue_list_selected_bg)
        // Logs, at error level, the row's distance to the screen bottom as computed by the
        // activity.
        Timber.e("getDistanceToScreenBottom = ${activity.getDistanceToScreenBottom(layDialogue)}")
        // The item is identified by holder.modelPosition, not by this callback's position
        // argument.
        activity.showPopupWindow(layDialogue, model, holder.modelPosition)

    }
}
