/*
 * Binds R.layout.activity_ai to a root ConstraintLayout and five typed children: a FrameLayout, an
 * ImageView, two LinearLayouts and a TextView. inflate builds the layout and passes its root to
 * bind. bind checks each id in turn and returns a complete binding, or throws naming the first one
 * missing.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain FrameLayout reference; the binding itself creates and attaches no fragment.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layPhoto;

  @NonNull
  public final LinearLayout layVideo;

  @NonNull
  public final TextView tvPoints;

  /**
   * Private, so instances come only from bind after all five lookups succeed.
   */
  private ActivityAiBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragment,
      @NonNull ImageView ivClose, @NonNull LinearLayout layPhoto, @NonNull LinearLayout layVideo,
      @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.ivClose = ivClose;
    this.layPhoto = layPhoto;
    this.layVideo = layVideo;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, only when attachToParent is true, so parent must
   * then be non-null.
   */
  @NonNull
  public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityAiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its required view is missing.
    int id;
    // After a break, id still holds the failed id. For example, if lay_photo is missing, fragment
    // and iv_close are found, the message names lay_photo, and lay_video and tv_points are never
    // looked up.
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lay_photo;
      LinearLayout layPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layPhoto == null) {
        break missingId;
      }

      id = R.id.lay_video;
      LinearLayout layVideo = ViewBindings.findChildViewById(rootView, id);
      if (layVideo == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view, so all fields of the new binding
      // are set.
      return new ActivityAiBinding((ConstraintLayout) rootView, fragment, ivClose, layPhoto,
          layVideo, tvPoints);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
