/*
 * Turns the dialog_ai_old_to_new layout, a LinearLayout root holding an ImageView and a TextView,
 * into typed fields. Both inflate overloads pass the new root to bind. bind looks up iv_close and
 * then tv_to_ai and throws at the first one missing, so both fields of a returned binding are
 * non-null.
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

public final class DialogAiOldToNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvToAi;

  private DialogAiOldToNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvToAi) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvToAi = tvToAi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiOldToNewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither gives the inflated root layout params from a container nor attaches it
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiOldToNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ai_old_to_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiOldToNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If iv_close is missing, id stays R.id.iv_close and tv_to_ai is never searched. If only
    // tv_to_ai is missing, the message names tv_to_ai.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_to_ai;
      TextView tvToAi = ViewBindings.findChildViewById(rootView, id);
      if (tvToAi == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout root has that type. Any other root throws
      // ClassCastException here.
      return new DialogAiOldToNewBinding((LinearLayout) rootView, ivClose, tvToAi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
