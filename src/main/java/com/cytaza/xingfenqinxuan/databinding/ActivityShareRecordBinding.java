/*
 * Binds the activity_share_record layout's PageRefreshLayout and RecyclerView to final fields
 * under a RelativeLayout root. inflate builds the tree and forwards its root to bind. bind
 * resolves both children by id, then calls the private constructor. A missing child raises a
 * NullPointerException naming its id.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.cytaza.xingfenqinxuan.R;

public final class ActivityShareRecordBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView recyclerShareRecord;

  private ActivityShareRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull PageRefreshLayout pageRefresh, @NonNull RecyclerView recyclerShareRecord) {
    this.rootView = rootView;
    this.pageRefresh = pageRefresh;
    this.recyclerShareRecord = recyclerShareRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches manually after a detached inflate, so bind receives the layout root rather than the
   * parent. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityShareRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * R.id.page_refresh is the same constant the receiving-address binding uses. This causes no
   * clash, because each lookup searches only the descendants of the rootView passed in.
   */
  @NonNull
  public static ActivityShareRecordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.page_refresh;
      PageRefreshLayout pageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pageRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_share_record;
      RecyclerView recyclerShareRecord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShareRecord == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a RelativeLayout. Otherwise it throws
      // ClassCastException.
      return new ActivityShareRecordBinding((RelativeLayout) rootView, pageRefresh,
          recyclerShareRecord);
    }
    // Turns the int id kept by the break into its "package:id/name" string so the error names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
