/*
 * Binds a fixed list of image URLs, loading each through Glide centre-cropped with 8dp rounded
 * corners, and reports taps by adapter position. Size and margin are set once per holder in
 * onCreateViewHolder from isHorizontal, so one adapter instance always uses one layout.
 */
package com.cytaza.xingfenqinxuan.ai.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cytaza.xingfenqinxuan.databinding.ItemAiImageBinding
import com.cytaza.xingfenqinxuan.util.ScreenUtils

/**
 * 对话中的图片列表：横向为 80dp 缩略图，纵向为 180x240dp 大图
 */
class AiImageAdapter(
    private val imageUrls: List<String>,
    private val isHorizontal: Boolean,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<AiImageAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemAiImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAiImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * Horizontal items are 80x80dp with 8dp to their right, forming a row; vertical items are
         * 180x240dp with 8dp above, forming a column.
         */
        binding.root.layoutParams = if (isHorizontal) {
            RecyclerView.LayoutParams(ScreenUtils.dip2px(80), ScreenUtils.dip2px(80))
                .apply { setMargins(0, 0, ScreenUtils.dip2px(8), 0) }
        } else {
            RecyclerView.LayoutParams(ScreenUtils.dip2px(180), ScreenUtils.dip2px(240))
                .apply { setMargins(0, ScreenUtils.dip2px(8), 0, 0) }
        }
        /**
         * binding.root is itself the ImageView, so the scale type and the Glide target cover the
         * whole item.
         */
        binding.root.scaleType = ImageView.ScaleType.CENTER_CROP
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.binding.root)
            .load(imageUrls[position])
            .transform(CenterCrop(), RoundedCorners(ScreenUtils.dip2px(8)))
            .into(holder.binding.root)
        // bindingAdapterPosition is read at click time, so the reported index follows later moves;
        // it is NO_POSITION (-1) if the item has been removed.
        holder.binding.root.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = imageUrls.size
}
