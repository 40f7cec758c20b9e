/*
 * Binds a ConstraintLayout item with an image view, a LinearLayout and two text views. bind checks
 * iv_tools, lay_content, tv_tools_label and tv_tools_name in that order. The first null result
 * ends the search and becomes a NullPointerException naming that ID; a full set goes to the
 * private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

/**
 * Desc: 工具列表项
 */
public final class ItemToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTools;

  /**
   * findChildViewById returns the view typed by this assignment, so a view of another type under
   * lay_content fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final TextView tvToolsLabel;

  @NonNull
  public final TextView tvToolsName;

  private ItemToolsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTools,
      @NonNull LinearLayout layContent, @NonNull TextView tvToolsLabel,
      @NonNull TextView tvToolsName) {
    this.rootView = rootView;
    this.ivTools = ivTools;
    this.layContent = layContent;
    this.tvToolsLabel = tvToolsLabel;
    this.tvToolsName = tvToolsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when requested, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check sets id just before breaking, so the code after the block can name the
    // missing view.
    missingId: {
      ImageView ivTools = ViewBindings.findChildViewById(rootView, R.id.iv_tools);
      if (ivTools == null) {
        id = R.id.iv_tools;
        break missingId;
      }

      LinearLayout layContent = ViewBindings.findChildViewById(rootView, R.id.lay_content);
      if (layContent == null) {
        id = R.id.lay_content;
        break missingId;
      }

      TextView tvToolsLabel = ViewBindings.findChildViewById(rootView, R.id.tv_tools_label);
      if (tvToolsLabel == null) {
        id = R.id.tv_tools_label;
        break missingId;
      }

      // Last check. Reaching the return below means all four children exist.
      TextView tvToolsName = ViewBindings.findChildViewById(rootView, R.id.tv_tools_name);
      if (tvToolsName == null) {
        id = R.id.tv_tools_name;
        break missingId;
      }

      // The argument order must match the constructor's parameters. tvToolsLabel and tvToolsName
      // share a type, so swapping them would still compile.
      return new ItemToolsBinding((ConstraintLayout) rootView, ivTools, layContent, tvToolsLabel,
          tvToolsName);
    }
    // For example, if iv_tools and lay_content are present but tv_tools_label is missing, id ends
    // as R.id.tv_tools_label and tv_tools_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
