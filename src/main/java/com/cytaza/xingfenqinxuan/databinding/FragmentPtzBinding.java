/*
 * Binds the fragment_ptz layout to typed fields: a ConstraintLayout root with three children that
 * are found by id. The inflate overloads inflate the layout and pass the result to bind, which
 * looks up lay_ptz, tv_location_add and view_ptz in that order. It then builds the binding or
 * throws an exception naming the first id that was missing.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.camera.view.PtzView;

public final class FragmentPtzBinding implements ViewBinding {
  /**
   * Root of the tree; layPtz is found by a separate child lookup, so it is a different view from
   * this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layPtz;

  @NonNull
  public final TextView tvLocationAdd;

  @NonNull
  public final PtzView viewPtz;

  private FragmentPtzBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layPtz,
      @NonNull TextView tvLocationAdd, @NonNull PtzView viewPtz) {
    this.rootView = rootView;
    this.layPtz = layPtz;
    this.tvLocationAdd = tvLocationAdd;
    this.viewPtz = viewPtz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPtzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPtzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent supplies layout params, then adds the root by hand
    // if asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_ptz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPtzBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Each failed lookup leaves id set to its own id and jumps to the error path; if
    // tv_location_add is missing, view_ptz is never checked.
    missingId: {
      id = R.id.lay_ptz;
      ConstraintLayout layPtz = ViewBindings.findChildViewById(rootView, id);
      if (layPtz == null) {
        break missingId;
      }

      id = R.id.tv_location_add;
      TextView tvLocationAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAdd == null) {
        break missingId;
      }

      id = R.id.view_ptz;
      PtzView viewPtz = ViewBindings.findChildViewById(rootView, id);
      if (viewPtz == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups have passed, so a root of the wrong
      // type surfaces as a ClassCastException rather than a missing-view error.
      return new FragmentPtzBinding((ConstraintLayout) rootView, layPtz, tvLocationAdd, viewPtz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
