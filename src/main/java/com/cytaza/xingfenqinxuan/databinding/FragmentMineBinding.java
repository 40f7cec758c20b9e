/*
 * Binds the views of the fragment_mine layout to typed fields, so callers can use them without
 * looking each one up again. The inflate overloads inflate the layout and pass the root to bind;
 * bind can also be called on a root that is already inflated. bind finds nine children by id and
 * takes layAll from the root view itself, then either builds the binding or throws an exception
 * naming the first id it could not find. Because layAll and getRoot return the same FrameLayout,
 * changes made through either of them affect the same view.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the tree, which bind casts to FrameLayout; it is also stored in layAll.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Not found by a child lookup: bind assigns the root itself here, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout layAll;

  @NonNull
  public final FrameLayout layCoupon;

  @NonNull
  public final LinearLayout layMine;

  @NonNull
  public final FrameLayout layOrder;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvCustomerServiceCenter;

  @NonNull
  public final TextView tvGlobalCard;

  @NonNull
  public final TextView tvNewcomerGuide;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReceivingAddress;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only once every view is
   * non-null.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSetting,
      @NonNull FrameLayout layAll, @NonNull FrameLayout layCoupon, @NonNull LinearLayout layMine,
      @NonNull FrameLayout layOrder, @NonNull TextView tvAboutUs,
      @NonNull TextView tvCustomerServiceCenter, @NonNull TextView tvGlobalCard,
      @NonNull TextView tvNewcomerGuide, @NonNull TextView tvPhone,
      @NonNull TextView tvReceivingAddress) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.layAll = layAll;
    this.layCoupon = layCoupon;
    this.layMine = layMine;
    this.layOrder = layOrder;
    this.tvAboutUs = tvAboutUs;
    this.tvCustomerServiceCenter = tvCustomerServiceCenter;
    this.tvGlobalCard = tvGlobalCard;
    this.tvNewcomerGuide = tvNewcomerGuide;
    this.tvPhone = tvPhone;
    this.tvReceivingAddress = tvReceivingAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent still supplies layout params, then adds the root
    // by hand; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Any lookup that returns null breaks out with id still set to its own id; checks run in field
    // order, so when iv_setting and tv_phone are both missing, only iv_setting is reported.
    missingId: {
      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // Casts instead of looking up, so a root that is not a FrameLayout throws a
      // ClassCastException here, after iv_setting has already been found.
      FrameLayout layAll = (FrameLayout) rootView;

      id = R.id.lay_coupon;
      FrameLayout layCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layCoupon == null) {
        break missingId;
      }

      id = R.id.lay_mine;
      LinearLayout layMine = ViewBindings.findChildViewById(rootView, id);
      if (layMine == null) {
        break missingId;
      }

      id = R.id.lay_order;
      FrameLayout layOrder = ViewBindings.findChildViewById(rootView, id);
      if (layOrder == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_customer_service_center;
      TextView tvCustomerServiceCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerServiceCenter == null) {
        break missingId;
      }

      id = R.id.tv_global_card;
      TextView tvGlobalCard = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalCard == null) {
        break missingId;
      }

      id = R.id.tv_newcomer_guide;
      TextView tvNewcomerGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvNewcomerGuide == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_receiving_address;
      TextView tvReceivingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivingAddress == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast a second time for the root
      // field.
      return new FragmentMineBinding((FrameLayout) rootView, ivSetting, layAll, layCoupon, layMine,
          layOrder, tvAboutUs, tvCustomerServiceCenter, tvGlobalCard, tvNewcomerGuide, tvPhone,
          tvReceivingAddress);
    }
    // Builds the message from the full resource name of the id that failed, such as the package
    // name followed by ":id/lay_order".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
