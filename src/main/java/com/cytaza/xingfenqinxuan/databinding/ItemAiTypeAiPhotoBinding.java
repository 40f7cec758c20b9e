/*
 * Binds item_ai_type_ai_photo, a LinearLayout root holding an AVLoadingIndicatorView avi_loading,
 * an ImageView iv_photo, a RelativeLayout lay_loading, a LinearLayout ll_image_container and a
 * TextView tv_title. inflate builds the tree and passes its root to bind, which resolves the five
 * children in that order. findChildViewById searches below the root at any depth, so the children
 * need not be direct children of the root.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ItemAiTypeAiPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView aviLoading;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout layLoading;

  @NonNull
  public final LinearLayout llImageContainer;

  @NonNull
  public final TextView tvTitle;

  private ItemAiTypeAiPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView aviLoading, @NonNull ImageView ivPhoto,
      @NonNull RelativeLayout layLoading, @NonNull LinearLayout llImageContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aviLoading = aviLoading;
    this.ivPhoto = ivPhoto;
    this.layLoading = layLoading;
    this.llImageContainer = llImageContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiTypeAiPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiTypeAiPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root itself, which is what bind casts;
    // attachToParent true then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_ai_type_ai_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiTypeAiPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A failed lookup breaks out of the labeled block with id holding its ID. For example, with
      // avi_loading and iv_photo found but lay_loading missing, the exception names lay_loading,
      // and ll_image_container and tv_title are never searched.
      id = R.id.avi_loading;
      AVLoadingIndicatorView aviLoading = ViewBindings.findChildViewById(rootView, id);
      if (aviLoading == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.lay_loading;
      RelativeLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      id = R.id.ll_image_container;
      LinearLayout llImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five children are non-null; a root that is not a LinearLayout throws
      // ClassCastException here instead.
      return new ItemAiTypeAiPhotoBinding((LinearLayout) rootView, aviLoading, ivPhoto, layLoading,
          llImageContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
