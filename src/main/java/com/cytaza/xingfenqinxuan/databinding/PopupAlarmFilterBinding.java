/*
 * Gives typed access to the popup_alarm_filter layout. Its LinearLayout root is exposed both as
 * the root and as popupMonitor, alongside ivClose, recyclerFilter, tvSure and tvTitle. The inflate
 * overloads end in bind. bind looks up the four child views by ID in a fixed order and throws
 * naming the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class PopupAlarmFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout popupMonitor;

  @NonNull
  public final RecyclerView recyclerFilter;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private PopupAlarmFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout popupMonitor, @NonNull RecyclerView recyclerFilter,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.popupMonitor = popupMonitor;
    this.recyclerFilter = recyclerFilter;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAlarmFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAlarmFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout root itself rather than the parent.
    View root = inflater.inflate(R.layout.popup_alarm_filter, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAlarmFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // iv_close is checked first. If it is absent, the error names iv_close regardless of the
      // other views.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // popupMonitor is the root view itself, cast rather than looked up. It cannot be missing, so
      // it has no null check and no entry in the error path. getRoot and popupMonitor therefore
      // return the same object.
      LinearLayout popupMonitor = (LinearLayout) rootView;

      // Checks resume with the remaining children in the order recycler_filter, tv_sure, tv_title.
      id = R.id.recycler_filter;
      RecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for both casts to succeed.
      return new PopupAlarmFilterBinding((LinearLayout) rootView, ivClose, popupMonitor,
          recyclerFilter, tvSure, tvTitle);
    }
    // id holds the ID of the failed lookup. For example, if tv_sure is missing after iv_close and
    // recycler_filter were found, the message names R.id.tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
