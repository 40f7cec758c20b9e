/*
 * Connects the activity_camera_playback layout to one object holding 44 typed references, so a
 * screen can reach every control without looking it up itself. The inflate overloads build the
 * view tree from that layout and pass its root to bind; bind also accepts a root inflated
 * elsewhere. bind resolves each id in a fixed order, stops at the first that is absent and throws
 * a NullPointerException naming it. Otherwise it calls the private constructor, whose positional
 * arguments fill the public final fields. The ConstraintLayout root is kept privately and returned
 * by getRoot, and nothing changes after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.cytaza.xingfenqinxuan.R;
import com.xm.ui.media.MultiWinLayout;

/**
 * Final and constructible only through bind, so every instance holds a non-null reference in each
 * of its fields.
 */
public final class ActivityCameraPlaybackBinding implements ViewBinding {
  /**
   * Private because callers get it through getRoot, whose ConstraintLayout return type narrows
   * ViewBinding's View so layout calls need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id like every other field, so a layout without a view of id guideline makes bind
   * fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFold;

  @NonNull
  public final ImageView ivPauseCenter;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final ImageView ivSuspend;

  @NonNull
  public final ImageView ivSwitchDownload;

  @NonNull
  public final ImageView ivToggleScreen;

  @NonNull
  public final ImageView ivVideoRecord;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final LinearLayout layDownload;

  /**
   * Types here come from the com.hjq.shape library; each field's class must match the class the
   * layout uses for that id, or bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final ShapeLinearLayout layFileType;

  @NonNull
  public final FrameLayout layMulti;

  @NonNull
  public final LinearLayout layOther;

  @NonNull
  public final ShapeRelativeLayout layPipPlay;

  @NonNull
  public final ShapeLinearLayout layRecord;

  @NonNull
  public final LinearLayout layRecordType;

  @NonNull
  public final RelativeLayout layTime;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final ShapeLinearLayout layVideoOperate;

  @NonNull
  public final LinearLayout layVideoProgress;

  /**
   * layoutPlayWnd and mwPipPlay share the MultiWinLayout type, so swapping them in the constructor
   * call would still compile and bind each to the other's view.
   */
  @NonNull
  public final MultiWinLayout layoutPlayWnd;

  @NonNull
  public final MultiWinLayout mwPipPlay;

  /**
   * PageRefreshLayout comes from the com.drake.brv library; like every field here it is required,
   * not optional.
   */
  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final SeekBar recordSeekBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAlarmVideo;

  @NonNull
  public final TextView tvAllOrAlarm;

  @NonNull
  public final TextView tvAllVideo;

  @NonNull
  public final TextView tvCloudRecord;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadCancel;

  @NonNull
  public final TextView tvDownloadSelectAll;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMemoryCard;

  @NonNull
  public final TextView tvNoVideo;

  @NonNull
  public final TextView tvRecordDate;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoSpeed;

