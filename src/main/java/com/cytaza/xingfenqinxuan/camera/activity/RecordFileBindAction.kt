/*
 * Fills one recording row of the list. Padding rows, which equal a default-constructed file
 * record, hide the thumbnail, play and info areas. Real rows show the thumbnail and info, and show
 * the play overlay only when the row is checked. The row then gets its start time and duration,
 * and the activity's device or cloud record manager is asked for a cached thumbnail. If none is
 * cached, that manager is asked to download one for this adapter position, and Glide shows the
 * bitmap or the default drawable with rounded corners.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.graphics.Bitmap
import android.view.View
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.BindingAdapter
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.databinding.ItemCameraRecordBinding
import com.lib.sdk.bean.cloudmedia.CloudMediaFileInfoBean
import com.lib.sdk.struct.H264_DVR_FILE_DATA
import com.manager.device.media.playback.CloudRecordManager
import com.manager.device.media.playback.DevRecordManager

internal class RecordFileBindAction(private val recordActivity: RecordActivity) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(onBind: BindingAdapter.BindingViewHolder) {
        val model = onBind.getModel<H264_DVR_FILE_DATA>()
        val binding = onBind.getBinding<ItemCameraRecordBinding>()
        var bitmap: Bitmap? = null
        // Equality with a fresh default record marks padding rows that carry no file.
        if (model == H264_DVR_FILE_DATA()) {
            binding.ivThumb.visibility = View.GONE
            binding.layPlay.visibility = View.GONE
            binding.layInfo.visibility = View.GONE
        } else {
            binding.ivThumb.visibility = View.VISIBLE
            binding.layPlay.visibility = View.GONE
            binding.layInfo.visibility = View.VISIBLE
            if (model.isChecked) {
                binding.layPlay.visibility = View.VISIBLE
            }
        }
        binding.tvStartTime.text = model.startTimeOfDay
        // Shows minutes, then seconds, of the end-minus-start difference; a difference of 125
        // shows as 2'5''.
        binding.tvTimeLong.text =
            (((model.longEndTime - model.longStartTime) / 60).toString() + "\'"
                    + ((model.longEndTime - model.longStartTime) % 60) + "\'\'")
        if (recordActivity.recordManager is DevRecordManager) {
            bitmap = (recordActivity.recordManager as DevRecordManager?)!!
                .getLocalVideoThumb(model)
        } else if (recordActivity.recordManager is CloudRecordManager) {
            // Cloud thumbnails need the JSON in alarmExFileInfo parsed into a cloud media bean;
            // without it no thumbnail is read or requested.
            if (model.alarmExFileInfo != null) {
                val bean =
                    JSON.parseObject(model.alarmExFileInfo, CloudMediaFileInfoBean::class.java)
                bitmap = (recordActivity.recordManager as CloudRecordManager?)!!
                    .getLocalVideoThumb(bean)
            }
        }
        // On a cache miss the download is only requested here, and this bind still passes a null
        // bitmap, so Glide shows the placeholder drawable.
        if (bitmap == null) {
            if (recordActivity.recordManager is DevRecordManager) {
                (recordActivity.recordManager as DevRecordManager?)!!
                    .downloadVideoThumb(model, onBind.modelPosition)
            } else if (recordActivity.recordManager is CloudRecordManager) {
                if (model.alarmExFileInfo != null) {
                    val bean =
                        JSON.parseObject(model.alarmExFileInfo, CloudMediaFileInfoBean::class.java)
                    (recordActivity.recordManager as CloudRecordManager?)!!
                        .downloadVideoThumb(bean, onBind.modelPosition)
                }
            }
        }
        Glide.with(recordActivity)
            .load(bitmap)
            .placeholder(R.drawable.ic_alarm_default)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
            .into(binding.ivThumb)
    }

}
