/*
 * Inflates or wraps a ConstraintLayout row and holds typed references to the root and twelve child
 * views: two image views, a LinearLayout, four ShapeTextViews, four text views and a plain view.
 * Both inflate overloads end in bind. bind looks up each child by resource ID in a fixed order and
 * either builds the holder or throws on the first ID it cannot find. Every field is final and
 * points into the one view tree the holder was made from.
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

import com.hjq.shape.view.ShapeTextView;
import com.cytaza.xingfenqinxuan.R;

/**
 * Desc: List Item的布局
 */
public final class ItemReceivingAddressBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot(); bind stores the same object in item.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind assigns the root itself here, so item and getRoot() are one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivAddressSelected;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout layDefaultAddress;

  @NonNull
  public final ShapeTextView tvCopy;

  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final ShapeTextView tvEdit;

  @NonNull
  public final ShapeTextView tvLabelDefault;

  @NonNull
  public final TextView tvNameHead;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field is
   * ever null.
   */
  private ItemReceivingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull ImageView ivAddressSelected,
      @NonNull ImageView ivSelect, @NonNull LinearLayout layDefaultAddress,
      @NonNull ShapeTextView tvCopy, @NonNull ShapeTextView tvDelete,
      @NonNull ShapeTextView tvEdit, @NonNull ShapeTextView tvLabelDefault,
      @NonNull TextView tvNameHead, @NonNull TextView tvUserAddress,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPhone, @NonNull View viewLine) {
    this.rootView = rootView;
    this.item = item;
    this.ivAddressSelected = ivAddressSelected;
    this.ivSelect = ivSelect;
    this.layDefaultAddress = layDefaultAddress;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvLabelDefault = tvLabelDefault;
    this.tvNameHead = tvNameHead;
    this.tvUserAddress = tvUserAddress;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent.
   */
  @NonNull
  public static ItemReceivingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToParent false lets the inflater build layout params
    // from the parent without adding the view; any adding is done separately below.
    View root = inflater.inflate(R.layout.item_receiving_address, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child that is missing, and
   * ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static ItemReceivingAddressBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id holding the ID just searched, so the code
    // after it knows which view was missing. A full run returns from inside and never reaches the
    // throw.
    missingId: {
      ConstraintLayout item = (ConstraintLayout) rootView;

      // id is set before each lookup, so at any break it holds the ID of the view that came back
      // null.
      id = R.id.iv_address_selected;
      // findChildViewById searches the root's descendants but not the root itself.
      ImageView ivAddressSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressSelected == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.lay_default_address;
      LinearLayout layDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (layDefaultAddress == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      ShapeTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      ShapeTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_label_default;
      ShapeTextView tvLabelDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDefault == null) {
        break missingId;
      }

      id = R.id.tv_name_head;
      TextView tvNameHead = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHead == null) {
        break missingId;
      }

      id = R.id.tv_user_address;
      TextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and item end up as the same instance.
      return new ItemReceivingAddressBinding((ConstraintLayout) rootView, item, ivAddressSelected,
          ivSelect, layDefaultAddress, tvCopy, tvDelete, tvEdit, tvLabelDefault, tvNameHead,
          tvUserAddress, tvUserName, tvUserPhone, viewLine);
    }
    // getResourceName turns the integer ID into a "package:type/entry" string. For example, a
    // missing tv_copy gives a message ending in ":id/tv_copy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
