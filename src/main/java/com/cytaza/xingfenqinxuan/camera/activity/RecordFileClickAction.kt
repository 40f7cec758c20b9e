/*
 * Handles a tap on a recording row. Padding rows are ignored; otherwise the row is marked checked
 * and redrawn, the list scrolls it beside the time line, and playback seeks to the file's start.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.util.ScreenUtils
import com.lib.FunSDK
import com.lib.sdk.struct.H264_DVR_FILE_DATA
import timber.log.Timber
import java.util.Calendar

internal class RecordFileClickAction(private val recordActivity: RecordActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(onClick: BindingAdapter.BindingViewHolder, i: Int) {
        Timber.e("file index = " + onClick.modelPosition)
        val model = onClick.getModel<H264_DVR_FILE_DATA>()
        // Records equal to a default one are padding rows with nothing to play.
        if (model == H264_DVR_FILE_DATA()) {
            return
        }
        model.isChecked = true
        // The redraw lets the bind action show the play overlay. For the scroll below, a 200px
        // time line with 65px rows moves row 10 to position 8 with offset 5.
        onClick.adapter.notifyItemChanged(onClick.modelPosition)
        // Each record row is 65dp high; scroll so the chosen row lines up with the time line
        (recordActivity.tBinding.recycleRecord.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            onClick.modelPosition - recordActivity.tBinding.layTimeLine
                .height / ScreenUtils.dip2px(
                65
            ) + 1,
            recordActivity.tBinding.layTimeLine.height % ScreenUtils.dip2px(
                65
            )
        )
        val times = model.longStartTime.toInt()
        // Converts midnight of the searched date to the SDK time type, shifting the zero-based
        // Calendar month by one, then adds the file's start offset.
        val absTime = FunSDK.ToTimeType(
            intArrayOf(
                recordActivity.searchTime[Calendar.YEAR],
                recordActivity.searchTime[Calendar.MONTH] + 1,
                recordActivity.searchTime[Calendar.DATE], 0, 0, 0
            )
        ) + times
        Timber.e("dealWithFileSlideStop: times = $times")
        Timber.e("dealWithFileSlideStop: absTime = $absTime")
        // No seek happens while the record manager is null.
        recordActivity.recordManager?.seekToTime(times, absTime)
    }
}
