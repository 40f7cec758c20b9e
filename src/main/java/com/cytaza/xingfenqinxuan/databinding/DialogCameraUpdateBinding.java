/*
 * Wraps the inflated dialog_camera_update layout so callers get typed, non-null references to its
 * four LinearLayout sections, two progress bars and eleven text views without looking them up
 * themselves. Either inflate overload builds the view tree and hands it to bind, which resolves
 * every child id in a fixed order and constructs the binding only when all seventeen are found.
 * bind can also be called directly on a tree inflated elsewhere. The instance holds nothing beyond
 * these final references, so it stays tied to the exact view tree it was built from.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class DialogCameraUpdateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to LinearLayout, so the layout's
   * top element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layAppointment;

  @NonNull
  public final LinearLayout layButton;

  @NonNull
  public final LinearLayout layRemind;

  @NonNull
  public final LinearLayout layUpdate;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final ProgressBar progressUpgrade;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvAppointmentTime;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpgradeIng;

  @NonNull
  public final TextView tvUpgradeProgress;

  @NonNull
  public final TextView tvUpgradeStatus;

  @NonNull
  public final TextView tvUpgradeSuccess;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final TextView tvVersionInfo;

  /**
   * Private so instances come only from bind, after every argument has been checked for null. Many
   * parameters share a type, so reordering them here or in the call in bind would still compile
   * but would swap views between fields.
   */
  private DialogCameraUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layAppointment, @NonNull LinearLayout layButton,
      @NonNull LinearLayout layRemind, @NonNull LinearLayout layUpdate,
      @NonNull ProgressBar progressDownload, @NonNull ProgressBar progressUpgrade,
      @NonNull TextView tvAppointment, @NonNull TextView tvAppointmentTime,
      @NonNull TextView tvDownloadProgress, @NonNull TextView tvDownloadStatus,
      @NonNull TextView tvUpdate, @NonNull TextView tvUpgradeIng,
      @NonNull TextView tvUpgradeProgress, @NonNull TextView tvUpgradeStatus,
      @NonNull TextView tvUpgradeSuccess, @NonNull TextView tvVersionCode,
      @NonNull TextView tvVersionInfo) {
    this.rootView = rootView;
    this.layAppointment = layAppointment;
    this.layButton = layButton;
    this.layRemind = layRemind;
    this.layUpdate = layUpdate;
    this.progressDownload = progressDownload;
    this.progressUpgrade = progressUpgrade;
    this.tvAppointment = tvAppointment;
    this.tvAppointmentTime = tvAppointmentTime;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvUpdate = tvUpdate;
    this.tvUpgradeIng = tvUpgradeIng;
    this.tvUpgradeProgress = tvUpgradeProgress;
    this.tvUpgradeStatus = tvUpgradeStatus;
    this.tvUpgradeSuccess = tvUpgradeSuccess;
    this.tvVersionCode = tvVersionCode;
    this.tvVersionInfo = tvVersionInfo;
  }

  /**
   * Returns the LinearLayout given to the constructor, the top of the inflated tree, which is the
   * view callers place on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root element's layout parameters are not resolved against any
    // container and the view is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; when a parent is given it still supplies layout parameters. Attaching is then done
    // by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_camera_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the view that
    // failed and the code after the block can build the message from it.
    missingId: {
      id = R.id.lay_appointment;
      LinearLayout layAppointment = ViewBindings.findChildViewById(rootView, id);
      if (layAppointment == null) {
        break missingId;
      }

      id = R.id.lay_button;
      LinearLayout layButton = ViewBindings.findChildViewById(rootView, id);
      if (layButton == null) {
        break missingId;
      }

      // Example: if lay_remind is absent, lay_appointment and lay_button are found, id becomes
      // R.id.lay_remind, the lookup returns null and control breaks out carrying that id.
      id = R.id.lay_remind;
      LinearLayout layRemind = ViewBindings.findChildViewById(rootView, id);
      if (layRemind == null) {
        break missingId;
      }

      id = R.id.lay_update;
      LinearLayout layUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layUpdate == null) {
        break missingId;
      }

      id = R.id.progress_download;
      ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.progress_upgrade;
      ProgressBar progressUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (progressUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_appointment;
      TextView tvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_appointment_time;
      TextView tvAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentTime == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_download_status;
      TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_ing;
      TextView tvUpgradeIng = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeIng == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_progress;
      TextView tvUpgradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeProgress == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_status;
      TextView tvUpgradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeStatus == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_success;
      TextView tvUpgradeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeSuccess == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      id = R.id.tv_version_info;
      TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogCameraUpdateBinding((LinearLayout) rootView, layAppointment, layButton,
          layRemind, layUpdate, progressDownload, progressUpgrade, tvAppointment, tvAppointmentTime,
          tvDownloadProgress, tvDownloadStatus, tvUpdate, tvUpgradeIng, tvUpgradeProgress,
          tvUpgradeStatus, tvUpgradeSuccess, tvVersionCode, tvVersionInfo);
    }
    // Converts the numeric id back to its full resource name in package:type/entry form so the
    // failure names the view in readable text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partial binding, makes a layout that no longer
    // matches this class fail at bind time instead of on first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
