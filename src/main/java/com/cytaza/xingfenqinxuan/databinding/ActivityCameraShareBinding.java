/*
 * Binds the camera share layout: a LinearLayout root with a PageRefreshLayout, a RecyclerView and
 * two text views. Inflation goes through bind, which checks each of the four views in order, then
 * either builds the binding or throws with the name of the first missing id.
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
import com.cytaza.xingfenqinxuan.R;

public final class ActivityCameraShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * PageRefreshLayout comes from the BRV library; it is looked up and stored like any platform
   * view.
   */
  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView recyclerFriend;

  @NonNull
  public final TextView tvSharePhone;

  @NonNull
  public final TextView tvShareQrCode;

  /**
   * Private; bind is its only caller and supplies views it has already checked for null.
   */
  private ActivityCameraShareBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout pageRefresh, @NonNull RecyclerView recyclerFriend,
      @NonNull TextView tvSharePhone, @NonNull TextView tvShareQrCode) {
    this.rootView = rootView;
    this.pageRefresh = pageRefresh;
    this.recyclerFriend = recyclerFriend;
    this.tvSharePhone = tvSharePhone;
    this.tvShareQrCode = tvShareQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation, and addView attaches only when attachToParent
   * is true, so that case needs a non-null parent.
   */
  @NonNull
  public static ActivityCameraShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If page_refresh is absent, the scan stops at once with id set to R.id.page_refresh, and the
   * other three views are not looked up.
   */
  @NonNull
  public static ActivityCameraShareBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.page_refresh;
      PageRefreshLayout pageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pageRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_friend;
      RecyclerView recyclerFriend = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFriend == null) {
        break missingId;
      }

      id = R.id.tv_share_phone;
      TextView tvSharePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePhone == null) {
        break missingId;
      }

      id = R.id.tv_share_qr_code;
      TextView tvShareQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQrCode == null) {
        break missingId;
      }

      // Runs only if all four lookups succeeded; the root must be a LinearLayout or this cast
      // throws.
      return new ActivityCameraShareBinding((LinearLayout) rootView, pageRefresh, recyclerFriend,
          tvSharePhone, tvShareQrCode);
    }
    // Converts the failed int id into its package:id/name form so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
