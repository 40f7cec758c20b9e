/*
 * Fills a playback list that mixes hour header rows and recording rows, picking the row layout
 * from each PlaybackModel's header flag. Recording rows show the start time, length, selection
 * icons and a thumbnail. A bitmap cached by the hosting activity is loaded at once. Otherwise a
 * default image shows and the activity is asked to fetch one, which later arrives through
 * updateThumb and is matched to its image view by a tag built from the start time.
 * updateSelectedState moves the highlight by clearing the checked flag on each recording row and
 * then setting it on one.
 */
package com.cytaza.xingfenqinxuan.camera.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.hjq.shape.view.ShapeView;
import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.camera.activity.CameraPlaybackActivity;
import com.cytaza.xingfenqinxuan.camera.model.PlaybackModel;
import com.cytaza.xingfenqinxuan.util.TimeUtils;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;

import java.util.List;

import timber.log.Timber;

public class UnifiedPlaybackAdapter extends AppAdapter<PlaybackModel> {

    /**
     * Set only by the activity constructor. Video rows and updateThumb use it to read and request
     * thumbnails and as the Glide context.
     */
    private CameraPlaybackActivity mActivity;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any type
     * other than TYPE_HEADER gets a recording row.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_VIDEO = 1;

    public UnifiedPlaybackAdapter(Context context) {
        super(context);
    }

