/*
 * Binds the item_device layout, whose root is a SwipeMenuLayout, to eleven typed child-view fields
 * so callers avoid repeated findViewById calls. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up each required child by id and builds the binding only when every
 * child is present. Otherwise it throws a NullPointerException naming the first missing resource.
 * Callers that already hold an inflated view can call bind directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;
import com.xm.ui.swipemenulib.SwipeMenuLayout;

public final class ItemDeviceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a SwipeMenuLayout rather
   * than a plain View.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * Unlike the root, item is a descendant LinearLayout found under R.id.item.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivOperator;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFlowLast;

  @NonNull
  public final TextView tvGlobalPackage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvRealName;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ItemDeviceBinding(@NonNull SwipeMenuLayout rootView, @NonNull LinearLayout item,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDevice, @NonNull ImageView ivOperator,
      @NonNull TextView tvBalance, @NonNull TextView tvCode, @NonNull TextView tvFlowLast,
      @NonNull TextView tvGlobalPackage, @NonNull TextView tvName,
      @NonNull TextView tvOnlineStatus, @NonNull TextView tvRealName) {
    this.rootView = rootView;
    this.item = item;
    this.ivDelete = ivDelete;
    this.ivDevice = ivDevice;
    this.ivOperator = ivOperator;
    this.tvBalance = tvBalance;
    this.tvCode = tvCode;
    this.tvFlowLast = tvFlowLast;
    this.tvGlobalPackage = tvGlobalPackage;
    this.tvName = tvName;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvRealName = tvRealName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not generated from any container.
   */
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params, and attaching
    // is done separately below. The parent must be non-null whenever attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // Lookups run in field order, and the first missing view stops the rest. For example, if
    // tv_code is absent, id still holds R.id.tv_code when the block is left, and that id is the
    // one reported.
    missingId: {
      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_operator;
      ImageView ivOperator = ViewBindings.findChildViewById(rootView, id);
      if (ivOperator == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_flow_last;
      TextView tvFlowLast = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowLast == null) {
        break missingId;
      }

      id = R.id.tv_global_package;
      TextView tvGlobalPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalPackage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // SwipeMenuLayout throws ClassCastException rather than the missing-view error.
      return new ItemDeviceBinding((SwipeMenuLayout) rootView, item, ivDelete, ivDevice, ivOperator,
          tvBalance, tvCode, tvFlowLast, tvGlobalPackage, tvName, tvOnlineStatus, tvRealName);
    }
    // getResourceName returns the full "package:id/name" form, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
