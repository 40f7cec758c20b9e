/*
 * Binds a ConstraintLayout item with a single text view, tvTool. inflate creates the tree from the
 * layout resource, and bind finds tv_tool under the root, throwing if it is absent.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

/**
 * Desc: 工具箱列表item
 */
public final class ItemToolBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants, never the root itself, so tv_tool has to sit inside the
   * ConstraintLayout.
   */
  @NonNull
  public final TextView tvTool;

  private ItemToolBoxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTool) {
    this.rootView = rootView;
    this.tvTool = tvTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here means that, when attaching is requested, addView below does it,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_tool_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolBoxBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the block either returns the holder or breaks with id set to
    // tv_tool.
    missingId: {
      TextView tvTool = ViewBindings.findChildViewById(rootView, R.id.tv_tool);
      if (tvTool == null) {
        id = R.id.tv_tool;
        break missingId;
      }

      // The root is cast only after tv_tool is found, so a wrong root type surfaces as
      // ClassCastException only when the child exists.
      return new ItemToolBoxBinding((ConstraintLayout) rootView, tvTool);
    }
    // The only message this method can produce names tv_tool.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
