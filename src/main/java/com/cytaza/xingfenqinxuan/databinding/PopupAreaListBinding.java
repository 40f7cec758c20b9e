/*
 * Binds the popup_area_list layout: a ShapeConstraintLayout root with an ImageView ivCancel, a
 * RelativeLayout layTitle, a TextView tvSure and a WheelAreaPicker wpArea. The inflate overloads
 * build the tree detached, optionally add it to a parent, then hand it to bind. bind finds the
 * four children by ID in order and throws on the first absent one.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.widgets.WheelAreaPicker;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.cytaza.xingfenqinxuan.R;

public final class PopupAreaListBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final WheelAreaPicker wpArea;

  private PopupAreaListBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RelativeLayout layTitle, @NonNull TextView tvSure,
      @NonNull WheelAreaPicker wpArea) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.layTitle = layTitle;
    this.tvSure = tvSure;
    this.wpArea = wpArea;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAreaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the ShapeConstraintLayout root because attachToRoot is false; attaching
    // is left to the next step.
    View root = inflater.inflate(R.layout.popup_area_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAreaListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run iv_cancel, lay_title, tv_sure, wp_area. A missing earlier view is reported
      // even if later ones are also missing.
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.lay_title;
      RelativeLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.wp_area;
      // The lookup is typed by the declared variable. A view with this ID that is not a
      // WheelAreaPicker causes a ClassCastException rather than a null.
      WheelAreaPicker wpArea = ViewBindings.findChildViewById(rootView, id);
      if (wpArea == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout; a plain ConstraintLayout root or any other type
      // would make this cast throw.
      return new PopupAreaListBinding((ShapeConstraintLayout) rootView, ivCancel, layTitle, tvSure,
          wpArea);
    }
    // id retains the failing ID. For instance, if only wp_area is absent, the message carries
    // R.id.wp_area's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
