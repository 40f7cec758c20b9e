/*
 * Binds a ConstraintLayout whose descendants include an image view with ID iv and a text view with
 * ID msg. bind looks them up in that order and builds the holder when both exist; otherwise it
 * throws with the resource name of the first missing one. Its shape and IDs match
 * LayoutEmptyBinding, but it inflates its own layout resource.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class LayoutDownloadEmptyBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout only after both children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.iv and checked before msg.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView msg;

  private LayoutDownloadEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView msg) {
    this.rootView = rootView;
    this.iv = iv;
    this.msg = msg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly below.
    View root = inflater.inflate(R.layout.layout_download_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById skips the root itself, so iv must be a descendant of it.
      ImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
      if (iv == null) {
        id = R.id.iv;
        break missingId;
      }

      TextView msg = ViewBindings.findChildViewById(rootView, R.id.msg);
      if (msg == null) {
        id = R.id.msg;
        break missingId;
      }

      // Reached only when both iv and msg were found.
      return new LayoutDownloadEmptyBinding((ConstraintLayout) rootView, iv, msg);
    }
    // For example, with iv present but msg missing, id holds R.id.msg and the message ends with
    // its ":id/msg" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
