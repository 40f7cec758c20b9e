/*
 * Binds the layout R.layout.activity_add_device to a root LinearLayout and 23 typed child views,
 * so callers reach them without their own lookups. Callers either use inflate, which builds the
 * layout and passes its root to bind, or call bind on a view already inflated from that layout.
 * bind checks each required view in a fixed order. It then either returns a binding whose fields
 * are all set and final, or throws naming the first view it could not find. The instance holds
 * only these references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityAddDeviceBinding implements ViewBinding {
  /**
   * Root of the bound layout, reached only through getRoot. It is typed LinearLayout because bind
   * casts the view it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layCamera;

  @NonNull
  public final LinearLayout layCameraLow;

  @NonNull
  public final LinearLayout layCameraTwo;

  @NonNull
  public final LinearLayout layCameraWifi;

  @NonNull
  public final LinearLayout layFlow;

  @NonNull
  public final LinearLayout layGlobalNetworkCard;

  @NonNull
  public final LinearLayout laySearch;

  @NonNull
  public final LinearLayout laySearchDevice;

  /**
   * The only lay field typed ConstraintLayout, so the view with this id must be a ConstraintLayout
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout laySearchNoDevice;

  @NonNull
  public final LinearLayout layWifiFive;

  @NonNull
  public final LinearLayout layWifiFour;

  @NonNull
  public final LinearLayout layWifiM7;

  @NonNull
  public final LinearLayout layWifiOne;

  @NonNull
  public final LinearLayout layWifiThree;

  @NonNull
  public final LinearLayout layWifiTwo;

  /**
   * Only the reference is held here; any adapter or layout manager has to be set on it by the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerWifiCamera;

  @NonNull
  public final TextView tvNoDevice;

  @NonNull
  public final TextView tvOpenBluetooth;

  @NonNull
  public final TextView tvOpenWifi;

  @NonNull
  public final TextView tvSearchRetry;

  @NonNull
  public final TextView tvSearching;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull ImageView ivStatus, @NonNull LinearLayout layCamera,
      @NonNull LinearLayout layCameraLow, @NonNull LinearLayout layCameraTwo,
      @NonNull LinearLayout layCameraWifi, @NonNull LinearLayout layFlow,
      @NonNull LinearLayout layGlobalNetworkCard, @NonNull LinearLayout laySearch,
      @NonNull LinearLayout laySearchDevice, @NonNull ConstraintLayout laySearchNoDevice,
      @NonNull LinearLayout layWifiFive, @NonNull LinearLayout layWifiFour,
      @NonNull LinearLayout layWifiM7, @NonNull LinearLayout layWifiOne,
      @NonNull LinearLayout layWifiThree, @NonNull LinearLayout layWifiTwo,
      @NonNull RecyclerView recyclerWifiCamera, @NonNull TextView tvNoDevice,
      @NonNull TextView tvOpenBluetooth, @NonNull TextView tvOpenWifi,
      @NonNull TextView tvSearchRetry, @NonNull TextView tvSearching) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.ivStatus = ivStatus;
    this.layCamera = layCamera;
    this.layCameraLow = layCameraLow;
    this.layCameraTwo = layCameraTwo;
    this.layCameraWifi = layCameraWifi;
    this.layFlow = layFlow;
    this.layGlobalNetworkCard = layGlobalNetworkCard;
    this.laySearch = laySearch;
    this.laySearchDevice = laySearchDevice;
    this.laySearchNoDevice = laySearchNoDevice;
    this.layWifiFive = layWifiFive;
    this.layWifiFour = layWifiFour;
    this.layWifiM7 = layWifiM7;
    this.layWifiOne = layWifiOne;
    this.layWifiThree = layWifiThree;
    this.layWifiTwo = layWifiTwo;
    this.recyclerWifiCamera = recyclerWifiCamera;
    this.tvNoDevice = tvNoDevice;
    this.tvOpenBluetooth = tvOpenBluetooth;
    this.tvOpenWifi = tvOpenWifi;
    this.tvSearchRetry = tvSearchRetry;
    this.tvSearching = tvSearching;
  }

  /**
   * Returns the same root view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent until it is added to
   * one.
   */
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params and return the
    // layout root itself. Attaching is then done by hand below, so bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a LinearLayout. Otherwise the cast in the
   * constructor call throws ClassCastException, after all lookups have passed.
   */
  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its required view is missing.
    int id;
    // The success path returns from inside this block, so the code after it runs only after a
    // break, with id still holding the id that was not found. For example, if lay_flow is missing,
    // the six earlier lookups succeed, id is R.id.lay_flow when the break runs, and no later id is
    // checked.
    missingId: {
      id = R.id.iv_search;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has the id.
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.lay_camera;
      LinearLayout layCamera = ViewBindings.findChildViewById(rootView, id);
      if (layCamera == null) {
        break missingId;
      }

      id = R.id.lay_camera_low;
      LinearLayout layCameraLow = ViewBindings.findChildViewById(rootView, id);
      if (layCameraLow == null) {
        break missingId;
      }

      id = R.id.lay_camera_two;
      LinearLayout layCameraTwo = ViewBindings.findChildViewById(rootView, id);
      if (layCameraTwo == null) {
        break missingId;
      }

      id = R.id.lay_camera_wifi;
      LinearLayout layCameraWifi = ViewBindings.findChildViewById(rootView, id);
      if (layCameraWifi == null) {
        break missingId;
      }

      id = R.id.lay_flow;
      LinearLayout layFlow = ViewBindings.findChildViewById(rootView, id);
      if (layFlow == null) {
        break missingId;
      }

      id = R.id.lay_global_network_card;
      LinearLayout layGlobalNetworkCard = ViewBindings.findChildViewById(rootView, id);
      if (layGlobalNetworkCard == null) {
        break missingId;
      }

      id = R.id.lay_search;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.lay_search_device;
      LinearLayout laySearchDevice = ViewBindings.findChildViewById(rootView, id);
      if (laySearchDevice == null) {
        break missingId;
      }

      id = R.id.lay_search_no_device;
      ConstraintLayout laySearchNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (laySearchNoDevice == null) {
        break missingId;
      }

      id = R.id.lay_wifi_five;
      LinearLayout layWifiFive = ViewBindings.findChildViewById(rootView, id);
      if (layWifiFive == null) {
        break missingId;
      }

      id = R.id.lay_wifi_four;
      LinearLayout layWifiFour = ViewBindings.findChildViewById(rootView, id);
      if (layWifiFour == null) {
        break missingId;
      }

      id = R.id.lay_wifi_m7;
      LinearLayout layWifiM7 = ViewBindings.findChildViewById(rootView, id);
      if (layWifiM7 == null) {
        break missingId;
      }

      id = R.id.lay_wifi_one;
      LinearLayout layWifiOne = ViewBindings.findChildViewById(rootView, id);
      if (layWifiOne == null) {
        break missingId;
      }

      id = R.id.lay_wifi_three;
      LinearLayout layWifiThree = ViewBindings.findChildViewById(rootView, id);
      if (layWifiThree == null) {
        break missingId;
      }

      id = R.id.lay_wifi_two;
      LinearLayout layWifiTwo = ViewBindings.findChildViewById(rootView, id);
      if (layWifiTwo == null) {
        break missingId;
      }

      id = R.id.recycler_wifi_camera;
      RecyclerView recyclerWifiCamera = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWifiCamera == null) {
        break missingId;
      }

      id = R.id.tv_no_device;
      TextView tvNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDevice == null) {
        break missingId;
      }

      id = R.id.tv_open_bluetooth;
      TextView tvOpenBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_open_wifi;
      TextView tvOpenWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenWifi == null) {
        break missingId;
      }

      id = R.id.tv_search_retry;
      TextView tvSearchRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRetry == null) {
        break missingId;
      }

      id = R.id.tv_searching;
      TextView tvSearching = ViewBindings.findChildViewById(rootView, id);
      if (tvSearching == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The argument order must match the constructor
      // exactly, because many arguments share the LinearLayout or TextView type and a swap would
      // still compile.
      return new ActivityAddDeviceBinding((LinearLayout) rootView, ivSearch, ivStatus, layCamera,
          layCameraLow, layCameraTwo, layCameraWifi, layFlow, layGlobalNetworkCard, laySearch,
          laySearchDevice, laySearchNoDevice, layWifiFive, layWifiFour, layWifiM7, layWifiOne,
          layWifiThree, layWifiTwo, recyclerWifiCamera, tvNoDevice, tvOpenBluetooth, tvOpenWifi,
          tvSearchRetry, tvSearching);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding ever exists with a null field, which keeps the @NonNull
    // annotations on the fields true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
