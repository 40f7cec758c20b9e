/*
 * Binds item_ai_more, a LinearLayout root with an ImageView iv_ai and TextViews tv_ai_desc and
 * tv_ai_name, and exposes the root a second time as layoutFrame. inflate produces the root, and
 * bind fills all four fields or throws.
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

public final class ItemAiMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final LinearLayout layoutFrame;

  @NonNull
  public final TextView tvAiDesc;

  @NonNull
  public final TextView tvAiName;

  private ItemAiMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAi,
      @NonNull LinearLayout layoutFrame, @NonNull TextView tvAiDesc, @NonNull TextView tvAiName) {
    this.rootView = rootView;
    this.ivAi = ivAi;
    this.layoutFrame = layoutFrame;
    this.tvAiDesc = tvAiDesc;
    this.tvAiName = tvAiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent and
    // returns the root itself; the addView step then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_ai_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      // layoutFrame is the root cast, not a looked-up child, so it and rootView are the same
      // object. Because the cast follows the iv_ai check, a missing iv_ai is reported before a
      // wrong root type surfaces as ClassCastException.
      LinearLayout layoutFrame = (LinearLayout) rootView;

      id = R.id.tv_ai_desc;
      TextView tvAiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAiDesc == null) {
        break missingId;
      }

      id = R.id.tv_ai_name;
      TextView tvAiName = ViewBindings.findChildViewById(rootView, id);
      if (tvAiName == null) {
        break missingId;
      }

      return new ItemAiMoreBinding((LinearLayout) rootView, ivAi, layoutFrame, tvAiDesc, tvAiName);
    }
    // missingId becomes the resource name of the ID that failed, for example one ending in
    // id/tv_ai_desc when iv_ai exists but tv_ai_desc does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
