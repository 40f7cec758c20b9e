/*
 * Turns the dialog_camera_add_give layout, a LinearLayout root with two ImageViews, into typed
 * fields. Both inflate overloads end in bind. bind finds iv_close and then iv_give by id and
 * throws on the first one absent, so a returned binding never holds a null ImageView.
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

public final class DialogCameraAddGiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGive;

  /**
   * The constructor is private, and bind calls it only after both ImageViews are found. It stores
   * the views as given.
   */
  private DialogCameraAddGiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivGive) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGive = ivGive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraAddGiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraAddGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attachment happens below, so bind always
    // receives this layout's own root.
    View root = inflater.inflate(R.layout.dialog_camera_add_give, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraAddGiveBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The block is left early when a lookup fails. For example, with iv_give absent, id equals
    // R.id.iv_give at the break.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_give;
      ImageView ivGive = ViewBindings.findChildViewById(rootView, id);
      if (ivGive == null) {
        break missingId;
      }

      return new DialogCameraAddGiveBinding((LinearLayout) rootView, ivClose, ivGive);
    }
    // getResourceName turns the failed int id into a readable name, so the exception points at the
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
