/*
 * Binds the activity_coupon layout, a LinearLayout root with a Material TabLayout and a
 * ViewPager2, and exposes both as non-null fields. Each inflate overload builds the tree and
 * delegates to bind. bind requires both ids and throws if either one is missing or of the wrong
 * type.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cytaza.xingfenqinxuan.R;

public final class ActivityCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabCoupon;

  @NonNull
  public final ViewPager2 viewPagerCoupon;

  private ActivityCouponBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabCoupon,
      @NonNull ViewPager2 viewPagerCoupon) {
    this.rootView = rootView;
    this.tabCoupon = tabCoupon;
    this.viewPagerCoupon = viewPagerCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    // The root was inflated without attaching, so it is added here only on request, and parent
    // must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.tab_coupon;
      // The tab layout is checked first, so if both views are absent the error names tab_coupon,
      // not view_pager_coupon.
      TabLayout tabCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tabCoupon == null) {
        break missingId;
      }

      id = R.id.view_pager_coupon;
      ViewPager2 viewPagerCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCoupon == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The root must really be a LinearLayout,
      // or this cast throws ClassCastException.
      return new ActivityCouponBinding((LinearLayout) rootView, tabCoupon, viewPagerCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
