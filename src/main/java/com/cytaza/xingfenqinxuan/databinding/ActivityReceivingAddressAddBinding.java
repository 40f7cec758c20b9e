/*
 * Gives callers typed access to the eleven required child views of the
 * activity_receiving_address_add layout, so they never look views up themselves. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by id, in
 * field order, and calls the private constructor only when every lookup succeeds. If a child is
 * missing, it throws a NullPointerException naming that id. Once built, an instance holds nothing
 * but these fixed references.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityReceivingAddressAddBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etFillInfo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout layAddress;

  @NonNull
  public final LinearLayout layDefaultAddress;

  @NonNull
  public final LinearLayout layIntelligent;

  @NonNull
  public final TextView tvChooseAddress;

  @NonNull
  public final TextView tvIdentificationFill;

  @NonNull
  public final TextView tvSave;

  /**
   * Private so that bind is the only way to create an instance. The constructor stores the
   * references without checking them, relying on bind having already rejected any null view.
   */
  private ActivityReceivingAddressAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDetailAddress, @NonNull EditText etFillInfo, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull ImageView ivSelect, @NonNull LinearLayout layAddress,
      @NonNull LinearLayout layDefaultAddress, @NonNull LinearLayout layIntelligent,
      @NonNull TextView tvChooseAddress, @NonNull TextView tvIdentificationFill,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etDetailAddress = etDetailAddress;
    this.etFillInfo = etFillInfo;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivSelect = ivSelect;
    this.layAddress = layAddress;
    this.layDefaultAddress = layDefaultAddress;
    this.layIntelligent = layIntelligent;
    this.tvChooseAddress = tvChooseAddress;
    this.tvIdentificationFill = tvIdentificationFill;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must place getRoot() into a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityReceivingAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, then adds the root by hand. Passing the parent still
   * lets its layout params apply, while the inflater returns the layout's own root rather than the
   * parent, which is the view bind needs. When attachToParent is true, parent must be non-null or
   * addView throws.
   */
  @NonNull
  public static ActivityReceivingAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_receiving_address_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search rootView's descendants. Example: if et_detail_address is present but
   * et_fill_info is absent, the second check breaks out with id still equal to R.id.et_fill_info.
   * The exception then names that view, and et_name and the later ids are never checked.
   */
  @NonNull
  public static ActivityReceivingAddressAddBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_detail_address;
      EditText etDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.et_fill_info;
      EditText etFillInfo = ViewBindings.findChildViewById(rootView, id);
      if (etFillInfo == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.lay_address;
      LinearLayout layAddress = ViewBindings.findChildViewById(rootView, id);
      if (layAddress == null) {
        break missingId;
      }

      id = R.id.lay_default_address;
      LinearLayout layDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (layDefaultAddress == null) {
        break missingId;
      }

      id = R.id.lay_intelligent;
      LinearLayout layIntelligent = ViewBindings.findChildViewById(rootView, id);
      if (layIntelligent == null) {
        break missingId;
      }

      id = R.id.tv_choose_address;
      TextView tvChooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAddress == null) {
        break missingId;
      }

      id = R.id.tv_identification_fill;
      TextView tvIdentificationFill = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentificationFill == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a ConstraintLayout. Any other
      // root type throws ClassCastException here, even after every child lookup has passed.
      return new ActivityReceivingAddressAddBinding((ConstraintLayout) rootView, etDetailAddress,
          etFillInfo, etName, etPhone, ivSelect, layAddress, layDefaultAddress, layIntelligent,
          tvChooseAddress, tvIdentificationFill, tvSave);
    }
    // Reached only through a break. getResourceName turns the int id into its "package:id/name"
    // form so the message is readable. If the id were unknown to these resources, this call would
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
