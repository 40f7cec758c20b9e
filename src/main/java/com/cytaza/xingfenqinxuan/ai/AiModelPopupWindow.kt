/*
 * Shows a transparent, non-focusable popup that lists AI models in a vertical RecyclerView and
 * reports the tapped model back to the caller. The primary constructor inflates the layout and
 * finds the list. Only the secondary constructor sets up BRV binding and click handling and
 * assigns the models. Each row shows the model's icon and name, plus a check mark when its id
 * matches the selected model. Tapping a row calls the callback and then dismisses the popup.
 */
package com.cytaza.xingfenqinxuan.ai

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.ai.model.ModelListModel
import com.cytaza.xingfenqinxuan.databinding.ItemAiModelBinding

import com.bumptech.glide.Glide

class AiModelPopupWindow(context: Context) : PopupWindow() {
    /**
     * This is assigned in init, which runs before the secondary constructor body, so it is ready
     * for setup there.
     */
    private val rv_ai_model: RecyclerView
    /**
     * The callback receives the model whose row was tapped.
     */
    fun interface onItemClick {
        fun onClick(selectedModel: ModelListModel)
    }
    init {
        val contentView = View.inflate(context, R.layout.popup_ai_list, null)
        setContentView(contentView)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        // Because the popup is not focusable, focus stays with the window underneath it.
        isFocusable = false
        update()
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        rv_ai_model = contentView.findViewById(R.id.rv_ai_model)
    }
    constructor(context: Context, list: List<ModelListModel>, selectedModel: ModelListModel, click: onItemClick): this(context) {
        rv_ai_model.linear().setup {
            addType<ModelListModel>(R.layout.item_ai_model)
            onBind {
                val model = getModel<ModelListModel>()
                val binding = getBinding<ItemAiModelBinding>()
                Glide.with(context).load(model.modelIcon).into(binding.ivModel)
                binding.tvModel.text = model.modelName
                // Selection is matched by id rather than by object identity, so an equal-id copy
                // of the selected model still shows the check mark.
                if (model.id == selectedModel.id) {
                    binding.ivSelected.visibility = View.VISIBLE
                } else {
                    binding.ivSelected.visibility = View.GONE
                }
            }
            onClick(R.id.item) {
                val model = getModel<ModelListModel>()
                click.onClick(model)
                // The callback runs before the popup is dismissed.
                dismiss()
            }
        }.models = list
    }
}
