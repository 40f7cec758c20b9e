/*
 * Binds the views of the welcome screen. inflate builds the tree from R.layout.activity_welcome,
 * and bind looks up six children by id, stores them in final fields and keeps the ConstraintLayout
 * root. One field, layContent, is not looked up at all but is the root itself, so it and getRoot
 * refer to the same view. Any missing lookup makes bind throw with that view's resource name.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FrameLayout layAd;

  /**
   * Set in bind from the root cast, not from an id lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layContent;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTime;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivCenter, @NonNull ImageView ivLogo, @NonNull FrameLayout layAd,
      @NonNull ConstraintLayout layContent, @NonNull TextView tvOne, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivCenter = ivCenter;
    this.ivLogo = ivLogo;
    this.layAd = layAd;
    this.layContent = layContent;
    this.tvOne = tvOne;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, when asked for, happens by hand below so that bind sees the layout root. An
    // attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lay_ad;
      FrameLayout layAd = ViewBindings.findChildViewById(rootView, id);
      if (layAd == null) {
        break missingId;
      }

      // There is no lookup and no null check here; the root is used directly. id still holds
      // R.id.lay_ad, and a root that is not a ConstraintLayout gives a ClassCastException rather
      // than taking the missing-view path.
      ConstraintLayout layContent = (ConstraintLayout) rootView;

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, imageView, ivCenter, ivLogo,
          layAd, layContent, tvOne, tvTime);
    }
    // Reached only through a break. For example, a missing tv_one leaves id at R.id.tv_one, whose
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
