/*
 * Ties the activity_router_setting layout to a binding with four required children: two EditTexts,
 * an ImageView and a TextView under a LinearLayout root. inflate creates the tree and passes the
 * root to bind. bind finds each child by id and either returns a complete binding or throws a
 * NullPointerException for the first id it cannot find.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityRouterSettingBinding implements ViewBinding {
  /**
   * Unlike most of these bindings, the root here is a LinearLayout, and getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWifiName;

  @NonNull
  public final EditText etWifiPassword;

  @NonNull
  public final ImageView ivPasswordHide;

  @NonNull
  public final TextView tvSure;

  private ActivityRouterSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etWifiName, @NonNull EditText etWifiPassword,
      @NonNull ImageView ivPasswordHide, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etWifiName = etWifiName;
    this.etWifiPassword = etWifiPassword;
    this.ivPasswordHide = ivPasswordHide;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to the parent only after inflating detached, so the inflater hands back the
   * layout root. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ActivityRouterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_router_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if et_wifi_name, et_wifi_password and iv_password_hide are found but tv_sure is not,
   * the fourth check breaks out and the message names tv_sure.
   */
  @NonNull
  public static ActivityRouterSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_wifi_name;
      EditText etWifiName = ViewBindings.findChildViewById(rootView, id);
      if (etWifiName == null) {
        break missingId;
      }

      id = R.id.et_wifi_password;
      EditText etWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPassword == null) {
        break missingId;
      }

      id = R.id.iv_password_hide;
      ImageView ivPasswordHide = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordHide == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // etWifiName and etWifiPassword share the EditText type, so swapped arguments would compile
      // yet bind the wrong fields. The cast throws ClassCastException unless the root is a
      // LinearLayout.
      return new ActivityRouterSettingBinding((LinearLayout) rootView, etWifiName, etWifiPassword,
          ivPasswordHide, tvSure);
    }
    // Resolves the failing id to its "package:id/name" string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
