/*
 * Wraps the popup_ai_list layout: a LinearLayout root holding one RecyclerView, rvAiModel. inflate
 * creates the tree, optionally adds it to a parent, and binds it. bind fails with the resource
 * name of rv_ai_model if that view is absent.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class PopupAiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAiModel;

  private PopupAiListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAiModel) {
    this.rootView = rootView;
    this.rvAiModel = rvAiModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the popup's own root comes back. That root is what bind casts and
    // searches.
    View root = inflater.inflate(R.layout.popup_ai_list, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAiListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // With a single required child, a failed lookup can only report rv_ai_model.
      id = R.id.rv_ai_model;
      RecyclerView rvAiModel = ViewBindings.findChildViewById(rootView, id);
      if (rvAiModel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type makes this cast throw
      // ClassCastException.
      return new PopupAiListBinding((LinearLayout) rootView, rvAiModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
