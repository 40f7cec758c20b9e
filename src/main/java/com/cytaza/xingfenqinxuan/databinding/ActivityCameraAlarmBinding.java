/*
 * Binds the activity_camera_alarm layout, whose LinearLayout root holds four required children: an
 * ImageView, a PageRefreshLayout from the com.drake.brv library, a RecyclerView and a TextView.
 * inflate builds the layout and passes its root to bind. bind looks up each child by id and throws
 * at the first one absent, so an instance always has every field set.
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

import com.drake.brv.PageRefreshLayout;
import com.cytaza.xingfenqinxuan.R;

public final class ActivityCameraAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView recyclerAlarm;

  @NonNull
  public final TextView tvAlarmDate;

  private ActivityCameraAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFilter,
      @NonNull PageRefreshLayout pageRefresh, @NonNull RecyclerView recyclerAlarm,
      @NonNull TextView tvAlarmDate) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.pageRefresh = pageRefresh;
    this.recyclerAlarm = recyclerAlarm;
    this.tvAlarmDate = tvAlarmDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, so bind receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_camera_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraAlarmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run iv_filter, page_refresh, recycler_alarm, tv_alarm_date in that order; if
    // page_refresh and tv_alarm_date were both absent, only page_refresh would appear in the
    // exception.
    missingId: {
      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.page_refresh;
      PageRefreshLayout pageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pageRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_alarm;
      RecyclerView recyclerAlarm = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlarm == null) {
        break missingId;
      }

      id = R.id.tv_alarm_date;
      TextView tvAlarmDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // four lookups have passed.
      return new ActivityCameraAlarmBinding((LinearLayout) rootView, ivFilter, pageRefresh,
          recyclerAlarm, tvAlarmDate);
    }
    // Only reached through a break, when id holds the resource id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
