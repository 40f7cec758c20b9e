/*
 * Wraps the dialog_share_permission layout, whose single bound child is a RecyclerView inside a
 * LinearLayout root. inflate produces the view tree and bind finds the list by id, throwing if it
 * is missing. The holder stores only view references and configures nothing on them.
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

public final class DialogSharePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nothing in this class sets an adapter or layout manager on this list; that is left to the code
   * that uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerPer;

  private DialogSharePermissionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerPer) {
    this.rootView = rootView;
    this.recyclerPer = recyclerPer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root correct layout params without
    // adding it. The conditional addView then attaches it, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_share_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePermissionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.recycler_per;
      RecyclerView recyclerPer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPer == null) {
        break missingId;
      }

      // With one required view, the only failure before this line is a missing recycler_per; a
      // root that is not a LinearLayout fails here on the cast instead.
      return new DialogSharePermissionBinding((LinearLayout) rootView, recyclerPer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
