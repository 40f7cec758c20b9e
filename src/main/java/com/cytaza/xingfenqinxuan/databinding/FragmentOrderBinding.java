/*
 * Binds the fragment_order layout, whose root is a PageRefreshLayout, to typed fields. The root is
 * kept both as the binding root and as pageRefresh, so the two are the same object. The one child
 * looked up is the RecyclerView; if it is absent, bind throws an exception naming its id.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.cytaza.xingfenqinxuan.R;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView recyclerOrder;

  private FragmentOrderBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout pageRefresh, @NonNull RecyclerView recyclerOrder) {
    this.rootView = rootView;
    this.pageRefresh = pageRefresh;
    this.recyclerOrder = recyclerOrder;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Cast happens before any lookup, so a root of the wrong type fails with a ClassCastException
    // before the RecyclerView is checked.
    PageRefreshLayout pageRefresh = (PageRefreshLayout) rootView;

    // Breaks out with the id when the view is missing.
    int id;
    // With only one lookup, reaching the error path always means recycler_order is missing.
    missingId: {
      id = R.id.recycler_order;
      RecyclerView recyclerOrder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrder == null) {
        break missingId;
      }

      // pageRefresh and the root argument are the same view, cast twice.
      return new FragmentOrderBinding((PageRefreshLayout) rootView, pageRefresh, recyclerOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
