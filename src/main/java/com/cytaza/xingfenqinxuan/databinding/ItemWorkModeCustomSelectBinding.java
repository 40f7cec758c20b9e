/*
 * Wraps a layout whose root is a single TextView and exposes it both through getRoot() and as
 * tvCustomOptions. bind does no ID lookups: it null-checks the root, casts it and builds the
 * holder.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytaza.xingfenqinxuan.R;

/**
 * <p>Desc: 工作模式选择列表item</p>
 */
public final class ItemWorkModeCustomSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same view as the root, not a child found by ID.
   */
  @NonNull
  public final TextView tvCustomOptions;

  private ItemWorkModeCustomSelectBinding(@NonNull TextView rootView,
      @NonNull TextView tvCustomOptions) {
    this.rootView = rootView;
    this.tvCustomOptions = tvCustomOptions;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkModeCustomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkModeCustomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_work_mode_custom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkModeCustomSelectBinding bind(@NonNull View rootView) {
    // Guards against null before the cast, since casting null would succeed and leave both fields
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the root is not a TextView.
    TextView tvCustomOptions = (TextView) rootView;

    // The same view is passed twice, so anything set through tvCustomOptions changes the root
    // itself.
    return new ItemWorkModeCustomSelectBinding(tvCustomOptions, tvCustomOptions);
  }
}
