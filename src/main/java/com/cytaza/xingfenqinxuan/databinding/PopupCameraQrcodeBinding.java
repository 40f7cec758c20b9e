/*
 * Holds typed references to the popup_camera_qrcode layout. Its LinearLayout root doubles as
 * popupMonitor, alongside two ImageViews (ivCameraQrCode, ivClose) and two TextViews
 * (tvSaveQrcode, tvTitle). inflate creates the tree, optionally attaches it to a parent, and binds
 * it. bind looks the four children up by ID in a fixed order and throws naming the first missing
 * one.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class PopupCameraQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCameraQrCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout popupMonitor;

  @NonNull
  public final TextView tvSaveQrcode;

  @NonNull
  public final TextView tvTitle;

  private PopupCameraQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCameraQrCode, @NonNull ImageView ivClose,
      @NonNull LinearLayout popupMonitor, @NonNull TextView tvSaveQrcode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCameraQrCode = ivCameraQrCode;
    this.ivClose = ivClose;
    this.popupMonitor = popupMonitor;
    this.tvSaveQrcode = tvSaveQrcode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCameraQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCameraQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the popup's root, which bind then casts.
    View root = inflater.inflate(R.layout.popup_camera_qrcode, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCameraQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The QR image view is checked first, then iv_close. If both are missing, iv_camera_qr_code
      // is the one reported.
      id = R.id.iv_camera_qr_code;
      ImageView ivCameraQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraQrCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // popupMonitor is the root itself, cast rather than found by ID, so it is never reported
      // missing. It is the same object getRoot returns.
      LinearLayout popupMonitor = (LinearLayout) rootView;

      // Lookups continue with tv_save_qrcode and then tv_title.
      id = R.id.tv_save_qrcode;
      TextView tvSaveQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveQrcode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all four lookups succeed. The root must be a LinearLayout for these
      // casts.
      return new PopupCameraQrcodeBinding((LinearLayout) rootView, ivCameraQrCode, ivClose,
          popupMonitor, tvSaveQrcode, tvTitle);
    }
    // id holds the last ID tried. For example, a missing tv_title after the other views were found
    // reports R.id.tv_title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
