/*
 * Binds the views of the activity_camera_more layout to typed fields so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree from that layout
 * and hands its root to bind, or a caller passes an already inflated root straight to bind. bind
 * looks up sixteen child views by id in a fixed order. Only when every one is found does it
 * construct the object whose public final fields hold them; the first absent id aborts with a
 * NullPointerException naming it. Instances do not change after construction and keep the
 * ScrollView root that getRoot returns.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityCameraMoreBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns ScrollView rather than View so callers
   * need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and set only by the constructor, so it never changes for the life
   * of the binding and is non-null because bind checked it first.
   */
  @NonNull
  public final LinearLayout layBattery;

  @NonNull
  public final LinearLayout layUpgrade;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvCameraShare;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDevId;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvIntelligentDetection;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWorkingMode;

  /**
   * Private, so the only path to an instance is bind, after every reference has been checked;
   * arguments are positional and fourteen share the TextView type, so their order must match the
   * call in bind.
   */
  private ActivityCameraMoreBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layBattery, @NonNull LinearLayout layUpgrade,
      @NonNull TextView tvBattery, @NonNull TextView tvCameraShare, @NonNull TextView tvCopy,
      @NonNull TextView tvDelete, @NonNull TextView tvDevId, @NonNull TextView tvDeviceInfo,
      @NonNull TextView tvInstructions, @NonNull TextView tvIntelligentDetection,
      @NonNull TextView tvName, @NonNull TextView tvRecord, @NonNull TextView tvSetting,
      @NonNull TextView tvStorage, @NonNull TextView tvVersion, @NonNull TextView tvWorkingMode) {
    this.rootView = rootView;
    this.layBattery = layBattery;
    this.layUpgrade = layUpgrade;
    this.tvBattery = tvBattery;
    this.tvCameraShare = tvCameraShare;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvDevId = tvDevId;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvInstructions = tvInstructions;
    this.tvIntelligentDetection = tvIntelligentDetection;
    this.tvName = tvName;
    this.tvRecord = tvRecord;
    this.tvSetting = tvSetting;
    this.tvStorage = tvStorage;
    this.tvVersion = tvVersion;
    this.tvWorkingMode = tvWorkingMode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is created detached and without LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout root rather than the parent;
    // the parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_camera_more, parent, false);
    // A true flag with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraMoreBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the failing id after a break.
    int id;
    // Any null lookup breaks out of this block, skipping the return and reaching the throw.
    missingId: {
      // Lookups follow field order and stop at the first absence; for example, with both tv_copy
      // and tv_name missing, only tv_copy is named.
      id = R.id.lay_battery;
      // The generic result takes the declared type, so an id bound to a different view class fails
      // with ClassCastException, not the missing-view error.
      LinearLayout layBattery = ViewBindings.findChildViewById(rootView, id);
      if (layBattery == null) {
        break missingId;
      }

      id = R.id.lay_upgrade;
      LinearLayout layUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_camera_share;
      TextView tvCameraShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraShare == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_dev_id;
      TextView tvDevId = ViewBindings.findChildViewById(rootView, id);
      if (tvDevId == null) {
        break missingId;
      }

      id = R.id.tv_device_info;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tv_intelligent_detection;
      TextView tvIntelligentDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvIntelligentDetection == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_working_mode;
      TextView tvWorkingMode = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingMode == null) {
        break missingId;
      }

      // The root itself must be a ScrollView; otherwise this cast throws after all lookups have
      // passed.
      return new ActivityCameraMoreBinding((ScrollView) rootView, layBattery, layUpgrade, tvBattery,
          tvCameraShare, tvCopy, tvDelete, tvDevId, tvDeviceInfo, tvInstructions,
          tvIntelligentDetection, tvName, tvRecord, tvSetting, tvStorage, tvVersion,
          tvWorkingMode);
    }
    // getResourceName turns the numeric id into a package:type/entry string, giving a message that
    // ends in something like id/tv_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
