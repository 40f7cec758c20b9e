/*
 * Binds the item_ai_type_user layout, a LinearLayout root holding a horizontal RecyclerView and a
 * text view, to a holder with those two fields. Inflation goes through bind, which finds both
 * children by id, rv_horizontal first. It throws NullPointerException naming the first id it
 * cannot find.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ItemAiTypeUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHorizontal;

  @NonNull
  public final TextView tvText;

  private ItemAiTypeUserBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHorizontal, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.rvHorizontal = rvHorizontal;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiTypeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiTypeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater size the root from the
    // parent's layout params, while attachment is left to the addView below.
    View root = inflater.inflate(R.layout.item_ai_type_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiTypeUserBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.rv_horizontal;
      RecyclerView rvHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // This is reached only once both lookups succeed. The root is cast rather than looked up, so
      // it must be a LinearLayout.
      return new ItemAiTypeUserBinding((LinearLayout) rootView, rvHorizontal, tvText);
    }
    // getResourceName gives the qualified form package:id/entry, so a missing tv_text is reported
    // as its package-qualified id/tv_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
