/*
 * Holds typed references to the views of activity_download_video_play, whose root is a
 * LinearLayout. inflate builds the layout and hands its root to bind. bind looks up each required
 * view by id and fails as soon as one is absent, so a binding object only exists with every field
 * set.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityDownloadVideoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSuspend;

  @NonNull
  public final SeekBar recordSeekBar;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSaveVideo;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityDownloadVideoPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivSuspend, @NonNull SeekBar recordSeekBar, @NonNull SurfaceView surfaceView, @NonNull TextView tvEndTime, @NonNull TextView tvSaveVideo, @NonNull TextView tvStartTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSuspend = ivSuspend;
    this.recordSeekBar = recordSeekBar;
    this.surfaceView = surfaceView;
    this.tvEndTime = tvEndTime;
    this.tvSaveVideo = tvSaveVideo;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand. The parent still supplies layout
    // params, while bind gets the layout's root instead of the parent that attaching would return.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_download_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadVideoPlayBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so when a view is missing the break leaves
    // id naming it. If iv_suspend is absent, iv_close is found, the next check breaks, and the
    // exception names iv_suspend.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_suspend;
      ImageView ivSuspend = ViewBindings.findChildViewById(rootView, id);
      if (ivSuspend == null) {
        break missingId;
      }

      id = R.id.record_seek_bar;
      SeekBar recordSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (recordSeekBar == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_save_video;
      TextView tvSaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveVideo == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityDownloadVideoPlayBinding((LinearLayout) rootView, ivClose, ivSuspend, recordSeekBar, surfaceView, tvEndTime, tvSaveVideo, tvStartTime, tvTitle);
    }
    // Turns the id into its resource name for the message, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
