/*
 * Holds typed references to the views of the activity_camera_ai layout, so callers can reach them
 * without their own findViewById calls. A caller gets an instance in one of two ways: from
 * inflate, which builds the layout from the resource and hands its root to bind, or from bind
 * directly on a view tree that already exists. bind looks up twenty-one child ids one after
 * another and builds the object only when each is found. Otherwise it throws at the first gap, so
 * a half-filled instance cannot exist. After that the object is read-only: the root is exposed
 * through getRoot and the children through final public fields.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.cytaza.xingfenqinxuan.R;

public final class ActivityCameraAiBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind casts the passed view to FrameLayout before
   * storing it, so a root of any other type fails in bind rather than here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field below, set once in the constructor and never reassigned; callers may
   * change the view's state but not which view the field points to.
   */
  @NonNull
  public final ImageButton imbDeviceSiren;

  @NonNull
  public final ImageButton imbHumanDetection;

  @NonNull
  public final ImageButton imbLowPowerSiren;

  @NonNull
  public final ImageButton imbScreenDetection;

  @NonNull
  public final ImageButton imbSnapshot;

  @NonNull
  public final ImageButton imbVideoCapture;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivElderlyCare;

  @NonNull
  public final ImageView ivOutdoorSecurity;

  @NonNull
  public final LinearLayout layAiService;

  /**
   * Typed as a ShapeConstraintLayout from the com.hjq.shape library, so the view under this id in
   * the layout must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ShapeConstraintLayout layElderlyCare;

  @NonNull
  public final LinearLayout layLowPower;

  @NonNull
  public final LinearLayout layOther;

  @NonNull
  public final ShapeConstraintLayout layOutdoorSecurity;

  @NonNull
  public final ShapeLinearLayout layScreenDetection;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final TextView tvAlarmOpenTip;

  @NonNull
  public final TextView tvElderlyCare;

  @NonNull
  public final TextView tvHumanOpenTip;

  @NonNull
  public final TextView tvOutdoorSecurity;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores its arguments without null checks, since bind has already checked each view before
   * calling it. Parameters are positional and several share a type, so the call in bind must keep
   * this exact order; swapping two ImageButtons would still compile.
   */
  private ActivityCameraAiBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton imbDeviceSiren, @NonNull ImageButton imbHumanDetection,
      @NonNull ImageButton imbLowPowerSiren, @NonNull ImageButton imbScreenDetection,
      @NonNull ImageButton imbSnapshot, @NonNull ImageButton imbVideoCapture,
      @NonNull ImageView ivClose, @NonNull ImageView ivElderlyCare,
      @NonNull ImageView ivOutdoorSecurity, @NonNull LinearLayout layAiService,
      @NonNull ShapeConstraintLayout layElderlyCare, @NonNull LinearLayout layLowPower,
      @NonNull LinearLayout layOther, @NonNull ShapeConstraintLayout layOutdoorSecurity,
      @NonNull ShapeLinearLayout layScreenDetection, @NonNull RelativeLayout layTitle,
      @NonNull TextView tvAlarmOpenTip, @NonNull TextView tvElderlyCare,
      @NonNull TextView tvHumanOpenTip, @NonNull TextView tvOutdoorSecurity,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imbDeviceSiren = imbDeviceSiren;
    this.imbHumanDetection = imbHumanDetection;
    this.imbLowPowerSiren = imbLowPowerSiren;
    this.imbScreenDetection = imbScreenDetection;
    this.imbSnapshot = imbSnapshot;
    this.imbVideoCapture = imbVideoCapture;
    this.ivClose = ivClose;
    this.ivElderlyCare = ivElderlyCare;
    this.ivOutdoorSecurity = ivOutdoorSecurity;
    this.layAiService = layAiService;
    this.layElderlyCare = layElderlyCare;
    this.layLowPower = layLowPower;
    this.layOther = layOther;
    this.layOutdoorSecurity = layOutdoorSecurity;
    this.layScreenDetection = layScreenDetection;
    this.layTitle = layTitle;
    this.tvAlarmOpenTip = tvAlarmOpenTip;
    this.tvElderlyCare = tvElderlyCare;
    this.tvHumanOpenTip = tvHumanOpenTip;
    this.tvOutdoorSecurity = tvOutdoorSecurity;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same FrameLayout on every call; this is the view a caller places on screen or adds
   * to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root gets no layout params from a container, so layout_
   * attributes on the root element take no effect until the view is added somewhere.
   */
  @NonNull
  public static ActivityCameraAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityCameraAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type while returning the layout's own root, which bind needs; attaching inside inflate would
    // return parent instead.
    View root = inflater.inflate(R.layout.activity_camera_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the child lookups, so a layout lacking any required id fails here with bind's
    // exception.
    return bind(root);
  }

  @NonNull
  public static ActivityCameraAiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it names exactly the view that
      // failed. For example, if both imb_snapshot and tv_title were absent, only imb_snapshot is
      // reported, because the block exits there.
      id = R.id.imb_device_siren;
      ImageButton imbDeviceSiren = ViewBindings.findChildViewById(rootView, id);
      if (imbDeviceSiren == null) {
        break missingId;
      }

      id = R.id.imb_human_detection;
      ImageButton imbHumanDetection = ViewBindings.findChildViewById(rootView, id);
      if (imbHumanDetection == null) {
        break missingId;
      }

      id = R.id.imb_low_power_siren;
      ImageButton imbLowPowerSiren = ViewBindings.findChildViewById(rootView, id);
      if (imbLowPowerSiren == null) {
        break missingId;
      }

      id = R.id.imb_screen_detection;
      ImageButton imbScreenDetection = ViewBindings.findChildViewById(rootView, id);
      if (imbScreenDetection == null) {
        break missingId;
      }

      id = R.id.imb_snapshot;
      ImageButton imbSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (imbSnapshot == null) {
        break missingId;
      }

      id = R.id.imb_video_capture;
      ImageButton imbVideoCapture = ViewBindings.findChildViewById(rootView, id);
      if (imbVideoCapture == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_elderly_care;
      ImageView ivElderlyCare = ViewBindings.findChildViewById(rootView, id);
      if (ivElderlyCare == null) {
        break missingId;
      }

      id = R.id.iv_outdoor_security;
      ImageView ivOutdoorSecurity = ViewBindings.findChildViewById(rootView, id);
      if (ivOutdoorSecurity == null) {
        break missingId;
      }

      id = R.id.lay_ai_service;
      LinearLayout layAiService = ViewBindings.findChildViewById(rootView, id);
      if (layAiService == null) {
        break missingId;
      }

      id = R.id.lay_elderly_care;
      ShapeConstraintLayout layElderlyCare = ViewBindings.findChildViewById(rootView, id);
      if (layElderlyCare == null) {
        break missingId;
      }

      id = R.id.lay_low_power;
      LinearLayout layLowPower = ViewBindings.findChildViewById(rootView, id);
      if (layLowPower == null) {
        break missingId;
      }

      id = R.id.lay_other;
      LinearLayout layOther = ViewBindings.findChildViewById(rootView, id);
      if (layOther == null) {
        break missingId;
      }

      id = R.id.lay_outdoor_security;
      ShapeConstraintLayout layOutdoorSecurity = ViewBindings.findChildViewById(rootView, id);
      if (layOutdoorSecurity == null) {
        break missingId;
      }

      id = R.id.lay_screen_detection;
      ShapeLinearLayout layScreenDetection = ViewBindings.findChildViewById(rootView, id);
      if (layScreenDetection == null) {
        break missingId;
      }

      id = R.id.lay_title;
      RelativeLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.tv_alarm_open_tip;
      TextView tvAlarmOpenTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmOpenTip == null) {
        break missingId;
      }

      id = R.id.tv_elderly_care;
      TextView tvElderlyCare = ViewBindings.findChildViewById(rootView, id);
      if (tvElderlyCare == null) {
        break missingId;
      }

      id = R.id.tv_human_open_tip;
      TextView tvHumanOpenTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHumanOpenTip == null) {
        break missingId;
      }

      id = R.id.tv_outdoor_security;
      TextView tvOutdoorSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvOutdoorSecurity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast assumes the layout's root
      // element is a FrameLayout; a different root type throws ClassCastException here even though
      // every child was found.
      return new ActivityCameraAiBinding((FrameLayout) rootView, imbDeviceSiren, imbHumanDetection,
          imbLowPowerSiren, imbScreenDetection, imbSnapshot, imbVideoCapture, ivClose,
          ivElderlyCare, ivOutdoorSecurity, layAiService, layElderlyCare, layLowPower, layOther,
          layOutdoorSecurity, layScreenDetection, layTitle, tvAlarmOpenTip, tvElderlyCare,
          tvHumanOpenTip, tvOutdoorSecurity, tvTitle);
    }
    // Runs only after a break; getResourceName turns the numeric id into a readable name of the
    // form package:type/entry, ending in id/imb_device_siren when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an exception, not a null return, so callers never receive a binding with an
    // absent view and need no null checks on its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
