/*
 * Binds the views of the custom working mode screen. inflate builds the tree from
 * R.layout.activity_working_mode_custom, and bind finds a RecyclerView and a TextView by id and
 * stores them with the ConstraintLayout root. If either is missing, bind throws with that view's
 * resource name instead of returning.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityWorkingModeCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerModeCustom;

  @NonNull
  public final TextView tvAovFps;

  private ActivityWorkingModeCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerModeCustom, @NonNull TextView tvAovFps) {
    this.rootView = rootView;
    this.recyclerModeCustom = recyclerModeCustom;
    this.tvAovFps = tvAovFps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkingModeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkingModeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below only when asked, so bind always gets the layout root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_working_mode_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkingModeCustomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The RecyclerView is searched first, so if both views are missing, id stays at
    // R.id.recycler_mode_custom and the message names only it.
    missingId: {
      id = R.id.recycler_mode_custom;
      RecyclerView recyclerModeCustom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerModeCustom == null) {
        break missingId;
      }

      id = R.id.tv_aov_fps;
      TextView tvAovFps = ViewBindings.findChildViewById(rootView, id);
      if (tvAovFps == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout, or a ClassCastException
      // is thrown here.
      return new ActivityWorkingModeCustomBinding((ConstraintLayout) rootView, recyclerModeCustom,
          tvAovFps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
