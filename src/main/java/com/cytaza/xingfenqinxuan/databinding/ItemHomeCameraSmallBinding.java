/*
 * Binds item_home_camera_small, whose CardView root contains a separate LinearLayout item, to nine
 * child views. Both inflate overloads defer to bind. bind looks up all nine by id in order and
 * casts the root to CardView only when constructing the binding. It throws a NullPointerException
 * naming the first id it cannot find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.cytaza.xingfenqinxuan.R;

public final class ItemHomeCameraSmallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Unlike the root, item is a descendant found under R.id.item.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LinearLayout layOffline;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final ShapeTextView tvCameraShare;

  /**
   * Typed as ImageView, so the view under tv_more must be an ImageView or the assignment cast
   * fails.
   */
  @NonNull
  public final ImageView tvMore;

  @NonNull
  public final ShapeTextView tvOfflineHelp;

  /**
   * Typed as ShapeTextView, so the tv_online_status view must be of that class.
   */
  @NonNull
  public final ShapeTextView tvOnlineStatus;

  @NonNull
  public final ShapeTextView tvTrafficExpire;

  /**
   * Private; bind passes every child only after all of them are found.
   */
  private ItemHomeCameraSmallBinding(@NonNull CardView rootView, @NonNull LinearLayout item,
      @NonNull ImageView ivDevice, @NonNull LinearLayout layOffline,
      @NonNull TextView tvCameraName, @NonNull ShapeTextView tvCameraShare,
      @NonNull ImageView tvMore, @NonNull ShapeTextView tvOfflineHelp,
      @NonNull ShapeTextView tvOnlineStatus, @NonNull ShapeTextView tvTrafficExpire) {
    this.rootView = rootView;
    this.item = item;
    this.ivDevice = ivDevice;
    this.layOffline = layOffline;
    this.tvCameraName = tvCameraName;
    this.tvCameraShare = tvCameraShare;
    this.tvMore = tvMore;
    this.tvOfflineHelp = tvOfflineHelp;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvTrafficExpire = tvTrafficExpire;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCameraSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCameraSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A non-null parent is required when attachToParent is
    // true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_home_camera_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCameraSmallBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // The first missing child in order is the one reported. For example, if lay_offline is absent,
    // id holds R.id.lay_offline when the block is left, even though item and iv_device were
    // already found.
    missingId: {
      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.lay_offline;
      LinearLayout layOffline = ViewBindings.findChildViewById(rootView, id);
      if (layOffline == null) {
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

      id = R.id.tv_more;
      ImageView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_offline_help;
      ShapeTextView tvOfflineHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineHelp == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      ShapeTextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_traffic_expire;
      ShapeTextView tvTrafficExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficExpire == null) {
        break missingId;
      }

      // The root cast is deferred to here, so a root of the wrong type only surfaces after all
      // nine children are found.
      return new ItemHomeCameraSmallBinding((CardView) rootView, item, ivDevice, layOffline,
          tvCameraName, tvCameraShare, tvMore, tvOfflineHelp, tvOnlineStatus, tvTrafficExpire);
    }
    // getResourceName turns the id into "package:id/name" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
