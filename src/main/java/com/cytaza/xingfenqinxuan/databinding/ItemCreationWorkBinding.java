/*
 * Binds the item_creation_work layout, a CardView root, to a holder that exposes the card itself,
 * two images and a plain View found under view_management. bind takes item from the root by a
 * cast, then finds iv_creation, iv_select and view_management in that order. The first missing one
 * triggers a NullPointerException carrying its resource name.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ItemCreationWorkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as the root returned by getRoot().
   */
  @NonNull
  public final CardView item;

  @NonNull
  public final ImageView ivCreation;

  @NonNull
  public final ImageView ivSelect;

  /**
   * This is typed as a plain View, so callers get no subclass-specific methods without their own
   * cast.
   */
  @NonNull
  public final View viewManagement;

  private ItemCreationWorkBinding(@NonNull CardView rootView, @NonNull CardView item,
      @NonNull ImageView ivCreation, @NonNull ImageView ivSelect, @NonNull View viewManagement) {
    this.rootView = rootView;
    this.item = item;
    this.ivCreation = ivCreation;
    this.ivSelect = ivSelect;
    this.viewManagement = viewManagement;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreationWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreationWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_creation_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreationWorkBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView fails here with
      // ClassCastException before any child id is checked.
      CardView item = (CardView) rootView;

      id = R.id.iv_creation;
      ImageView ivCreation = ViewBindings.findChildViewById(rootView, id);
      if (ivCreation == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.view_management;
      View viewManagement = ViewBindings.findChildViewById(rootView, id);
      if (viewManagement == null) {
        break missingId;
      }

      return new ItemCreationWorkBinding((CardView) rootView, item, ivCreation, ivSelect,
          viewManagement);
    }
    // This is reached only via break, with id holding the lookup that failed; for example, it
    // holds iv_select when iv_creation was found but iv_select was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
