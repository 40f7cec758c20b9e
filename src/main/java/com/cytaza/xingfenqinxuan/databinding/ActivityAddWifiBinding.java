/*
 * Binds R.layout.activity_add_wifi to a root LinearLayout and five typed child views. inflate
 * creates the layout and calls bind. bind looks up each id in order and returns a complete
 * binding, or throws a NullPointerException naming the first id it could not find.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityAddWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView rather than EditText, although its id carries the same et_ prefix as
   * etDeviceName. Callers therefore get only TextView methods here, and bind accepts any TextView
   * subclass at this id.
   */
  @NonNull
  public final TextView etDeviceCode;

  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final ImageView ivScanQrcode;

  @NonNull
  public final ImageView ivWifiType;

  @NonNull
  public final TextView tvAddDevice;

  /**
   * Private, so every instance comes from bind with all five views present.
   */
  private ActivityAddWifiBinding(@NonNull LinearLayout rootView, @NonNull TextView etDeviceCode,
      @NonNull EditText etDeviceName, @NonNull ImageView ivScanQrcode,
      @NonNull ImageView ivWifiType, @NonNull TextView tvAddDevice) {
    this.rootView = rootView;
    this.etDeviceCode = etDeviceCode;
    this.etDeviceName = etDeviceName;
    this.ivScanQrcode = ivScanQrcode;
    this.ivWifiType = ivWifiType;
    this.tvAddDevice = tvAddDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it. The inflater
   * itself is never asked to attach, so bind always gets the layout root.
   */
  @NonNull
  public static ActivityAddWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the cast in the constructor call to succeed.
   */
  @NonNull
  public static ActivityAddWifiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its required view is missing.
    int id;
    // For example, if iv_wifi_type is missing, three lookups succeed, id is R.id.iv_wifi_type at
    // the break, and tv_add_device is never checked.
    missingId: {
      id = R.id.et_device_code;
      TextView etDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceCode == null) {
        break missingId;
      }

      id = R.id.et_device_name;
      EditText etDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceName == null) {
        break missingId;
      }

      id = R.id.iv_scan_qrcode;
      ImageView ivScanQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanQrcode == null) {
        break missingId;
      }

      id = R.id.iv_wifi_type;
      ImageView ivWifiType = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiType == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      return new ActivityAddWifiBinding((LinearLayout) rootView, etDeviceCode, etDeviceName,
          ivScanQrcode, ivWifiType, tvAddDevice);
    }
    // Reached only through a break, when id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
