/*
 * Binds the activity_camera_share_qrcode layout, a LinearLayout root holding an ImageView, a
 * LinearLayout and a FrameLayout container, and four TextViews. Callers create an instance once
 * through inflate or bind and then reach each view through its public final field. bind resolves
 * the seven ids in a fixed order. It either returns a complete binding or throws for the first id
 * that is absent, so no field is ever null.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityCameraShareQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout layName;

  @NonNull
  public final FrameLayout layQrcode;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final TextView tvShareFrom;

  @NonNull
  public final TextView tvShareSave;

  @NonNull
  public final TextView tvShareWx;

  /**
   * Private, so instances come only from bind, after every argument has been found. The arguments
   * are positional and four of them are TextView, so swapping two of those would still compile but
   * would wire the wrong fields.
   */
  private ActivityCameraShareQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout layName, @NonNull FrameLayout layQrcode,
      @NonNull TextView tvCameraName, @NonNull TextView tvShareFrom, @NonNull TextView tvShareSave,
      @NonNull TextView tvShareWx) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.layName = layName;
    this.layQrcode = layQrcode;
    this.tvCameraName = tvCameraName;
    this.tvShareFrom = tvShareFrom;
    this.tvShareSave = tvShareSave;
    this.tvShareWx = tvShareWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraShareQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraShareQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root by hand, so the returned binding always wraps the
    // layout root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_camera_share_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraShareQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.iv_qr_code;
      // findChildViewById is generic, so the declared local type acts as the cast. If iv_qr_code
      // exists but is not an ImageView, a ClassCastException is thrown here instead of the
      // missing-view error.
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.lay_name;
      // Lookup order only decides the message: if both lay_name and tv_share_wx are absent, the
      // exception names lay_name because it is checked first.
      LinearLayout layName = ViewBindings.findChildViewById(rootView, id);
      if (layName == null) {
        break missingId;
      }

      id = R.id.lay_qrcode;
      FrameLayout layQrcode = ViewBindings.findChildViewById(rootView, id);
      if (layQrcode == null) {
        break missingId;
      }

      id = R.id.tv_camera_name;
      TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      id = R.id.tv_share_from;
      TextView tvShareFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFrom == null) {
        break missingId;
      }

      id = R.id.tv_share_save;
      TextView tvShareSave = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSave == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      TextView tvShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWx == null) {
        break missingId;
      }

      return new ActivityCameraShareQrcodeBinding((LinearLayout) rootView, ivQrCode, layName,
          layQrcode, tvCameraName, tvShareFrom, tvShareSave, tvShareWx);
    }
    // getResourceName returns the qualified "package:id/entry" form, so the message ends with the
    // full name of the failing id, for example one ending in id/tv_share_wx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
