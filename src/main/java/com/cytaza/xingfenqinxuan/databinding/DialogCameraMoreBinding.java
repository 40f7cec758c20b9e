/*
 * Turns the dialog_camera_more layout, a LinearLayout root with eight TextViews, into public final
 * fields. Both inflate overloads produce the root and pass it to bind. bind looks each TextView up
 * by id in field order and stops at the first absent one. It either returns a binding whose eight
 * fields are all non-null or throws NullPointerException naming that id.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class DialogCameraMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDeviceNo;

  @NonNull
  public final TextView tvMoreCloud;

  @NonNull
  public final TextView tvMoreDelete;

  @NonNull
  public final TextView tvMoreMessage;

  @NonNull
  public final TextView tvMoreQrcode;

  @NonNull
  public final TextView tvSetting;

  /**
   * The constructor is private and only bind calls it. Arguments arrive in the same order in which
   * bind looks them up.
   */
  private DialogCameraMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvCopy, @NonNull TextView tvDeviceNo, @NonNull TextView tvMoreCloud,
      @NonNull TextView tvMoreDelete, @NonNull TextView tvMoreMessage,
      @NonNull TextView tvMoreQrcode, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvCopy = tvCopy;
    this.tvDeviceNo = tvDeviceNo;
    this.tvMoreCloud = tvMoreCloud;
    this.tvMoreDelete = tvMoreDelete;
    this.tvMoreMessage = tvMoreMessage;
    this.tvMoreQrcode = tvMoreQrcode;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attachment, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for layout params. When attachToParent is true, parent
    // must be non-null, and getRoot still returns this LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.dialog_camera_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Eight lookups run from tv_close down to tv_setting. For example, if tv_more_delete is
    // missing, four lookups succeed, the fifth breaks with id equal to R.id.tv_more_delete, and
    // the last three are skipped.
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_device_no;
      TextView tvDeviceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNo == null) {
        break missingId;
      }

      id = R.id.tv_more_cloud;
      TextView tvMoreCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCloud == null) {
        break missingId;
      }

      id = R.id.tv_more_delete;
      TextView tvMoreDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDelete == null) {
        break missingId;
      }

      id = R.id.tv_more_message;
      TextView tvMoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreMessage == null) {
        break missingId;
      }

      id = R.id.tv_more_qrcode;
      TextView tvMoreQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreQrcode == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new DialogCameraMoreBinding((LinearLayout) rootView, tvClose, tvCopy, tvDeviceNo,
          tvMoreCloud, tvMoreDelete, tvMoreMessage, tvMoreQrcode, tvSetting);
    }
    // id still holds the lookup that failed. getResourceName turns it into package:id/entry text,
    // so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
