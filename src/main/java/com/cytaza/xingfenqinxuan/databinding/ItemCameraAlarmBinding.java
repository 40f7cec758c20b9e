/*
 * Binds the item_camera_alarm layout, a LinearLayout root, to seven child views: a frame, three
 * images, a RecyclerView for labels, and two text views for time and type. inflate creates the
 * tree and defers to bind, which looks up each child by id in declaration order. bind builds the
 * holder only when all seven are found. The first absent id skips the rest and is reported through
 * a NullPointerException carrying its resource name.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

/**
 * Holders come only from bind through the private constructor, so all seven public fields are
 * non-null views from one inflated tree.
 */
public final class ItemCameraAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivAlarmType;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivVideoAlarm;

  @NonNull
  public final RecyclerView recyclerLabels;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvAlarmType;

  private ItemCameraAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivAlarmType,
      @NonNull ImageView ivPic, @NonNull ImageView ivVideoAlarm,
      @NonNull RecyclerView recyclerLabels, @NonNull TextView tvAlarmTime,
      @NonNull TextView tvAlarmType) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivAlarmType = ivAlarmType;
    this.ivPic = ivPic;
    this.ivVideoAlarm = ivVideoAlarm;
    this.recyclerLabels = recyclerLabels;
    this.tvAlarmTime = tvAlarmTime;
    this.tvAlarmType = tvAlarmType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_camera_alarm, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraAlarmBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    // Lookups run in a fixed order, so if both iv_pic and tv_alarm_time are absent, only iv_pic is
    // reported, because the break happens at the first null.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_alarm_type;
      ImageView ivAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmType == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_video_alarm;
      ImageView ivVideoAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAlarm == null) {
        break missingId;
      }

      id = R.id.recycler_labels;
      // recycler_labels is only located here; this binding sets no adapter or layout manager on
      // it.
      RecyclerView recyclerLabels = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLabels == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type;
      TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown, and only
      // after all seven lookups have succeeded.
      return new ItemCameraAlarmBinding((LinearLayout) rootView, frameLayout, ivAlarmType, ivPic,
          ivVideoAlarm, recyclerLabels, tvAlarmTime, tvAlarmType);
    }
    // The message carries the qualified resource name (package:id/entry) rather than the numeric
    // id, so the failing view can be read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
