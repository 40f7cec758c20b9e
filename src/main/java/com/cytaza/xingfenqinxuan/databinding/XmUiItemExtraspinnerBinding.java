/*
 * Binds the xm_ui_item_extraspinner layout, a LinearLayout root containing a ListSelectItem from
 * com.xm.ui.widget. The root is exposed twice, through getRoot() and the layoutRoot field, and
 * both refer to the same object. Both inflate overloads feed into bind, which performs only one
 * lookup, lsi_extra_spinner, and throws a NullPointerException naming that id if it is absent.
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

public final class XmUiItemExtraspinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ListSelectItem lsiExtraSpinner;

  private XmUiItemExtraspinnerBinding(@NonNull LinearLayout rootView,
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
  public static XmUiItemExtraspinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmUiItemExtraspinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.xm_ui_item_extraspinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmUiItemExtraspinnerBinding bind(@NonNull View rootView) {
    // The root view itself is exposed as layoutRoot.
    LinearLayout layoutRoot = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before the id check is reached.
    int id;
    missingId: {
      id = R.id.lsi_extra_spinner;
      // findChildViewById searches only below the root and never matches the root itself, which is
      // why layoutRoot comes from the cast instead of from a lookup.
      ListSelectItem lsiExtraSpinner = ViewBindings.findChildViewById(rootView, id);
      if (lsiExtraSpinner == null) {
        break missingId;
      }

      // rootView and layoutRoot are the same object, passed in twice.
      return new XmUiItemExtraspinnerBinding((LinearLayout) rootView, layoutRoot, lsiExtraSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
