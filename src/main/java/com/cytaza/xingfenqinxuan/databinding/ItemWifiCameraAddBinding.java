/*
 * Binds a LinearLayout item holding one image view. bind takes the root itself as item and finds
 * iv_wifi_camera_item below it. The holder therefore exposes the same LinearLayout twice, as
 * getRoot() and as item.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

/**
 * Desc: add摄像头布局
 */
public final class ItemWifiCameraAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind assigns it by a cast, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivWifiCameraItem;

  private ItemWifiCameraAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull ImageView ivWifiCameraItem) {
    this.rootView = rootView;
    this.item = item;
    this.ivWifiCameraItem = ivWifiCameraItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiCameraAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiCameraAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wifi_camera_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiCameraAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before the missing-view check.
      LinearLayout item = (LinearLayout) rootView;

      // Searches the root's descendants only, so this ID must belong to a child of the
      // LinearLayout.
      ImageView ivWifiCameraItem = ViewBindings.findChildViewById(rootView, R.id.iv_wifi_camera_item);
      if (ivWifiCameraItem == null) {
        id = R.id.iv_wifi_camera_item;
        break missingId;
      }

      // rootView is cast again here, so both constructor arguments are the one instance.
      return new ItemWifiCameraAddBinding((LinearLayout) rootView, item, ivWifiCameraItem);
    }
    // Only iv_wifi_camera_item can be named here, since item never goes through a lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
