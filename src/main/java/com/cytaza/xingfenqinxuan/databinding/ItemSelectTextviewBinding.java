/*
 * Wraps a layout whose root is itself a single TextView: inflate produces the view, and bind only
 * null-checks it, casts it and stores it, with no child lookups.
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
 * <p>Desc: 自定义item布局文件</p>
 */
public final class ItemSelectTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSelectTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTextviewBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null succeeds in Java, so without it the holder
    // would return null from getRoot().
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new ItemSelectTextviewBinding((TextView) rootView);
  }
}
