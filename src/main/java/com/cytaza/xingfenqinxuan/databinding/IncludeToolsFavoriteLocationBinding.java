/*
 * Binds the include_tools_favorite_location layout, whose root is a PTZLinearlayout, exposing a
 * LinearLayout, a PageRefreshLayout, a RecyclerView, five TextViews and a ShapeView. inflate
 * creates the layout, attaches it to parent if asked, then calls bind. bind casts the root, checks
 * the nine child ids in a fixed order and constructs the binding only if every lookup succeeds.
 * The first absent id stops the checks and is named in a NullPointerException. Nothing here
 * configures the views; their content and listeners are left to the caller.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.shape.view.ShapeView;
import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.camera.PTZLinearlayout;

public final class IncludeToolsFavoriteLocationBinding implements ViewBinding {
  @NonNull
  private final PTZLinearlayout rootView;

  /**
   * Same object as rootView; both come from the one cast of the root in bind.
   */
  @NonNull
  public final PTZLinearlayout content;

  @NonNull
  public final LinearLayout layLsi;

  /**
   * PageRefreshLayout and RecyclerView are each looked up beneath the root on their own; bind does
   * not check how they are nested.
   */
  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView recyclerLocation;

  @NonNull
  public final TextView tvLocationAdd;

  @NonNull
  public final TextView tvLocationEdit;

  @NonNull
  public final TextView tvLocationSort;

  @NonNull
  public final TextView tvLocationTip;

  @NonNull
  public final TextView tvTour;

  @NonNull
  public final ShapeView viewLine;

  /**
   * Private; bind calls it only after all nine views were found.
   */
  private IncludeToolsFavoriteLocationBinding(@NonNull PTZLinearlayout rootView,
      @NonNull PTZLinearlayout content, @NonNull LinearLayout layLsi,
      @NonNull PageRefreshLayout pageRefresh, @NonNull RecyclerView recyclerLocation,
      @NonNull TextView tvLocationAdd, @NonNull TextView tvLocationEdit,
      @NonNull TextView tvLocationSort, @NonNull TextView tvLocationTip, @NonNull TextView tvTour,
      @NonNull ShapeView viewLine) {
    this.rootView = rootView;
    this.content = content;
    this.layLsi = layLsi;
    this.pageRefresh = pageRefresh;
    this.recyclerLocation = recyclerLocation;
    this.tvLocationAdd = tvLocationAdd;
    this.tvLocationEdit = tvLocationEdit;
    this.tvLocationSort = tvLocationSort;
    this.tvLocationTip = tvLocationTip;
    this.tvTour = tvTour;
    this.viewLine = viewLine;
  }

  /**
   * Returns the PTZLinearlayout root for the caller to place in a hierarchy.
   */
  @Override
  @NonNull
  public PTZLinearlayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolsFavoriteLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolsFavoriteLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root equal to the layout's own root; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.include_tools_favorite_location, parent, false);
    // addView is called on parent directly, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolsFavoriteLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException before any lookup runs.
      PTZLinearlayout content = (PTZLinearlayout) rootView;

      // id is updated before each lookup so that a break carries the id that failed. Example: if
      // lay_lsi and page_refresh are found and recycler_location is absent, id is left as
      // R.id.recycler_location and the six later lookups never run.
      id = R.id.lay_lsi;
      LinearLayout layLsi = ViewBindings.findChildViewById(rootView, id);
      if (layLsi == null) {
        break missingId;
      }

      id = R.id.page_refresh;
      PageRefreshLayout pageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pageRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_location;
      RecyclerView recyclerLocation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_add;
      TextView tvLocationAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAdd == null) {
        break missingId;
      }

      id = R.id.tv_location_edit;
      TextView tvLocationEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationEdit == null) {
        break missingId;
      }

      id = R.id.tv_location_sort;
      TextView tvLocationSort = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSort == null) {
        break missingId;
      }

      id = R.id.tv_location_tip;
      TextView tvLocationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTip == null) {
        break missingId;
      }

      id = R.id.tv_tour;
      TextView tvTour = ViewBindings.findChildViewById(rootView, id);
      if (tvTour == null) {
        break missingId;
      }

      id = R.id.view_line;
      ShapeView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new IncludeToolsFavoriteLocationBinding((PTZLinearlayout) rootView, content, layLsi,
          pageRefresh, recyclerLocation, tvLocationAdd, tvLocationEdit, tvLocationSort, tvLocationTip,
          tvTour, viewLine);
    }
    // The resource name, e.g. com.cytaza.xingfenqinxuan:id/page_refresh, identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id set to the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
