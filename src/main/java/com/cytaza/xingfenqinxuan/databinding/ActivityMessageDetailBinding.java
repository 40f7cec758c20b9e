/*
 * Binds the activity_message_detail layout: a ConstraintLayout root with a PageRefreshLayout from
 * com.drake.brv and a RecyclerView, both required. inflate builds the tree and hands it to bind.
 * bind looks up page_refresh first and then recycler_message_type, and it reports the first one
 * that is absent by resource name in a NullPointerException.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.cytaza.xingfenqinxuan.R;

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView recyclerMessageType;

  private ActivityMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout pageRefresh, @NonNull RecyclerView recyclerMessageType) {
    this.rootView = rootView;
    this.pageRefresh = pageRefresh;
    this.recyclerMessageType = recyclerMessageType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new root comes back instead of parent; if attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup. When page_refresh is present but recycler_message_type is
    // not, the break leaves id equal to R.id.recycler_message_type, and that is the name reported.
    missingId: {
      id = R.id.page_refresh;
      PageRefreshLayout pageRefresh = ViewBindings.findChildViewById(rootView, R.id.page_refresh);
      if (pageRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_message_type;
      RecyclerView recyclerMessageType = ViewBindings.findChildViewById(rootView, R.id.recycler_message_type);
      if (recyclerMessageType == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, so a wrong root type only surfaces after
      // both children were found.
      return new ActivityMessageDetailBinding((ConstraintLayout) rootView, pageRefresh,
          recyclerMessageType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
