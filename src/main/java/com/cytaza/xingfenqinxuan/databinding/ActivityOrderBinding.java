/*
 * Binds the activity_order layout, whose root is a LinearLayout holding a TabLayout and a
 * ViewPager2. inflate creates the tree and hands it to bind, which looks up the two views by id,
 * tab first, and either returns a holder of both with the root or throws a NullPointerException
 * naming the first id not found.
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

public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabOrder;

  @NonNull
  public final ViewPager2 viewPagerOrder;

  private ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabOrder,
      @NonNull ViewPager2 viewPagerOrder) {
    this.rootView = rootView;
    this.tabOrder = tabOrder;
    this.viewPagerOrder = viewPagerOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind expects;
    // attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tab_order;
      // The lookup's result is assigned to TabLayout, so a view with this id of another class
      // throws ClassCastException instead of reaching the null check.
      TabLayout tabOrder = ViewBindings.findChildViewById(rootView, id);
      if (tabOrder == null) {
        break missingId;
      }

      id = R.id.view_pager_order;
      ViewPager2 viewPagerOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerOrder == null) {
        break missingId;
      }

      return new ActivityOrderBinding((LinearLayout) rootView, tabOrder, viewPagerOrder);
    }
    // If tab_order is present but view_pager_order is not, id holds R.id.view_pager_order and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
