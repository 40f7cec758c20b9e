/*
 * Binds the activity_camera_alarm_msg layout: a FrameLayout root with a ZoomImageView from the
 * app's camera.view package and a TextView. bind requires both children, looks up the image first,
 * and throws naming the first absent one. inflate creates the view tree and delegates to bind.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.camera.view.ZoomImageView;

public final class ActivityCameraAlarmMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZoomImageView ivAlarmMsg;

  @NonNull
  public final TextView tvSave;

  private ActivityCameraAlarmMsgBinding(@NonNull FrameLayout rootView,
      @NonNull ZoomImageView ivAlarmMsg, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivAlarmMsg = ivAlarmMsg;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraAlarmMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraAlarmMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Called with attachToRoot false so the returned view is this layout's root; if attachToParent
    // is true, the root is then added with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_camera_alarm_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraAlarmMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_alarm_msg;
      ZoomImageView ivAlarmMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmMsg == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check: even with both children found, a root of another
      // type still throws ClassCastException.
      return new ActivityCameraAlarmMsgBinding((FrameLayout) rootView, ivAlarmMsg, tvSave);
    }
    // With two lookups, id here is either R.id.iv_alarm_msg or R.id.tv_save, whichever failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
