/*
 * Wraps the inflated camera record layout as a ViewBinding: a LinearLayout root plus 36 required
 * child views, each held in a final public field. Callers can inflate the layout through either
 * inflate overload, or they can pass an already inflated tree to bind. Both routes end in bind,
 * which looks up every child by resource id in a fixed order and hands the results to the private
 * constructor. If any lookup fails, bind throws instead of returning a partial binding, so every
 * field of a returned instance is non-null. An instance holds nothing beyond these references.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

/**
 * Final, with a private constructor, so an instance can come only from bind, either called
 * directly or through inflate.
 */
public final class ActivityCameraRecordBinding implements ViewBinding {
  /**
   * This is the very view passed to bind, cast to LinearLayout, so the layout's top element must
   * be a LinearLayout or a subclass of it; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bannerRl;

  @NonNull
  public final ImageView ivAddScale;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivFullScreenLand;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPauseCenter;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final ImageView ivScreenshotLand;

  @NonNull
  public final ImageView ivSubtractScale;

  @NonNull
  public final ImageView ivVideoRecord;

  /**
   * Typed as TextView although the iv fields around it are ImageViews, so code using it must set
   * text, not an image.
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
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layChangeScale;

  @NonNull
  public final RelativeLayout layEmpty;

  @NonNull
  public final FrameLayout layMulti;

  @NonNull
  public final LinearLayout layRecord;

  @NonNull
  public final LinearLayout layRecordType;

  @NonNull
  public final RelativeLayout layTime;

  @NonNull
  public final FrameLayout layTimeLine;

  @NonNull
  public final LinearLayout layVideoOperate;

  @NonNull
  public final LinearLayout layVideoOperateLand;

  @NonNull
  public final FrameLayout layoutPlayWnd;

  @NonNull
  public final SeekBar recordSeekBar;

  @NonNull
  public final RecyclerView recycleRecord;

  @NonNull
  public final TextView tvCloudRecord;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMemoryCard;

  @NonNull
  public final TextView tvRecordDate;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores each reference unchanged and does no null checks of its own, relying on bind to have
   * rejected missing views. The parameter order must match the argument order in the call in bind,
   * because most neighbouring parameters share a type and a swapped pair would still compile and
   * bind the wrong views.
   */
  private ActivityCameraRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bannerRl, @NonNull ImageView ivAddScale,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivFullScreenLand,
      @NonNull ImageView ivPause, @NonNull ImageView ivPauseCenter, @NonNull ImageView ivRecord,
      @NonNull ImageView ivScreenshot, @NonNull ImageView ivScreenshotLand,
      @NonNull ImageView ivSubtractScale, @NonNull ImageView ivVideoRecord,
      @NonNull TextView ivVideoRecordSpeed, @NonNull TextView ivVideoRecordSpeedLand,
      @NonNull ImageView ivVolume, @NonNull ImageView ivVolumeLand, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layChangeScale, @NonNull RelativeLayout layEmpty,
      @NonNull FrameLayout layMulti, @NonNull LinearLayout layRecord,
      @NonNull LinearLayout layRecordType, @NonNull RelativeLayout layTime,
      @NonNull FrameLayout layTimeLine, @NonNull LinearLayout layVideoOperate,
      @NonNull LinearLayout layVideoOperateLand, @NonNull FrameLayout layoutPlayWnd,
      @NonNull SeekBar recordSeekBar, @NonNull RecyclerView recycleRecord,
      @NonNull TextView tvCloudRecord, @NonNull TextView tvEmpty, @NonNull TextView tvEndTime,
      @NonNull TextView tvMemoryCard, @NonNull TextView tvRecordDate,
      @NonNull TextView tvRecordTime, @NonNull TextView tvStartTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bannerRl = bannerRl;
    this.ivAddScale = ivAddScale;
    this.ivFullScreen = ivFullScreen;
    this.ivFullScreenLand = ivFullScreenLand;
    this.ivPause = ivPause;
    this.ivPauseCenter = ivPauseCenter;
    this.ivRecord = ivRecord;
    this.ivScreenshot = ivScreenshot;
    this.ivScreenshotLand = ivScreenshotLand;
    this.ivSubtractScale = ivSubtractScale;
    this.ivVideoRecord = ivVideoRecord;
    this.ivVideoRecordSpeed = ivVideoRecordSpeed;
    this.ivVideoRecordSpeedLand = ivVideoRecordSpeedLand;
    this.ivVolume = ivVolume;
    this.ivVolumeLand = ivVolumeLand;
    this.layBottom = layBottom;
    this.layChangeScale = layChangeScale;
    this.layEmpty = layEmpty;
    this.layMulti = layMulti;
    this.layRecord = layRecord;
    this.layRecordType = layRecordType;
    this.layTime = layTime;
    this.layTimeLine = layTimeLine;
    this.layVideoOperate = layVideoOperate;
    this.layVideoOperateLand = layVideoOperateLand;
    this.layoutPlayWnd = layoutPlayWnd;
    this.recordSeekBar = recordSeekBar;
    this.recycleRecord = recycleRecord;
    this.tvCloudRecord = tvCloudRecord;
    this.tvEmpty = tvEmpty;
    this.tvEndTime = tvEndTime;
    this.tvMemoryCard = tvMemoryCard;
    this.tvRecordDate = tvRecordDate;
    this.tvRecordTime = tvRecordTime;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
  }

  /**
   * Returns the covariant LinearLayout type, so callers get the root without a cast; it is the
   * same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and nothing
   * is attached.
   */
  @NonNull
  public static ActivityCameraRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to LayoutInflater.inflate with attachToRoot false lets the inflater build the
   * root's layout params from the parent, while attaching is left to the explicit addView below.
   * attachToParent true therefore needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ActivityCameraRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera_record, parent, false);
    // The view is attached before bind runs, so if bind then throws, the root stays added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. Lookups run in field order and the first null ends
   * the scan, so only the earliest missing view is reported and later ones are never checked. If
   * two ids are absent, fixing the first reported one exposes the second on the next run.
   */
  @NonNull
  public static ActivityCameraRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is declared outside the labeled block so it survives a break. The found views are
    // block-local and go out of scope, and a break jumps straight to the name lookup after the
    // block.
    missingId: {
      id = R.id.banner_rl;
      RelativeLayout bannerRl = ViewBindings.findChildViewById(rootView, id);
      if (bannerRl == null) {
        break missingId;
      }

      // Example: if banner_rl is found but iv_add_scale is not, id holds R.id.iv_add_scale when
      // this check breaks, and the exception names iv_add_scale.
      id = R.id.iv_add_scale;
      ImageView ivAddScale = ViewBindings.findChildViewById(rootView, id);
      if (ivAddScale == null) {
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

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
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

      id = R.id.iv_subtract_scale;
      ImageView ivSubtractScale = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtractScale == null) {
        break missingId;
      }

      id = R.id.iv_video_record;
      ImageView ivVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRecord == null) {
        break missingId;
      }

      id = R.id.iv_video_record_speed;
      // findChildViewById returns a generic type, so the cast happens at this assignment; if the
      // element with this id is not a TextView, a ClassCastException is thrown here rather than
      // the missing-view exception.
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

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_change_scale;
      LinearLayout layChangeScale = ViewBindings.findChildViewById(rootView, id);
      if (layChangeScale == null) {
        break missingId;
      }

      id = R.id.lay_empty;
      RelativeLayout layEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.lay_multi;
      FrameLayout layMulti = ViewBindings.findChildViewById(rootView, id);
      if (layMulti == null) {
        break missingId;
      }

      id = R.id.lay_record;
      LinearLayout layRecord = ViewBindings.findChildViewById(rootView, id);
      if (layRecord == null) {
        break missingId;
      }

      id = R.id.lay_record_type;
      LinearLayout layRecordType = ViewBindings.findChildViewById(rootView, id);
      if (layRecordType == null) {
        break missingId;
      }

      id = R.id.lay_time;
      RelativeLayout layTime = ViewBindings.findChildViewById(rootView, id);
      if (layTime == null) {
        break missingId;
      }

      id = R.id.lay_time_line;
      FrameLayout layTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (layTimeLine == null) {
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

      // Unlike the other ids, this one is camelCase; the R field name follows the id exactly as
      // declared, so a rename in the layout must be matched here.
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

      id = R.id.recycle_record;
      RecyclerView recycleRecord = ViewBindings.findChildViewById(rootView, id);
      if (recycleRecord == null) {
        break missingId;
      }

      id = R.id.tv_cloud_record;
      TextView tvCloudRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudRecord == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_memory_card;
      TextView tvMemoryCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryCard == null) {
        break missingId;
      }

      id = R.id.tv_record_date;
      TextView tvRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDate == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned non-null. The root cast runs last, so a tree
      // with every child present but a non-LinearLayout root fails here with ClassCastException.
      return new ActivityCameraRecordBinding((LinearLayout) rootView, bannerRl, ivAddScale,
          ivFullScreen, ivFullScreenLand, ivPause, ivPauseCenter, ivRecord, ivScreenshot,
          ivScreenshotLand, ivSubtractScale, ivVideoRecord, ivVideoRecordSpeed,
          ivVideoRecordSpeedLand, ivVolume, ivVolumeLand, layBottom, layChangeScale, layEmpty,
          layMulti, layRecord, layRecordType, layTime, layTimeLine, layVideoOperate,
          layVideoOperateLand, layoutPlayWnd, recordSeekBar, recycleRecord, tvCloudRecord, tvEmpty,
          tvEndTime, tvMemoryCard, tvRecordDate, tvRecordTime, tvStartTime, tvTime);
    }
    // Reached only through a break. getResourceName turns the int id into package:type/entry form,
    // so for the iv_add_scale example the message ends in id/iv_add_scale instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, never returned as null, so callers cannot receive a binding with
    // absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
