/*
 * Binds item_home_camera_large, a ShapeLinearLayout root, to itself as item and to fourteen child
 * views: three ImageViews, eight TextViews and three ShapeTextViews. Both inflate overloads defer
 * to bind. bind casts the root, resolves the children in a fixed order, and throws a
 * NullPointerException naming the first missing id. Callers then read the public fields directly;
 * no state is shared beyond those fixed references.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.cytaza.xingfenqinxuan.R;

public final class ItemHomeCameraLargeBinding implements ViewBinding {
  /**
   * rootView and item hold the same object, so getRoot and item return one view.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout item;

  @NonNull
  public final ImageView ivOffline;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThum;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvCameraName;

  /**
   * Typed as ShapeTextView, so the lookup result is cast to it on assignment. A plain TextView
   * under tv_camera_share would fail with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ShapeTextView tvCameraShare;

  @NonNull
  public final TextView tvCloudStorage;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final ShapeTextView tvOfflineHelp;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvPlayback;

  @NonNull
  public final ShapeTextView tvTrafficExpire;

  /**
   * Private, with sixteen parameters in field order; bind supplies them only after every lookup
   * succeeds.
   */
  private ItemHomeCameraLargeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout item, @NonNull ImageView ivOffline, @NonNull ImageView ivPlay,
      @NonNull ImageView ivThum, @NonNull TextView tvAi, @NonNull TextView tvAlarm,
      @NonNull TextView tvCameraName, @NonNull ShapeTextView tvCameraShare,
      @NonNull TextView tvCloudStorage, @NonNull TextView tvMore, @NonNull TextView tvOffline,
      @NonNull ShapeTextView tvOfflineHelp, @NonNull TextView tvOnlineStatus,
      @NonNull TextView tvPlayback, @NonNull ShapeTextView tvTrafficExpire) {
    this.rootView = rootView;
    this.item = item;
    this.ivOffline = ivOffline;
    this.ivPlay = ivPlay;
    this.ivThum = ivThum;
    this.tvAi = tvAi;
    this.tvAlarm = tvAlarm;
    this.tvCameraName = tvCameraName;
    this.tvCameraShare = tvCameraShare;
    this.tvCloudStorage = tvCloudStorage;
    this.tvMore = tvMore;
    this.tvOffline = tvOffline;
    this.tvOfflineHelp = tvOfflineHelp;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvPlayback = tvPlayback;
    this.tvTrafficExpire = tvTrafficExpire;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCameraLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCameraLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params because attach is false here. attachToParent set to
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_home_camera_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCameraLargeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any child
      // is checked.
      final ShapeLinearLayout item = (ShapeLinearLayout) rootView;

      id = R.id.iv_offline;
      ImageView ivOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivOffline == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_thum;
      ImageView ivThum = ViewBindings.findChildViewById(rootView, id);
      if (ivThum == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      // Worked case: if tv_alarm is absent, the lookup ends here after iv_offline, iv_play,
      // iv_thum and tv_ai were found, and R.id.tv_alarm is reported.
      id = R.id.tv_alarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_camera_name;
      TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      id = R.id.tv_camera_share;
      ShapeTextView tvCameraShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraShare == null) {
        break missingId;
      }

      id = R.id.tv_cloud_storage;
      TextView tvCloudStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudStorage == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_offline_help;
      ShapeTextView tvOfflineHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineHelp == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_playback;
      TextView tvPlayback = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayback == null) {
        break missingId;
      }

      id = R.id.tv_traffic_expire;
      ShapeTextView tvTrafficExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficExpire == null) {
        break missingId;
      }

      // Reached only when all fourteen children were found. The root is passed twice, once as
      // rootView and once as item.
      return new ItemHomeCameraLargeBinding((ShapeLinearLayout) rootView, item, ivOffline, ivPlay,
          ivThum, tvAi, tvAlarm, tvCameraName, tvCameraShare, tvCloudStorage, tvMore, tvOffline,
          tvOfflineHelp, tvOnlineStatus, tvPlayback, tvTrafficExpire);
    }
    // The message carries the name in "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
