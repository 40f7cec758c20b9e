/*
 * Binds item_ai_dialogue, a LinearLayout root with an ImageView iv_select and a TextView
 * tv_dialogue_title. Callers either call inflate, which feeds the new root to bind, or call bind
 * on a view already inflated from that layout.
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

public final class ItemAiDialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDialogueTitle;

  private ItemAiDialogueBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull ImageView ivSelect, @NonNull TextView tvDialogueTitle) {
    this.rootView = rootView;
    this.item = item;
    this.ivSelect = ivSelect;
    this.tvDialogueTitle = tvDialogueTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives a root with no parent, so no parent layout params are generated
    // for it and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDialogueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as item, so both fields refer to one view; only the two children are
      // searched for.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_dialogue_title;
      TextView tvDialogueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogueTitle == null) {
        break missingId;
      }

      return new ItemAiDialogueBinding((LinearLayout) rootView, item, ivSelect, tvDialogueTitle);
    }
    // Reached only by a break. getResourceName turns the failing int ID into its resource name so
    // the message names the view, for example one ending in id/tv_dialogue_title when only that
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
