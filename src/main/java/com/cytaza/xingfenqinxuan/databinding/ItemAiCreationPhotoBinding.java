/*
 * Binds the item_ai_creation_photo layout, whose root is a ConstraintLayout, to typed fields for
 * its two ImageView children iv_delete and iv_local. Both inflate overloads end in bind, which
 * resolves each child once so callers read the fields instead of calling findViewById.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ItemAiCreationPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLocal;

  private ItemAiCreationPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivLocal) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivLocal = ivLocal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCreationPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCreationPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false makes inflate
    // return the layout root itself rather than parent; the root is then added by hand, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_creation_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCreationPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a failed lookup breaks below with that ID still set; for
    // example, with iv_delete present and iv_local absent, the exception names iv_local.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_local;
      ImageView ivLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivLocal == null) {
        break missingId;
      }

      return new ItemAiCreationPhotoBinding((ConstraintLayout) rootView, ivDelete, ivLocal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
