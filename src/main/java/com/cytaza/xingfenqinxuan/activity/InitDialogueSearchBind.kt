/*
 * Fills a dialogue list row with its dialogue's title. It gets the row's ItemAiDialogueBinding
 * from the holder, creating and caching it on first use. The holder's model must be a
 * DialogueModel, and a cached viewBinding must be an ItemAiDialogueBinding, or the casts throw.
 */
package com.cytaza.xingfenqinxuan.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.ai.model.DialogueModel
import com.cytaza.xingfenqinxuan.databinding.ItemAiDialogueBinding

object InitDialogueSearchBind : Function1<BindingAdapter.BindingViewHolder, Unit> {

    /**
     * 主界面的左侧对话列表初始化
     */
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder
    ) {
        val adapterBinding: ItemAiDialogueBinding = when(holder.viewBinding) {
            /**
             * ViewBinding 为空,则初始化 ViewBinding 到 ViewHolder
             */
            null -> {
                // Calls the generated static bind(View) through reflection, passing null as the
                // receiver because the method is static. The result is stored on the holder so
                // later rebinds of the same holder take the else branch.
                ItemAiDialogueBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView).also { binding ->
                        holder.viewBinding = binding as ItemAiDialogueBinding
                    } as ItemAiDialogueBinding
            }
            /**
             * ViewBinding 已初始化,从 ViewHolder 中提取
             */
            else -> {
                holder.viewBinding as ItemAiDialogueBinding
            }

        }
        // Only the title is read, so other DialogueModel fields never reach this row.
        val searchModel: DialogueModel = holder.model as DialogueModel

        adapterBinding.tvDialogueTitle.text = searchModel.title
    }
}