  /**
   * Parameters are positional and many share a type, 15 TextViews and 12 ImageViews among them;
   * this list, the assignments below and the argument list in bind must stay aligned, since a
   * misordering still compiles.
   */
  private ActivityCameraPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivClose, @NonNull ImageView ivDownload,
      @NonNull ImageView ivFold, @NonNull ImageView ivPauseCenter, @NonNull ImageView ivRecord,
      @NonNull ImageView ivReturn, @NonNull ImageView ivScreenshot,
      @NonNull ImageView ivSuspend, @NonNull ImageView ivSwitchDownload,
      @NonNull ImageView ivToggleScreen, @NonNull ImageView ivVideoRecord,
      @NonNull ImageView ivVolume, @NonNull LinearLayout layDownload,
      @NonNull ShapeLinearLayout layFileType, @NonNull FrameLayout layMulti,
      @NonNull LinearLayout layOther, @NonNull ShapeRelativeLayout layPipPlay,
      @NonNull ShapeLinearLayout layRecord, @NonNull LinearLayout layRecordType,
      @NonNull RelativeLayout layTime, @NonNull RelativeLayout layTitle,
      @NonNull ShapeLinearLayout layVideoOperate, @NonNull LinearLayout layVideoProgress,
      @NonNull MultiWinLayout layoutPlayWnd, @NonNull MultiWinLayout mwPipPlay,
      @NonNull PageRefreshLayout pageRefresh, @NonNull SeekBar recordSeekBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAlarmVideo,
      @NonNull TextView tvAllOrAlarm, @NonNull TextView tvAllVideo, @NonNull TextView tvCloudRecord,
      @NonNull TextView tvDownload, @NonNull TextView tvDownloadCancel,
      @NonNull TextView tvDownloadSelectAll, @NonNull TextView tvEndTime,
      @NonNull TextView tvMemoryCard, @NonNull TextView tvNoVideo, @NonNull TextView tvRecordDate,
      @NonNull TextView tvRecordTime, @NonNull TextView tvStartTime, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoSpeed) {
    // Each reference is stored once in a final field, so a binding can't be repointed at another
    // view tree; a new root needs a new call to bind.
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivDownload = ivDownload;
    this.ivFold = ivFold;
    this.ivPauseCenter = ivPauseCenter;
    this.ivRecord = ivRecord;
    this.ivReturn = ivReturn;
    this.ivScreenshot = ivScreenshot;
    this.ivSuspend = ivSuspend;
    this.ivSwitchDownload = ivSwitchDownload;
    this.ivToggleScreen = ivToggleScreen;
    this.ivVideoRecord = ivVideoRecord;
    this.ivVolume = ivVolume;
    this.layDownload = layDownload;
    this.layFileType = layFileType;
    this.layMulti = layMulti;
    this.layOther = layOther;
    this.layPipPlay = layPipPlay;
    this.layRecord = layRecord;
    this.layRecordType = layRecordType;
    this.layTime = layTime;
    this.layTitle = layTitle;
    this.layVideoOperate = layVideoOperate;
    this.layVideoProgress = layVideoProgress;
    this.layoutPlayWnd = layoutPlayWnd;
    this.mwPipPlay = mwPipPlay;
    this.pageRefresh = pageRefresh;
    this.recordSeekBar = recordSeekBar;
    this.recyclerView = recyclerView;
    this.tvAlarmVideo = tvAlarmVideo;
    this.tvAllOrAlarm = tvAllOrAlarm;
    this.tvAllVideo = tvAllVideo;
    this.tvCloudRecord = tvCloudRecord;
    this.tvDownload = tvDownload;
    this.tvDownloadCancel = tvDownloadCancel;
    this.tvDownloadSelectAll = tvDownloadSelectAll;
    this.tvEndTime = tvEndTime;
    this.tvMemoryCard = tvMemoryCard;
    this.tvNoVideo = tvNoVideo;
    this.tvRecordDate = tvRecordDate;
    this.tvRecordTime = tvRecordTime;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.tvVideoSpeed = tvVideoSpeed;
  }

  /**
   * Returns the same root object that bind received, cast once when the binding was built.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container and is left detached; the
    // caller must attach it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent generate LayoutParams for
    // the root while returning the root itself, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_camera_playback, parent, false);
    // With attachToParent true a null parent throws a NullPointerException here; attaching happens
    // before bind, so a bind that later fails leaves the view already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraPlaybackBinding bind(@NonNull View rootView) {
    // Holds the id last tried; after a break it identifies the missing view for the message below.
    int id;
    // Every failed lookup breaks to just after this block, skipping the constructor; the return is
    // reached only when all lookups succeeded.
    missingId: {
      // Lookups run in field order and only the earliest missing id is reported: if iv_close and
      // tv_title were both absent, the message would name iv_close and a second bind would be
      // needed to learn of tv_title.
      id = R.id.guideline;
      // findChildViewById is generic, so the target type is set by this declaration; a view with
      // this id of a different class throws ClassCastException instead of yielding null.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_fold;
      ImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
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

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.iv_screenshot;
      ImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.iv_suspend;
      ImageView ivSuspend = ViewBindings.findChildViewById(rootView, id);
      if (ivSuspend == null) {
        break missingId;
      }

      id = R.id.iv_switch_download;
      ImageView ivSwitchDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchDownload == null) {
        break missingId;
      }

      id = R.id.iv_toggle_screen;
      ImageView ivToggleScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleScreen == null) {
        break missingId;
      }

      id = R.id.iv_video_record;
      ImageView ivVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRecord == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.lay_download;
      LinearLayout layDownload = ViewBindings.findChildViewById(rootView, id);
      if (layDownload == null) {
        break missingId;
      }

      id = R.id.lay_file_type;
      ShapeLinearLayout layFileType = ViewBindings.findChildViewById(rootView, id);
      if (layFileType == null) {
        break missingId;
      }

      id = R.id.lay_multi;
      FrameLayout layMulti = ViewBindings.findChildViewById(rootView, id);
      if (layMulti == null) {
        break missingId;
      }

      id = R.id.lay_other;
      LinearLayout layOther = ViewBindings.findChildViewById(rootView, id);
      if (layOther == null) {
        break missingId;
      }

      id = R.id.lay_pip_play;
      ShapeRelativeLayout layPipPlay = ViewBindings.findChildViewById(rootView, id);
      if (layPipPlay == null) {
        break missingId;
      }

      id = R.id.lay_record;
      ShapeLinearLayout layRecord = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.lay_title;
      RelativeLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_video_operate;
      ShapeLinearLayout layVideoOperate = ViewBindings.findChildViewById(rootView, id);
      if (layVideoOperate == null) {
        break missingId;
      }

      id = R.id.lay_video_progress;
      LinearLayout layVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (layVideoProgress == null) {
        break missingId;
      }

      // This id is spelled layoutPlayWnd in the resources, unlike the underscored ids around it,
      // and the field keeps the same spelling.
      id = R.id.layoutPlayWnd;
      MultiWinLayout layoutPlayWnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayWnd == null) {
        break missingId;
      }

      id = R.id.mw_pip_play;
      MultiWinLayout mwPipPlay = ViewBindings.findChildViewById(rootView, id);
      if (mwPipPlay == null) {
        break missingId;
      }

      id = R.id.page_refresh;
      PageRefreshLayout pageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pageRefresh == null) {
        break missingId;
      }

      id = R.id.record_seek_bar;
      SeekBar recordSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (recordSeekBar == null) {
        break missingId;
      }

      // Resolved as the androidx RecyclerView type, so a layout that uses another class under
      // recycler_view fails at this lookup.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_alarm_video;
      TextView tvAlarmVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmVideo == null) {
        break missingId;
      }

      id = R.id.tv_all_or_alarm;
      TextView tvAllOrAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOrAlarm == null) {
        break missingId;
      }

      id = R.id.tv_all_video;
      TextView tvAllVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvAllVideo == null) {
        break missingId;
      }

      id = R.id.tv_cloud_record;
      TextView tvCloudRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudRecord == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_cancel;
      TextView tvDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCancel == null) {
        break missingId;
      }

      id = R.id.tv_download_select_all;
      TextView tvDownloadSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSelectAll == null) {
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

      id = R.id.tv_no_video;
      TextView tvNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVideo == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; once it succeeds all 44 views exist and the constructor below runs.
      id = R.id.tv_video_speed;
      TextView tvVideoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSpeed == null) {
        break missingId;
      }

      // Casts the root passed in, not a child; if bind gets a root that is not a ConstraintLayout,
      // every lookup can succeed and the call still fails here with ClassCastException.
      return new ActivityCameraPlaybackBinding((ConstraintLayout) rootView, guideline, ivClose,
          ivDownload, ivFold, ivPauseCenter, ivRecord, ivReturn, ivScreenshot, ivSuspend,
          ivSwitchDownload, ivToggleScreen, ivVideoRecord, ivVolume, layDownload, layFileType,
          layMulti, layOther, layPipPlay, layRecord, layRecordType, layTime, layTitle,
          layVideoOperate, layVideoProgress, layoutPlayWnd, mwPipPlay, pageRefresh, recordSeekBar,
          recyclerView, tvAlarmVideo, tvAllOrAlarm, tvAllVideo, tvCloudRecord, tvDownload,
          tvDownloadCancel, tvDownloadSelectAll, tvEndTime, tvMemoryCard, tvNoVideo, tvRecordDate,
          tvRecordTime, tvStartTime, tvTitle, tvVideoSpeed);
    }
    // getResourceName maps the int id back to its package:type/entry form, so the message reads as
    // a resource name such as one ending in id/iv_close; it throws Resources.NotFoundException for
    // an id these resources don't know.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is the one type thrown for any missing view, with the resolved name
    // appended by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
