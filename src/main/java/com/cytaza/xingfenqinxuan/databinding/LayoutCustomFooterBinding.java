/*
 * Binds a LinearLayout with one text view, tvFooter. inflate creates the tree, and bind finds
 * tv_footer among the root's descendants. It returns the holder, or throws a NullPointerException
 * that names the missing ID.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

/**
 * <p>Desc: 自定义页脚</p>
 */
public final class LayoutCustomFooterBinding implements ViewBinding {
  /**
   * bind casts to LinearLayout only after tv_footer is found, so a missing child is reported
   * before a wrong root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFooter;

  private LayoutCustomFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFooter) {
    this.rootView = rootView;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, addView below attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFooterBinding bind(@NonNull View rootView) {
    int id;
    // One lookup only: the block either returns the holder or breaks with id set to tv_footer.
    missingId: {
      TextView tvFooter = ViewBindings.findChildViewById(rootView, R.id.tv_footer);
      if (tvFooter == null) {
        id = R.id.tv_footer;
        break missingId;
      }

      return new LayoutCustomFooterBinding((LinearLayout) rootView, tvFooter);
    }
    // getResourceName turns R.id.tv_footer into its "package:id/tv_footer" name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
