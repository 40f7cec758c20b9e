/*
 * Binds the dialog_global_loading layout, whose root is a FrameLayout, to typed references for its
 * animated loading indicator from the com.wang.avi library and a message text. inflate builds the
 * tree and passes it to bind, which resolves avi_loading and then tv_message and builds the
 * binding only when both are found.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogGlobalLoadingBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, not LinearLayout, so getRoot returns a FrameLayout and bind casts the
   * root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView aviLoading;

  @NonNull
  public final TextView tvMessage;

  private DialogGlobalLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull AVLoadingIndicatorView aviLoading, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.aviLoading = aviLoading;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGlobalLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGlobalLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the layout's root rather than the parent; attaching by hand
    // afterwards means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_global_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGlobalLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id records the lookup in progress so a missing view breaks out carrying its own id.
    missingId: {
      id = R.id.avi_loading;
      AVLoadingIndicatorView aviLoading = ViewBindings.findChildViewById(rootView, id);
      if (aviLoading == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a FrameLayout.
      return new DialogGlobalLoadingBinding((FrameLayout) rootView, aviLoading, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
