/*
 * Turns the adapter_monitor_fun layout, a RelativeLayout root holding one BtnColorBK, into a typed
 * holder. Both inflate overloads end in bind. bind looks the button up by id and then either
 * builds the holder or throws, so a returned binding always has a non-null btnMonitorFun.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;
import com.xm.ui.widget.BtnColorBK;

public final class AdapterMonitorFunBinding implements ViewBinding {
  /**
   * Holds the inflated root itself. bind casts it to RelativeLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BtnColorBK btnMonitorFun;

  private AdapterMonitorFunBinding(@NonNull RelativeLayout rootView,
      @NonNull BtnColorBK btnMonitorFun) {
    this.rootView = rootView;
    this.btnMonitorFun = btnMonitorFun;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMonitorFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMonitorFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params that suit it, and attachment
    // is done by hand below. When attachToParent is true, parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_monitor_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMonitorFunBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_monitor_fun;
      BtnColorBK btnMonitorFun = ViewBindings.findChildViewById(rootView, id);
      if (btnMonitorFun == null) {
        break missingId;
      }

      return new AdapterMonitorFunBinding((RelativeLayout) rootView, btnMonitorFun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
