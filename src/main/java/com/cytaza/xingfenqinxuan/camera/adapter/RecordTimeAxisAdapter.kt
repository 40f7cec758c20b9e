/*
 * Binds rows of maps to the axis view in MatchLeagueRoundItemBinding, pushing each row's height,
 * unit, label and slot data to that view on every bind. setData swaps the rows together with the
 * count and unit and redraws everything. Clicks are forwarded in the AdapterView listener shape
 * with a null parent.
 */
package com.cytaza.xingfenqinxuan.camera.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.cytaza.xingfenqinxuan.databinding.MatchLeagueRoundItemBinding

/**
 * Playback time axis: one row per time unit, each drawing its record slots ("data": the
 * char[][] of the row) under its time label ("time"). Rows without data are padding; timeCount
 * rows fill the given line height.
 */
class RecordTimeAxisAdapter(
    private val context: Context,
    private var list: List<Map<String, Any?>>,
    private val lineHeight: Int,
    private var timeCount: Int,
    private var timeUnit: Int,
) : RecyclerView.Adapter<RecordTimeAxisAdapter.Holder>() {
    private var itemClickListener: AdapterView.OnItemClickListener? = null

    class Holder(val binding: MatchLeagueRoundItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setData(list: List<Map<String, Any?>>, timeCount: Int, timeUnit: Int) {
        this.list = list
        this.timeCount = timeCount
        this.timeUnit = timeUnit
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(MatchLeagueRoundItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        // Integer division with the count kept at least 1. For example, lineHeight 600 and
        // timeCount 6 give 100px rows, and a count of 0 gives 600 instead of a division by zero.
        holder.binding.imageView.layoutParams.height = lineHeight / timeCount.coerceAtLeast(1)
        holder.binding.imageView.setTimeUnit(timeUnit)
        // The label shows whenever the key exists, even if its value is null.
        holder.binding.imageView.setShow(item.containsKey("time"))
        holder.binding.imageView.setShowTime(item["time"] as String?)
        @Suppress("UNCHECKED_CAST")
        holder.binding.imageView.setData(item["data"] as Array<CharArray?>?)
        // True only when a next row exists and has no "time" key; the last row always gets false.
        holder.binding.imageView.setLastTime(position + 1 < list.size && !list[position + 1].containsKey("time"))
        holder.itemView.setOnClickListener {
            // The position is read at click time and passed as both position and id.
            itemClickListener?.onItemClick(null, it, holder.bindingAdapterPosition, holder.bindingAdapterPosition.toLong())
        }
    }
}
