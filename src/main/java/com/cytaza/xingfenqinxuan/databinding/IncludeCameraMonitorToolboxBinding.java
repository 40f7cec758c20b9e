/*
 * Wraps the include_camera_monitor_toolbox layout in one object whose public final fields point
 * straight at its required views. Callers either call inflate, which builds the layout and hands
 * its root to bind, or call bind on a root they already have. bind casts the root to
 * FollowLinearLayout, then looks up seventeen child ids in a fixed order. It builds the binding
 * only when every lookup finds a view; otherwise it throws, naming the first id that was absent.
 * The fields never change after construction, so keeping the binding is the same as keeping those
 * view references.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.camera.FollowLinearLayout;

public final class IncludeCameraMonitorToolboxBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as content.
   */
  @NonNull
  private final FollowLinearLayout rootView;

  /**
   * Refers to the root view itself rather than a child, because bind fills both this field and
   * rootView from the one cast of the root.
   */
  @NonNull
  public final FollowLinearLayout content;

  @NonNull
  public final ConstraintLayout layAiService;

  @NonNull
  public final ConstraintLayout layTrafficManagement;

  /**
   * View found under rv_basic_service; bind guarantees it is non-null, but nothing here gives it
   * an adapter or data.
   */
  @NonNull
  public final RecyclerView rvBasicService;

  @NonNull
  public final TextView tvAiService;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvDeviceShare;

  @NonNull
  public final TextView tvElderlyCare;

  @NonNull
  public final TextView tvLocationPatrol;

  @NonNull
  public final TextView tvLocationSetting;

  @NonNull
  public final TextView tvMoveTrack;

  @NonNull
  public final TextView tvOutdoorSecurity;

  @NonNull
  public final TextView tvPackageManager;

  @NonNull
  public final TextView tvSoundLightAlarm;

  @NonNull
  public final TextView tvTrafficManagement;

  @NonNull
  public final TextView tvTrafficRecharge;

  @NonNull
  public final TextView tvWordMode;

  @NonNull
  public final ShapeView viewLine;

  /**
   * Private, so instances come only from bind, which has already found every argument to be
   * non-null; it only stores the references.
   */
  private IncludeCameraMonitorToolboxBinding(@NonNull FollowLinearLayout rootView,
      @NonNull FollowLinearLayout content, @NonNull ConstraintLayout layAiService,
      @NonNull ConstraintLayout layTrafficManagement, @NonNull RecyclerView rvBasicService,
      @NonNull TextView tvAiService, @NonNull TextView tvBattery, @NonNull TextView tvDeviceShare,
      @NonNull TextView tvElderlyCare, @NonNull TextView tvLocationPatrol,
      @NonNull TextView tvLocationSetting, @NonNull TextView tvMoveTrack,
      @NonNull TextView tvOutdoorSecurity, @NonNull TextView tvPackageManager,
      @NonNull TextView tvSoundLightAlarm, @NonNull TextView tvTrafficManagement,
      @NonNull TextView tvTrafficRecharge, @NonNull TextView tvWordMode,
      @NonNull ShapeView viewLine) {
    this.rootView = rootView;
    this.content = content;
    this.layAiService = layAiService;
    this.layTrafficManagement = layTrafficManagement;
    this.rvBasicService = rvBasicService;
    this.tvAiService = tvAiService;
    this.tvBattery = tvBattery;
    this.tvDeviceShare = tvDeviceShare;
    this.tvElderlyCare = tvElderlyCare;
    this.tvLocationPatrol = tvLocationPatrol;
    this.tvLocationSetting = tvLocationSetting;
    this.tvMoveTrack = tvMoveTrack;
    this.tvOutdoorSecurity = tvOutdoorSecurity;
    this.tvPackageManager = tvPackageManager;
    this.tvSoundLightAlarm = tvSoundLightAlarm;
    this.tvTrafficManagement = tvTrafficManagement;
    this.tvTrafficRecharge = tvTrafficRecharge;
    this.tvWordMode = tvWordMode;
    this.viewLine = viewLine;
  }

  /**
   * Meets the ViewBinding contract by returning the FollowLinearLayout root, the view a caller
   * places in its hierarchy.
   */
  @Override
  @NonNull
  public FollowLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * left unattached.
   */
  @NonNull
  public static IncludeCameraMonitorToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, adds it to parent if asked, and returns the binding checked by bind.
   */
  @NonNull
  public static IncludeCameraMonitorToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // leaves attaching to the step below, so root is always the layout's own root and never
    // parent.
    View root = inflater.inflate(R.layout.include_camera_monitor_toolbox, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws here, after the root may already have been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static IncludeCameraMonitorToolboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a FollowLinearLayout throws ClassCastException here, before any child
      // lookup runs.
      FollowLinearLayout content = (FollowLinearLayout) rootView;

      // Setting id before each lookup keeps it equal to the view just searched for, so a break
      // carries that id out. Example: if lay_ai_service and lay_traffic_management are found but
      // rv_basic_service is not, id is R.id.rv_basic_service when the block is left, and the later
      // lookups never run.
      id = R.id.lay_ai_service;
      ConstraintLayout layAiService = ViewBindings.findChildViewById(rootView, id);
      if (layAiService == null) {
        break missingId;
      }

      id = R.id.lay_traffic_management;
      ConstraintLayout layTrafficManagement = ViewBindings.findChildViewById(rootView, id);
      if (layTrafficManagement == null) {
        break missingId;
      }

      id = R.id.rv_basic_service;
      RecyclerView rvBasicService = ViewBindings.findChildViewById(rootView, id);
      if (rvBasicService == null) {
        break missingId;
      }

      id = R.id.tv_ai_service;
      TextView tvAiService = ViewBindings.findChildViewById(rootView, id);
      if (tvAiService == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_device_share;
      TextView tvDeviceShare = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceShare == null) {
        break missingId;
      }

      id = R.id.tv_elderly_care;
      TextView tvElderlyCare = ViewBindings.findChildViewById(rootView, id);
      if (tvElderlyCare == null) {
        break missingId;
      }

      id = R.id.tv_location_patrol;
      TextView tvLocationPatrol = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPatrol == null) {
        break missingId;
      }

      id = R.id.tv_location_setting;
      TextView tvLocationSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSetting == null) {
        break missingId;
      }

      id = R.id.tv_move_track;
      TextView tvMoveTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveTrack == null) {
        break missingId;
      }

      id = R.id.tv_outdoor_security;
      TextView tvOutdoorSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvOutdoorSecurity == null) {
        break missingId;
      }

      id = R.id.tv_package_manager;
      TextView tvPackageManager = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageManager == null) {
        break missingId;
      }

      id = R.id.tv_sound_light_alarm;
      TextView tvSoundLightAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundLightAlarm == null) {
        break missingId;
      }

      id = R.id.tv_traffic_management;
      TextView tvTrafficManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficManagement == null) {
        break missingId;
      }

      id = R.id.tv_traffic_recharge;
      TextView tvTrafficRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficRecharge == null) {
        break missingId;
      }

      id = R.id.tv_word_mode;
      TextView tvWordMode = ViewBindings.findChildViewById(rootView, id);
      if (tvWordMode == null) {
        break missingId;
      }

      id = R.id.view_line;
      ShapeView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views, so every field of the new binding
      // is set.
      return new IncludeCameraMonitorToolboxBinding((FollowLinearLayout) rootView, content,
          layAiService, layTrafficManagement, rvBasicService, tvAiService, tvBattery,
          tvDeviceShare, tvElderlyCare, tvLocationPatrol, tvLocationSetting, tvMoveTrack,
          tvOutdoorSecurity, tvPackageManager, tvSoundLightAlarm, tvTrafficManagement,
          tvTrafficRecharge, tvWordMode, viewLine);
    }
    // Turns the id into its resource name so the message says which view is missing, e.g.
    // com.cytaza.xingfenqinxuan:id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the exception is a NullPointerException even though it reports
    // an absent view rather than a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
