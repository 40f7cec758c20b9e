/*
 * Fills one dialogue row with its model's title. Only while the activity is in batch mode, it also
 * shows a selection icon that reflects the model's selected flag.
 */
package com.cytaza.xingfenqinxuan.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.ai.model.DialogueModel
import com.cytaza.xingfenqinxuan.databinding.ItemAiDialogueBinding

internal class DialogueItemBinder(private val activity: MainActivity) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The binding is created once, by a reflective call to the generated static bind(View),
        // and cached on the holder for later binds.
        val binding = holder.viewBinding as ItemAiDialogueBinding?
            ?: (ItemAiDialogueBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ItemAiDialogueBinding)
            .also { holder.viewBinding = it }
        val model = holder.getModel<DialogueModel>()
        binding.tvDialogueTitle.text = model.title
        if (activity.isBatch) {
            binding.ivSelect.visibility = View.VISIBLE
            binding.ivSelect.isSelected = model.isSelected
        } else {
            // GONE rather than INVISIBLE, so the row keeps no space for the icon.
            binding.ivSelect.visibility = View.GONE
        }
    }
}
