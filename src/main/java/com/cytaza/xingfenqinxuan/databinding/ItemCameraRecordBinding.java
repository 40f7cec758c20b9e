/*
 * Binds the item_camera_record layout, a ConstraintLayout root, to a thumbnail image, two
 * RelativeLayouts for the info and play areas, and two text views for start time and duration.
 * bind takes the item field from the root itself, then looks up the other five children by id in a
 * fixed order. Any absent child stops the lookups and is reported by resource name in a
 * NullPointerException. item and the private root are the same object.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ItemCameraRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same view as getRoot(); it is obtained by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final RelativeLayout layInfo;

  @NonNull
  public final RelativeLayout layPlay;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimeLong;

  private ItemCameraRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull ImageView ivThumb, @NonNull RelativeLayout layInfo,
      @NonNull RelativeLayout layPlay, @NonNull TextView tvStartTime,
      @NonNull TextView tvTimeLong) {
    this.rootView = rootView;
    this.item = item;
    this.ivThumb = ivThumb;
    this.layInfo = layInfo;
    this.layPlay = layPlay;
    this.tvStartTime = tvStartTime;
    this.tvTimeLong = tvTimeLong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload has no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_camera_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraRecordBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.lay_info;
      RelativeLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.lay_play;
      RelativeLayout layPlay = ViewBindings.findChildViewById(rootView, id);
      if (layPlay == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // This is the last lookup. If only tv_time_long is missing, the first four lookups succeed
      // and the error still names tv_time_long, since id is updated before each search.
      id = R.id.tv_time_long;
      TextView tvTimeLong = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLong == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the first two arguments are the same object.
      return new ItemCameraRecordBinding((ConstraintLayout) rootView, item, ivThumb, layInfo,
          layPlay, tvStartTime, tvTimeLong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
