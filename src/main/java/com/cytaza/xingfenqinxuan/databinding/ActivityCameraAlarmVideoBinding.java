/*
 * Binds the activity_camera_alarm_video layout to a read-only set of typed fields: a LinearLayout
 * root and eighteen required children. Five views come in pairs whose names differ only by a Land
 * suffix, and bind requires both members of each pair, so the layout must define both. inflate
 * builds the view tree from the resource and passes its root to bind. bind looks up each id in
 * turn and either returns a fully populated instance or throws naming the first missing id. The
 * fields are final, so they keep pointing at the views found at bind time.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

/**
 * Objects are built only by bind through the private constructor, after each child lookup has
 * succeeded.
 */
public final class ActivityCameraAlarmVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivFullScreenLand;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPauseCenter;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final ImageView ivScreenshotLand;

  /**
   * Typed as TextView despite sharing the iv prefix with the ImageView fields, so callers get the
   * TextView API such as setText; the layout must declare a TextView, or a subclass, under this
   * id.
   */
  @NonNull
  public final TextView ivVideoRecordSpeed;

  @NonNull
  public final TextView ivVideoRecordSpeedLand;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final ImageView ivVolumeLand;

  @NonNull
  public final FrameLayout layMulti;

  @NonNull
  public final LinearLayout layVideoOperate;

  @NonNull
  public final LinearLayout layVideoOperateLand;

  @NonNull
  public final FrameLayout layoutPlayWnd;

  /**
   * Only the reference is fixed here; bind reads nothing from the SeekBar, so its progress and max
   * stay at whatever the layout sets.
   */
  @NonNull
  public final SeekBar recordSeekBar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Nineteen positional parameters with runs of the same type, such as the ImageViews; the call in
   * bind must keep this exact order, because swapping two of the same type still compiles.
   */
  private ActivityCameraAlarmVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDownload, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivFullScreenLand, @NonNull ImageView ivPause,
      @NonNull ImageView ivPauseCenter, @NonNull ImageView ivScreenshot,
      @NonNull ImageView ivScreenshotLand, @NonNull TextView ivVideoRecordSpeed,
      @NonNull TextView ivVideoRecordSpeedLand, @NonNull ImageView ivVolume,
      @NonNull ImageView ivVolumeLand, @NonNull FrameLayout layMulti,
      @NonNull LinearLayout layVideoOperate, @NonNull LinearLayout layVideoOperateLand,
      @NonNull FrameLayout layoutPlayWnd, @NonNull SeekBar recordSeekBar,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivFullScreen = ivFullScreen;
    this.ivFullScreenLand = ivFullScreenLand;
    this.ivPause = ivPause;
    this.ivPauseCenter = ivPauseCenter;
    this.ivScreenshot = ivScreenshot;
    this.ivScreenshotLand = ivScreenshotLand;
    this.ivVideoRecordSpeed = ivVideoRecordSpeed;
    this.ivVideoRecordSpeedLand = ivVideoRecordSpeedLand;
    this.ivVolume = ivVolume;
    this.ivVolumeLand = ivVolumeLand;
    this.layMulti = layMulti;
    this.layVideoOperate = layVideoOperate;
    this.layVideoOperateLand = layVideoOperateLand;
    this.layoutPlayWnd = layoutPlayWnd;
    this.recordSeekBar = recordSeekBar;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraAlarmVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityCameraAlarmVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent
    // while returning the root itself, which bind needs; attaching inside inflate would return
    // parent instead.
    View root = inflater.inflate(R.layout.activity_camera_alarm_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout containing all eighteen ids, whether or
   * not it came from inflate.
   */
  @NonNull
  public static ActivityCameraAlarmVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order; a layout lacking only the ids ending in _land would fail
      // at iv_full_screen_land, the first of them in this order.
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_full_screen_land;
      ImageView ivFullScreenLand = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreenLand == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_pause_center;
      ImageView ivPauseCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseCenter == null) {
        break missingId;
      }

      id = R.id.iv_screenshot;
      ImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.iv_screenshot_land;
      ImageView ivScreenshotLand = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshotLand == null) {
        break missingId;
      }

      id = R.id.iv_video_record_speed;
      TextView ivVideoRecordSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRecordSpeed == null) {
        break missingId;
      }

      id = R.id.iv_video_record_speed_land;
      TextView ivVideoRecordSpeedLand = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRecordSpeedLand == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.iv_volume_land;
      ImageView ivVolumeLand = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeLand == null) {
        break missingId;
      }

      id = R.id.lay_multi;
      FrameLayout layMulti = ViewBindings.findChildViewById(rootView, id);
      if (layMulti == null) {
        break missingId;
      }

      id = R.id.lay_video_operate;
      LinearLayout layVideoOperate = ViewBindings.findChildViewById(rootView, id);
      if (layVideoOperate == null) {
        break missingId;
      }

      id = R.id.lay_video_operate_land;
      LinearLayout layVideoOperateLand = ViewBindings.findChildViewById(rootView, id);
      if (layVideoOperateLand == null) {
        break missingId;
      }

      id = R.id.layoutPlayWnd;
      FrameLayout layoutPlayWnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayWnd == null) {
        break missingId;
      }

      id = R.id.record_seek_bar;
      SeekBar recordSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (recordSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only with all eighteen children found; the LinearLayout cast then checks the root
      // itself and throws ClassCastException for any other type.
      return new ActivityCameraAlarmVideoBinding((LinearLayout) rootView, ivDownload, ivFullScreen,
          ivFullScreenLand, ivPause, ivPauseCenter, ivScreenshot, ivScreenshotLand,
          ivVideoRecordSpeed, ivVideoRecordSpeedLand, ivVolume, ivVolumeLand, layMulti,
          layVideoOperate, layVideoOperateLand, layoutPlayWnd, recordSeekBar, tvEndTime,
          tvStartTime);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return promise: no partially bound instance ever reaches a
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
