/*
 * Gives typed access to the views of the storage management screen. inflate builds the tree from
 * R.layout.activity_storage_management and passes its root to bind. bind looks up eight required
 * children by id and stores them in final fields of a new instance, and callers may also call bind
 * directly on a tree they already have. The fields refer to the live views, so setting text
 * through one changes the screen. If any required child is absent, bind throws instead of
 * returning a partly filled object.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityStorageManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layConfig;

  @NonNull
  public final TextView tvFormatting;

  @NonNull
  public final TextView tvMemoryRemain;

  @NonNull
  public final TextView tvMemoryTotal;

  @NonNull
  public final TextView tvPicturePart;

  @NonNull
  public final TextView tvRecordCycle;

  @NonNull
  public final TextView tvRecordPart;

  @NonNull
  public final TextView tvRecordStop;

  private ActivityStorageManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layConfig, @NonNull TextView tvFormatting,
      @NonNull TextView tvMemoryRemain, @NonNull TextView tvMemoryTotal,
      @NonNull TextView tvPicturePart, @NonNull TextView tvRecordCycle,
      @NonNull TextView tvRecordPart, @NonNull TextView tvRecordStop) {
    this.rootView = rootView;
    this.layConfig = layConfig;
    this.tvFormatting = tvFormatting;
    this.tvMemoryRemain = tvMemoryRemain;
    this.tvMemoryTotal = tvMemoryTotal;
    this.tvPicturePart = tvPicturePart;
    this.tvRecordCycle = tvRecordCycle;
    this.tvRecordPart = tvRecordPart;
    this.tvRecordStop = tvRecordStop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorageManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When attachToParent is true the root is added by hand
    // below, so bind always receives the layout's own root rather than the parent. A non-null
    // parent still lends its layout params to the root.
    View root = inflater.inflate(R.layout.activity_storage_management, parent, false);
    // Passing true with a null parent fails here, since addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageManagementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming that view.
    // If tv_memory_total is absent, id ends as R.id.tv_memory_total and the three lookups after it
    // never run.
    missingId: {
      id = R.id.lay_config;
      LinearLayout layConfig = ViewBindings.findChildViewById(rootView, id);
      if (layConfig == null) {
        break missingId;
      }

      id = R.id.tv_formatting;
      TextView tvFormatting = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatting == null) {
        break missingId;
      }

      id = R.id.tv_memory_remain;
      TextView tvMemoryRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryRemain == null) {
        break missingId;
      }

      id = R.id.tv_memory_total;
      TextView tvMemoryTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryTotal == null) {
        break missingId;
      }

      id = R.id.tv_picture_part;
      TextView tvPicturePart = ViewBindings.findChildViewById(rootView, id);
      if (tvPicturePart == null) {
        break missingId;
      }

      id = R.id.tv_record_cycle;
      TextView tvRecordCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCycle == null) {
        break missingId;
      }

      id = R.id.tv_record_part;
      TextView tvRecordPart = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordPart == null) {
        break missingId;
      }

      id = R.id.tv_record_stop;
      TextView tvRecordStop = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStop == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type fails
      // with a ClassCastException.
      return new ActivityStorageManagementBinding((ConstraintLayout) rootView, layConfig,
          tvFormatting, tvMemoryRemain, tvMemoryTotal, tvPicturePart, tvRecordCycle, tvRecordPart,
          tvRecordStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
