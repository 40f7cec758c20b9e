/*
 * Binds the playback screen layout into one object of final typed references. Its ConstraintLayout
 * root holds a main ScaleTextureView, two smaller ScaleTextureViews with their containers, a
 * TimerShaftBar, control images, title bars and text labels. The inflate overloads inflate
 * activity_shiyun_play_back and hand the root to bind, and bind may also be called directly on a
 * view inflated elsewhere. bind looks up thirty-one children by id in a fixed order, and the first
 * one not found aborts the whole binding with an exception naming its id.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.camerashiyun.timershaft.TimerShaftBar;

public final class ActivityShiyunPlayBackBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public root field, since bind fills both
   * from the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final ImageView ivVideoRecord;

  /**
   * Typed as a TextView despite its iv prefix, so bind looks it up as a TextView and callers get
   * text methods, not image ones.
   */
  @NonNull
  public final TextView ivVideoSpeed;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final LinearLayout landTitle;

  @NonNull
  public final FrameLayout layMulti;

  @NonNull
  public final FrameLayout layMultiMask;

  @NonNull
  public final LinearLayout layOperate;

  @NonNull
  public final RelativeLayout layPlay;

  @NonNull
  public final LinearLayout layRecord;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final RelativeLayout layVideoOperate;

  @NonNull
  public final LinearLayout llContentCollection;

  /**
   * A nested ConstraintLayout found by id, unlike root, which is the top of the layout itself.
   */
  @NonNull
  public final ConstraintLayout multi;

  /**
   * Despite the rl prefix this is a ScaleTextureView, not a RelativeLayout; the RelativeLayout is
   * the separate rlPlayContainer field.
   */
  @NonNull
  public final ScaleTextureView rlPlay;

  @NonNull
  public final RelativeLayout rlPlayContainer;

  @NonNull
  public final ScaleTextureView rlPlaySmall;

  @NonNull
  public final ScaleTextureView rlPlaySmall2;

  @NonNull
  public final RelativeLayout rlPlaySmall2Container;

  @NonNull
  public final RelativeLayout rlPlaySmallContainer;

  /**
   * Public alias of rootView, the same ConstraintLayout, not a child looked up by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TimerShaftBar timeAxisView;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView videoDateText;

  /**
   * Private; only bind calls it, after every argument has passed its null check. Many parameters
   * share a type, so the argument order in bind's call must match this list exactly. Swapping two
   * ImageViews would still compile but bind each to the wrong field.
   */
  private ActivityShiyunPlayBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivClose, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivPause, @NonNull ImageView ivRecord, @NonNull ImageView ivReturn,
      @NonNull ImageView ivScreenshot, @NonNull ImageView ivVideoRecord,
      @NonNull TextView ivVideoSpeed, @NonNull ImageView ivVolume, @NonNull LinearLayout landTitle,
      @NonNull FrameLayout layMulti, @NonNull FrameLayout layMultiMask,
      @NonNull LinearLayout layOperate, @NonNull RelativeLayout layPlay,
      @NonNull LinearLayout layRecord, @NonNull RelativeLayout layTitle,
      @NonNull RelativeLayout layVideoOperate, @NonNull LinearLayout llContentCollection,
      @NonNull ConstraintLayout multi, @NonNull ScaleTextureView rlPlay,
      @NonNull RelativeLayout rlPlayContainer, @NonNull ScaleTextureView rlPlaySmall,
      @NonNull ScaleTextureView rlPlaySmall2, @NonNull RelativeLayout rlPlaySmall2Container,
      @NonNull RelativeLayout rlPlaySmallContainer, @NonNull ConstraintLayout root,
      @NonNull TimerShaftBar timeAxisView, @NonNull TextView tvErrorTips,
      @NonNull TextView tvRecordTime, @NonNull TextView tvTitle,
      @NonNull TextView videoDateText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivFullScreen = ivFullScreen;
    this.ivPause = ivPause;
    this.ivRecord = ivRecord;
    this.ivReturn = ivReturn;
    this.ivScreenshot = ivScreenshot;
    this.ivVideoRecord = ivVideoRecord;
    this.ivVideoSpeed = ivVideoSpeed;
    this.ivVolume = ivVolume;
    this.landTitle = landTitle;
    this.layMulti = layMulti;
    this.layMultiMask = layMultiMask;
    this.layOperate = layOperate;
    this.layPlay = layPlay;
    this.layRecord = layRecord;
    this.layTitle = layTitle;
    this.layVideoOperate = layVideoOperate;
    this.llContentCollection = llContentCollection;
    this.multi = multi;
    this.rlPlay = rlPlay;
    this.rlPlayContainer = rlPlayContainer;
    this.rlPlaySmall = rlPlaySmall;
    this.rlPlaySmall2 = rlPlaySmall2;
    this.rlPlaySmall2Container = rlPlaySmall2Container;
    this.rlPlaySmallContainer = rlPlaySmallContainer;
    this.root = root;
    this.timeAxisView = timeAxisView;
    this.tvErrorTips = tvErrorTips;
    this.tvRecordTime = tvRecordTime;
    this.tvTitle = tvTitle;
    this.videoDateText = videoDateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShiyunPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached and the caller must place it,
    // for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShiyunPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive the root's layout params from it, but attach
    // is false so the call returns the inflated ConstraintLayout rather than the parent. Attaching
    // by hand afterwards keeps that return value for bind. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shiyun_play_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShiyunPlayBackBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the throw below can name the view
    // that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block past the return, straight to the throw.
    // Lookups run in field order, so if both iv_close and tv_title are missing only iv_close is
    // reported.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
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

      id = R.id.iv_video_record;
      ImageView ivVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRecord == null) {
        break missingId;
      }

      id = R.id.iv_video_speed;
      // If the view with this id is not a TextView, the generic lookup's result fails the implicit
      // cast with ClassCastException instead of taking the missing-view branch.
      TextView ivVideoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSpeed == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.land_title;
      LinearLayout landTitle = ViewBindings.findChildViewById(rootView, id);
      if (landTitle == null) {
        break missingId;
      }

      id = R.id.lay_multi;
      FrameLayout layMulti = ViewBindings.findChildViewById(rootView, id);
      if (layMulti == null) {
        break missingId;
      }

      id = R.id.lay_multi_mask;
      FrameLayout layMultiMask = ViewBindings.findChildViewById(rootView, id);
      if (layMultiMask == null) {
        break missingId;
      }

      id = R.id.lay_operate;
      LinearLayout layOperate = ViewBindings.findChildViewById(rootView, id);
      if (layOperate == null) {
        break missingId;
      }

      id = R.id.lay_play;
      RelativeLayout layPlay = ViewBindings.findChildViewById(rootView, id);
      if (layPlay == null) {
        break missingId;
      }

      id = R.id.lay_record;
      LinearLayout layRecord = ViewBindings.findChildViewById(rootView, id);
      if (layRecord == null) {
        break missingId;
      }

      id = R.id.lay_title;
      RelativeLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_video_operate;
      RelativeLayout layVideoOperate = ViewBindings.findChildViewById(rootView, id);
      if (layVideoOperate == null) {
        break missingId;
      }

      id = R.id.ll_content_collection;
      LinearLayout llContentCollection = ViewBindings.findChildViewById(rootView, id);
      if (llContentCollection == null) {
        break missingId;
      }

      id = R.id.multi;
      ConstraintLayout multi = ViewBindings.findChildViewById(rootView, id);
      if (multi == null) {
        break missingId;
      }

      id = R.id.rl_play;
      ScaleTextureView rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rl_play_container;
      RelativeLayout rlPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayContainer == null) {
        break missingId;
      }

      id = R.id.rl_play_small;
      ScaleTextureView rlPlaySmall = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaySmall == null) {
        break missingId;
      }

      id = R.id.rl_play_small_2;
      ScaleTextureView rlPlaySmall2 = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaySmall2 == null) {
        break missingId;
      }

      id = R.id.rl_play_small_2_container;
      RelativeLayout rlPlaySmall2Container = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaySmall2Container == null) {
        break missingId;
      }

      id = R.id.rl_play_small_container;
      RelativeLayout rlPlaySmallContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaySmallContainer == null) {
        break missingId;
      }

      // root is not looked up: it is the view passed in, cast to ConstraintLayout. The cast runs
      // before timeAxisView is checked, so a root of another type fails here with
      // ClassCastException after the first twenty-six lookups have already succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // This id is spelled in camelCase, unlike the others, and must match the layout's id
      // exactly.
      id = R.id.timeAxisView;
      TimerShaftBar timeAxisView = ViewBindings.findChildViewById(rootView, id);
      if (timeAxisView == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_date_text;
      TextView videoDateText = ViewBindings.findChildViewById(rootView, id);
      if (videoDateText == null) {
        break missingId;
      }

      // rootView is cast a second time here for the rootView field; both casts give the same
      // object, so getRoot() and root are interchangeable.
      return new ActivityShiyunPlayBackBinding((ConstraintLayout) rootView, guideline, ivClose,
          ivFullScreen, ivPause, ivRecord, ivReturn, ivScreenshot, ivVideoRecord, ivVideoSpeed,
          ivVolume, landTitle, layMulti, layMultiMask, layOperate, layPlay, layRecord, layTitle,
          layVideoOperate, llContentCollection, multi, rlPlay, rlPlayContainer, rlPlaySmall,
          rlPlaySmall2, rlPlaySmall2Container, rlPlaySmallContainer, root, timeAxisView,
          tvErrorTips, tvRecordTime, tvTitle, videoDateText);
    }
    // getResourceName yields the full package:id/name form, so a missing tv_error_tips ends the
    // message with id/tv_error_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
