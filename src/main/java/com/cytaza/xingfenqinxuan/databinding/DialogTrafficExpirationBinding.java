/*
 * Binds dialog_traffic_expiration, a layout whose root is a ConstraintLayout, to a holder with two
 * ImageViews and one TextView. The inflate overloads produce the tree and call bind, which looks
 * up the three ids in order. bind either returns the holder or throws a NullPointerException
 * naming the first absent id. getRoot returns the ConstraintLayout type directly, so callers need
 * no cast.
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

public final class DialogTrafficExpirationBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted dialogs, this root is a ConstraintLayout, and getRoot narrows
   * its return type to match.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvRecharge;

  private DialogTrafficExpirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivContent, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrafficExpirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrafficExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only provides layout params for the ConstraintLayout root. The
    // addView below attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_traffic_expiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrafficExpirationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id always holds the most recent id tried. For example, if iv_close and iv_content resolve
    // but tv_recharge does not, the break leaves id as tv_recharge and that name goes into the
    // message.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; with any other root type this
      // throws ClassCastException even though all three children were found.
      return new DialogTrafficExpirationBinding((ConstraintLayout) rootView, ivClose, ivContent,
          tvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
