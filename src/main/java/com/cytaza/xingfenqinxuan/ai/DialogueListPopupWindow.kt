/*
 * Shows a small transparent popup with three actions for a dialogue entry and reports the chosen
 * action as an integer code. The primary constructor inflates the layout and looks up the three
 * text views. The secondary constructor relabels the pin action when the entry is already pinned.
 * It then attaches listeners that report the code and dismiss the popup.
 */
package com.cytaza.xingfenqinxuan.ai

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.cytaza.xingfenqinxuan.R

class DialogueListPopupWindow(context: Context) : PopupWindow() {
    private val tvTop: TextView
    private val tvDelete: TextView
    private val tvBatch: TextView
    /**
     * onClick receives 1 for the pin or unpin action, 2 for delete and 3 for batch.
     */
    interface onItemClick {
        fun onClick(type: Int)
    }
    init {
        val contentView = View.inflate(context, R.layout.popup_ai_dialogue_list, null)
        setContentView(contentView)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = false
        update()
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        tvTop = contentView.findViewById(R.id.tv_top)
        tvDelete = contentView.findViewById(R.id.tv_delete)
        tvBatch = contentView.findViewById(R.id.tv_batch)
    }
    constructor(context: Context, isPinned: Boolean, click: onItemClick) : this(context) {
        // Only the pinned case changes the label. Otherwise the layout's own text stays.
        if (isPinned) tvTop.text = "取消置顶"
        tvTop.setOnClickListener {
            // The code is reported before dismissal, for each of the three actions.
            click.onClick(1)
            dismiss()
        }
        tvDelete.setOnClickListener {
            click.onClick(2)
            dismiss()
        }
        tvBatch.setOnClickListener {
            click.onClick(3)
            dismiss()
        }
    }
}
