/*
 * Builds a typed holder for dialog_permission_explain, exposing an ImageView, a nested
 * ConstraintLayout and two TextViews under a LinearLayout root. inflate creates the view tree from
 * the layout resource and passes its root to bind. bind checks the four ids one after another and
 * either returns the holder or throws. Callers then reach the views through the public fields and
 * the root through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class DialogPermissionExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPermission;

  /**
   * A ConstraintLayout nested inside the LinearLayout root, held as its own field so callers can
   * work with that group as a whole, separate from the root.
   */
  @NonNull
  public final ConstraintLayout layPermission;

  @NonNull
  public final TextView tvDescriptionContent;

  @NonNull
  public final TextView tvDescriptionTitle;

  private DialogPermissionExplainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPermission, @NonNull ConstraintLayout layPermission,
      @NonNull TextView tvDescriptionContent, @NonNull TextView tvDescriptionTitle) {
    this.rootView = rootView;
    this.ivPermission = ivPermission;
    this.layPermission = layPermission;
    this.tvDescriptionContent = tvDescriptionContent;
    this.tvDescriptionTitle = tvDescriptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation. Attaching
    // happens just below, and passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_permission_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionExplainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.iv_permission;
      ImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      // The lookup is generic, so the result is typed by the variable it is assigned to. If
      // lay_permission were a different view class in the layout, the assignment would fail with
      // ClassCastException rather than take the missing-id path.
      id = R.id.lay_permission;
      ConstraintLayout layPermission = ViewBindings.findChildViewById(rootView, id);
      if (layPermission == null) {
        break missingId;
      }

      id = R.id.tv_description_content;
      TextView tvDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionContent == null) {
        break missingId;
      }

      id = R.id.tv_description_title;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the root is cast to LinearLayout,
      // which the layout's top element must be.
      return new DialogPermissionExplainBinding((LinearLayout) rootView, ivPermission, layPermission,
          tvDescriptionContent, tvDescriptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
