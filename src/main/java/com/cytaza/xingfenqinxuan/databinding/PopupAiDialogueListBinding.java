/*
 * Binds the popup_ai_dialogue_list layout: a LinearLayout root with three TextViews, tvBatch,
 * tvDelete and tvTop. The inflate overloads inflate detached, optionally attach to a parent, then
 * pass the root to bind. bind looks the three views up in that order and throws on the first one
 * it cannot find.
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

public final class PopupAiDialogueListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTop;

  private PopupAiDialogueListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBatch,
      @NonNull TextView tvDelete, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.tvBatch = tvBatch;
    this.tvDelete = tvDelete;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAiDialogueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAiDialogueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned here is the layout root, because attachToRoot is false; attaching to
    // parent happens separately below.
    View root = inflater.inflate(R.layout.popup_ai_dialogue_list, parent, false);
    // parent may be null only if attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAiDialogueListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order of checks is tv_batch, tv_delete, tv_top. When several are absent, the earliest in
      // this order is the one reported.
      id = R.id.tv_batch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null views. The root must be a LinearLayout
      // or the cast throws ClassCastException.
      return new PopupAiDialogueListBinding((LinearLayout) rootView, tvBatch, tvDelete, tvTop);
    }
    // Resolves the failing numeric ID to its resource name. For example, a missing tv_top after
    // the other two were found reports R.id.tv_top's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
