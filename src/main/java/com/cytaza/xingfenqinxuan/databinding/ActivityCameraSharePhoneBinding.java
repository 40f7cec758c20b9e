/*
 * Wraps the activity_camera_share_phone layout, whose root is a LinearLayout, in an object that
 * holds typed references to one EditText, one ImageView and two TextViews. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up every required child by id and
 * either returns a fully populated binding or throws, naming the first id it could not find. A
 * binding object therefore never holds a null view.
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

public final class ActivityCameraSharePhoneBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the interface's View return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSharePhone;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvShare;

  private ActivityCameraSharePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSharePhone, @NonNull ImageView ivCamera, @NonNull TextView tvCamera,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.etSharePhone = etSharePhone;
    this.ivCamera = ivCamera;
    this.tvCamera = tvCamera;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraSharePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSharePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, while a non-null parent still supplies the root's layout params. Attaching is then
    // done by hand with addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_camera_share_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraSharePhoneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.et_share_phone;
      EditText etSharePhone = ViewBindings.findChildViewById(rootView, id);
      if (etSharePhone == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, and a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityCameraSharePhoneBinding((LinearLayout) rootView, etSharePhone, ivCamera,
          tvCamera, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
