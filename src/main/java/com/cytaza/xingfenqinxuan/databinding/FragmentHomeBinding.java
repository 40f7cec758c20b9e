/*
 * Binds the home screen layout, fragment_home, to typed fields whose top view is a FrameLayout.
 * Both inflate overloads build the view tree and pass its root to bind. bind checks thirteen child
 * IDs in field order and throws on the first one missing. Otherwise it passes all of them to the
 * private constructor, which stores each in a final field. Several fields use types from outside
 * the platform, such as PageRefreshLayout and the Shape views, and the layout must declare those
 * IDs with matching classes.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.cytaza.xingfenqinxuan.R;

// 首页
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be one, or bind throws a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivCenterAddDevice;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivNewcomerGuide;

  @NonNull
  public final ImageView ivNotLogged;

  @NonNull
  public final ImageView ivService;

  /**
   * A ShapeLinearLayout, not a plain LinearLayout. The view with this ID must be of that class for
   * the typed lookup in bind to succeed.
   */
  @NonNull
  public final ShapeLinearLayout layCenterAddDevice;

  @NonNull
  public final ConstraintLayout layMyDevice;

  /**
   * Field for the view with ID page_refresh, typed as a PageRefreshLayout.
   */
  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView recyclerDevice;

  /**
   * Typed as ShapeTextView, unlike the two plain TextView fields below. A plain TextView under
   * this ID would fail the cast in bind.
   */
  @NonNull
  public final ShapeTextView tvDeviceNum;

  @NonNull
  public final TextView tvMyDevice;

  @NonNull
  public final TextView tvSwitchStyle;

  /**
   * Private, so instances come only from bind, once all thirteen views have been found.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAddDevice,
      @NonNull ImageView ivCenterAddDevice, @NonNull ImageView ivMessage,
      @NonNull ImageView ivNewcomerGuide, @NonNull ImageView ivNotLogged,
      @NonNull ImageView ivService, @NonNull ShapeLinearLayout layCenterAddDevice,
      @NonNull ConstraintLayout layMyDevice, @NonNull PageRefreshLayout pageRefresh,
      @NonNull RecyclerView recyclerDevice, @NonNull ShapeTextView tvDeviceNum,
      @NonNull TextView tvMyDevice, @NonNull TextView tvSwitchStyle) {
    this.rootView = rootView;
    this.ivAddDevice = ivAddDevice;
    this.ivCenterAddDevice = ivCenterAddDevice;
    this.ivMessage = ivMessage;
    this.ivNewcomerGuide = ivNewcomerGuide;
    this.ivNotLogged = ivNotLogged;
    this.ivService = ivService;
    this.layCenterAddDevice = layCenterAddDevice;
    this.layMyDevice = layMyDevice;
    this.pageRefresh = pageRefresh;
    this.recyclerDevice = recyclerDevice;
    this.tvDeviceNum = tvDeviceNum;
    this.tvMyDevice = tvMyDevice;
    this.tvSwitchStyle = tvSwitchStyle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. parent only supplies layout parameters, and attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Only when asked. With a null parent and attachToParent true, this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup first records its ID in id. A null result breaks out with id still naming the
    // missing view, and the later lookups never run.
    missingId: {
      id = R.id.iv_add_device;
      // findChildViewById searches the views under rootView. A null result means the layout has no
      // view with this ID.
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_center_add_device;
      ImageView ivCenterAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_newcomer_guide;
      ImageView ivNewcomerGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivNewcomerGuide == null) {
        break missingId;
      }

      id = R.id.iv_not_logged;
      ImageView ivNotLogged = ViewBindings.findChildViewById(rootView, id);
      if (ivNotLogged == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.lay_center_add_device;
      // The result is assigned to a ShapeLinearLayout variable, so a view of another class with
      // this ID throws a ClassCastException instead of breaking out with null.
      ShapeLinearLayout layCenterAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (layCenterAddDevice == null) {
        break missingId;
      }

      id = R.id.lay_my_device;
      ConstraintLayout layMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (layMyDevice == null) {
        break missingId;
      }

      id = R.id.page_refresh;
      // Assigned to a PageRefreshLayout variable, so the view with this ID must be of that class.
      PageRefreshLayout pageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pageRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_device;
      RecyclerView recyclerDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_num;
      ShapeTextView tvDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_my_device;
      TextView tvMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDevice == null) {
        break missingId;
      }

      id = R.id.tv_switch_style;
      TextView tvSwitchStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchStyle == null) {
        break missingId;
      }

      // Reached only after all thirteen views were found. The root is cast to FrameLayout here.
      return new FragmentHomeBinding((FrameLayout) rootView, ivAddDevice, ivCenterAddDevice,
          ivMessage, ivNewcomerGuide, ivNotLogged, ivService, layCenterAddDevice, layMyDevice,
          pageRefresh, recyclerDevice, tvDeviceNum, tvMyDevice, tvSwitchStyle);
    }
    // Converts the failing numeric ID into its package:type/entry resource name, such as
    // com.cytaza.xingfenqinxuan:id/tv_switch_style, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view stops binding with an exception naming it, rather than leaving a null in a
    // field the annotations declare non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
