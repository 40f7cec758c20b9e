/*
 * Gives typed access to the popup_add_wifi_camera layout: a LinearLayout root with a RecyclerView
 * and three TextViews (tvCancel, tvDeviceNumber, tvSure). inflate builds the tree detached,
 * optionally adds it to a parent, then calls bind. bind checks the four children in a fixed order
 * and stops at the first absent one. A binding is returned only when all four views were found.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class PopupAddWifiCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerWifiCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeviceNumber;

  @NonNull
  public final TextView tvSure;

  private PopupAddWifiCameraBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerWifiCamera, @NonNull TextView tvCancel,
      @NonNull TextView tvDeviceNumber, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.recyclerWifiCamera = recyclerWifiCamera;
    this.tvCancel = tvCancel;
    this.tvDeviceNumber = tvDeviceNumber;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddWifiCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddWifiCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the popup's root, which bind needs to cast and
    // search.
    View root = inflater.inflate(R.layout.popup_add_wifi_camera, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddWifiCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups sets which ID an error names. For example, if tv_cancel and
      // tv_sure are both missing, only tv_cancel is reported, because the block is left at the
      // first miss.
      id = R.id.recycler_wifi_camera;
      RecyclerView recyclerWifiCamera = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWifiCamera == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_device_number;
      TextView tvDeviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNumber == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a different root type throws
      // ClassCastException.
      return new PopupAddWifiCameraBinding((LinearLayout) rootView, recyclerWifiCamera, tvCancel,
          tvDeviceNumber, tvSure);
    }
    // id is whatever was last assigned before the break. For instance, a missing tv_device_number,
    // after the recycler and tv_cancel were found, yields the name of R.id.tv_device_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