    public UnifiedPlaybackAdapter(CameraPlaybackActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position).isHeader()) {
            return TYPE_HEADER;
        } else {
            return TYPE_VIDEO;
        }
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder();
        } else {
            return new VideoViewHolder();
        }
    }

    private final class HeaderViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private TextView mTvHour;

        private HeaderViewHolder() {
            super(R.layout.item_playback_header);
            mTvHour = findViewById(R.id.tv_hour);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindView(int position) {
            PlaybackModel item = getItem(position);
            if (item == null) {
                return;
            }
            // Shows the hour as a one-hour range, e.g. hour 9 gives "09:00 - 10:00". Hour 23 gives
            // "23:00 - 24:00" because the end is hour + 1 with no wrap.
            mTvHour.setText(String.format("%02d:00 - %02d:00", item.getHour(), item.getHour() + 1));
        }
    }

    private final class VideoViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        /** 视频文件 */
        private ImageView mIvPlaybackFile;
        /** 播放时刻 */
        private TextView mTvTime;
        private ImageView mIvDuration;
        /** 视频时长 */
        private TextView mTvDuration;

        private ShapeView mSelectedView;

        private ImageView mIvSelect;

        private VideoViewHolder() {
            super(R.layout.item_playback_hour);
            mIvPlaybackFile = findViewById(R.id.iv_playback_file);
            mTvTime = findViewById(R.id.tv_time);
            mIvDuration = findViewById(R.id.iv_duration);
            mTvDuration = findViewById(R.id.tv_duration);
            mSelectedView = findViewById(R.id.selected_view);
            mIvSelect = findViewById(R.id.iv_select);
        }

        @Override
        public void onBindView(int position) {
            PlaybackModel item = getItem(position);
            if (item == null) {
                return;
            }
            // Placeholder models keep their list position but are hidden. Every other row must be
            // made visible again, because a recycled holder may have been hidden by an earlier
            // bind.
            if (item.isEmptyData()) {
                itemView.setVisibility(View.GONE);
                return;
            } else {
                itemView.setVisibility(View.VISIBLE);
            }

            // The select icon follows the model's own checked flag, which is separate from the
            // video item's isChecked used further down for the playing highlight.
            if (item.selectable()) {
                mIvSelect.setVisibility(View.VISIBLE);
                if (item.isChecked()) {
                    mIvSelect.setImageResource(R.drawable.ic_playback_video_selected);
                } else {
                    mIvSelect.setImageResource(R.drawable.ic_playback_video_unselected);
                }
            } else {
                mIvSelect.setVisibility(View.GONE);
            }

            H264_DVR_FILE_DATA videoItem = item.getVideoItem();
            mTvTime.setText(videoItem.getStartTimeOfDay());
            String duration;
            // A negative file length is treated as running to the end of the day, with the start
            // counted in seconds since midnight: start 86000 gives 86400 - 86000 = 400 s, passed
            // on as 400000 ms.
            if (videoItem.getFileTimeLong() < 0) {
                duration = TimeUtils.INSTANCE.stringForTime((24*60*60 - videoItem.getLongStartTime()) * 1000L);
            } else {
                duration = TimeUtils.INSTANCE.stringForTime(videoItem.getFileTimeLong() * 1000L);
            }
            mTvDuration.setText(duration);

            // 给ImageView设置一个tag，作为该列表项的唯一标志(可能会出现唯一标志重复的情况)
            mIvPlaybackFile.setTag("startTime" + videoItem.getLongStartTime());

            // A cached thumbnail is also stored on the model. Without one, the default image shows
            // and the activity is asked to download it, with the result delivered later to
            // updateThumb.
            Bitmap videoThumb = mActivity.getLocalVideoThumb(videoItem);
            if (videoThumb != null) {
                item.setVideoThumb(videoThumb);
                Glide.with(mActivity).asDrawable().override(mIvPlaybackFile.getWidth(), mIvPlaybackFile.getHeight()).load(videoThumb).placeholder(R.drawable.ic_default_playback).into(mIvPlaybackFile);
            } else {
                mIvPlaybackFile.setImageResource(R.drawable.ic_default_playback);
                mActivity.downloadVideoThumb(videoItem);
            }

            // The video item's flag, set by updateSelectedState, marks the current recording with
            // the overlay and the animated play icon.
            if (videoItem.isChecked) {
                mSelectedView.setVisibility(View.VISIBLE);
                Glide.with(mActivity).asGif().load(R.drawable.ic_playback_play).into(mIvDuration);
            } else {
                mSelectedView.setVisibility(View.GONE);
                Glide.with(mActivity).load(R.drawable.ic_playback_hour_play).into(mIvDuration);
            }
        }
    }

    /**
     * 更新选中项
     * @param selectIndex 选中项的索引
     */
    public void updateSelectedState(int selectIndex) {
        // Walks all rows, skipping headers and placeholders, and unchecks and redraws only the
        // rows that were checked. It then checks and redraws the row at selectIndex, which must be
        // a recording row because its video item is used without a check.
        List<PlaybackModel> modelList = getData();
        if (modelList == null || modelList.size() == 0) {
            return;
        }
        for (int i=0; i<modelList.size(); i++) {
            PlaybackModel model = modelList.get(i);
            if (model.isEmptyData() || model.isHeader()) {
                continue;
            }

            if (model.getVideoItem().isChecked) {
                model.getVideoItem().isChecked = false;
                notifyItemChanged(i);
            }
        }
        PlaybackModel model = modelList.get(selectIndex);
        model.getVideoItem().isChecked = true;
        notifyItemChanged(selectIndex);
    }

    /**
     * 更新视频缩略图
     * @param bitmap 缩略图
     */
    public void updateThumb(Bitmap bitmap, int startTime) {
        if (bitmap == null) {
            return;
        }

        Timber.e("startTime = " + startTime);

        // Finds the image view whose tag onBindView set for this start time. A row that is off
        // screen is not found and the bitmap is dropped here, but onBindView checks the activity's
        // cache again when that row is rebound.
        ImageView playbackFile = (ImageView) getRecyclerView().findViewWithTag("startTime" + startTime);
        // Skips loading once the activity is destroyed, since Glide rejects a destroyed activity
        // as its context.
        if (playbackFile != null && !mActivity.isDestroyed()) {
            Glide.with(mActivity)
                    .asDrawable()
                    .load(bitmap)
                    .override(playbackFile.getWidth(), playbackFile.getHeight())
                    .placeholder(R.drawable.ic_default_playback)
                    .into(playbackFile);
        }
    }

    public interface OnVideoClickListener {
        void onVideoClick(H264_DVR_FILE_DATA data);
    }
}
