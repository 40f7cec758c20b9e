/*
 * Binds the activity_ai_points_detail layout: it inflates or accepts a FrameLayout root, finds
 * seven required child views including a PageRefreshLayout and a RecyclerView, and stores them in
 * final public fields. inflate hands the root to bind, which checks the ids in a fixed order and
 * either constructs the binding or throws, so no binding exists with a missing view.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.cytaza.xingfenqinxuan.R;

public final class ActivityAiPointsDetailBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView rvAiPoints;

  @NonNull
  public final TextView tvAiPointsRecharge;

  @NonNull
  public final TextView tvMyPoints;

  @NonNull
  public final TextView tvTitle;

  private ActivityAiPointsDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout layTitle, @NonNull PageRefreshLayout pageRefresh,
      @NonNull RecyclerView rvAiPoints, @NonNull TextView tvAiPointsRecharge,
      @NonNull TextView tvMyPoints, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layTitle = layTitle;
    this.pageRefresh = pageRefresh;
    this.rvAiPoints = rvAiPoints;
    this.tvAiPointsRecharge = tvAiPointsRecharge;
    this.tvMyPoints = tvMyPoints;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiPointsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiPointsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the root is added at most once, by the addView below when
    // requested; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_ai_points_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiPointsDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every null result breaks out of this block past the return, into the code that reports id.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lay_title;
      RelativeLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.page_refresh;
      // Fails with ClassCastException, not a break, when a view with page_refresh exists but is
      // not a PageRefreshLayout.
      PageRefreshLayout pageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pageRefresh == null) {
        break missingId;
      }

      id = R.id.rv_ai_points;
      RecyclerView rvAiPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvAiPoints == null) {
        break missingId;
      }

      id = R.id.tv_ai_points_recharge;
      TextView tvAiPointsRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvAiPointsRecharge == null) {
        break missingId;
      }

      id = R.id.tv_my_points;
      TextView tvMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPoints == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; all seven lookups have succeeded by now.
      return new ActivityAiPointsDetailBinding((FrameLayout) rootView, ivClose, layTitle,
          pageRefresh, rvAiPoints, tvAiPointsRecharge, tvMyPoints, tvTitle);
    }
    // If rv_ai_points were the first absent view, id would still hold R.id.rv_ai_points here and
    // the message would end with a name like package:id/rv_ai_points.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
