/*
 * Binds R.layout.activity_add_global_network_card to a root LinearLayout and six typed child
 * views: two EditTexts, two ImageViews and two TextViews. inflate builds the layout and hands its
 * root to bind. bind looks up each view in order and returns a complete binding, or throws naming
 * the first view it did not find.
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

public final class ActivityAddGlobalNetworkCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed EditText, so callers can read and change the entered text through that type's API.
   */
  @NonNull
  public final EditText etDeviceCode;

  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final ImageView ivGlobalNetworkCard;

  @NonNull
  public final ImageView ivScanQrcode;

  @NonNull
  public final TextView tvActivationDate;

  @NonNull
  public final TextView tvAddDevice;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityAddGlobalNetworkCardBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDeviceCode, @NonNull EditText etDeviceName,
      @NonNull ImageView ivGlobalNetworkCard, @NonNull ImageView ivScanQrcode,
      @NonNull TextView tvActivationDate, @NonNull TextView tvAddDevice) {
    this.rootView = rootView;
    this.etDeviceCode = etDeviceCode;
    this.etDeviceName = etDeviceName;
    this.ivGlobalNetworkCard = ivGlobalNetworkCard;
    this.ivScanQrcode = ivScanQrcode;
    this.tvActivationDate = tvActivationDate;
    this.tvAddDevice = tvAddDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGlobalNetworkCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false so it returns the layout root, and addView runs only when
   * attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static ActivityAddGlobalNetworkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_global_network_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, because the constructor call casts it. Any other root type
   * throws ClassCastException once all six lookups have passed.
   */
  @NonNull
  public static ActivityAddGlobalNetworkCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its required view is missing.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. For
    // example, if only et_device_name is missing, et_device_code is found first and the message
    // names et_device_name.
    missingId: {
      id = R.id.et_device_code;
      EditText etDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceCode == null) {
        break missingId;
      }

      id = R.id.et_device_name;
      EditText etDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceName == null) {
        break missingId;
      }

      id = R.id.iv_global_network_card;
      ImageView ivGlobalNetworkCard = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalNetworkCard == null) {
        break missingId;
      }

      id = R.id.iv_scan_qrcode;
      ImageView ivScanQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanQrcode == null) {
        break missingId;
      }

      id = R.id.tv_activation_date;
      TextView tvActivationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationDate == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ActivityAddGlobalNetworkCardBinding((LinearLayout) rootView, etDeviceCode,
          etDeviceName, ivGlobalNetworkCard, ivScanQrcode, tvActivationDate, tvAddDevice);
    }
    // getResourceName gives the full resource name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
