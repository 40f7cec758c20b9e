/*
 * Binds the xm_ui_item_extraspinner_no_margin layout, a LinearLayout root with one ListSelectItem
 * child. It has the same fields, the same lookup id and the same behaviour as
 * XmUiItemExtraspinnerBinding and differs only in the layout resource it inflates. The root is
 * exposed as both getRoot() and layoutRoot. bind checks for lsi_extra_spinner and throws a
 * NullPointerException naming it if it is missing.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;
import com.xm.ui.widget.ListSelectItem;

public final class XmUiItemExtraspinnerNoMarginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ListSelectItem lsiExtraSpinner;

  private XmUiItemExtraspinnerNoMarginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull ListSelectItem lsiExtraSpinner) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.lsiExtraSpinner = lsiExtraSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmUiItemExtraspinnerNoMarginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmUiItemExtraspinnerNoMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching; a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.xm_ui_item_extraspinner_no_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmUiItemExtraspinnerNoMarginBinding bind(@NonNull View rootView) {
    // The root view itself is exposed as layoutRoot.
    LinearLayout layoutRoot = (LinearLayout) rootView;

    // The root has already been cast to LinearLayout, so a different root type fails with
    // ClassCastException before this lookup.
    int id;
    missingId: {
      id = R.id.lsi_extra_spinner;
      // The lookup skips the root itself, so the spinner must be a descendant; the root is exposed
      // through layoutRoot instead.
      ListSelectItem lsiExtraSpinner = ViewBindings.findChildViewById(rootView, id);
      if (lsiExtraSpinner == null) {
        break missingId;
      }

      // The second and third arguments are the root and its single child; the first two arguments
      // are the same object.
      return new XmUiItemExtraspinnerNoMarginBinding((LinearLayout) rootView, layoutRoot,
          lsiExtraSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
