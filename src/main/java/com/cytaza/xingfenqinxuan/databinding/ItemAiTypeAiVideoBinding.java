/*
 * Binds the item_ai_type_ai_video layout, whose root is a LinearLayout, to six named child views:
 * a loading indicator and its container, two images, a frame container and a title. inflate builds
 * the view tree and hands it to bind. bind looks up each child by id in a fixed order and stops at
 * the first one that is absent. The constructor is private, so bind is the only way to get a
 * holder, and every public field refers to a view found under the same root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ItemAiTypeAiVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView aviLoading;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final FrameLayout llVideoContainer;

  @NonNull
  public final TextView tvTitle;

  private ItemAiTypeAiVideoBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView aviLoading, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivVideo, @NonNull LinearLayout layLoading,
      @NonNull FrameLayout llVideoContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aviLoading = aviLoading;
    this.ivPhoto = ivPhoto;
    this.ivVideo = ivVideo;
    this.layLoading = layLoading;
    this.llVideoContainer = llVideoContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiTypeAiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the layout's root gets no parent-derived layout params and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiTypeAiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_type_ai_video, parent, false);
    // Attaching needs a non-null parent; with parent null and attachToParent true, addView would
    // be called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiTypeAiVideoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    // id is reassigned before each lookup, so when the block is left by break it still holds the
    // id that failed. For example, if iv_photo is absent, iv_video and the later ids are never
    // searched, and iv_photo's name goes into the message.
    missingId: {
      id = R.id.avi_loading;
      AVLoadingIndicatorView aviLoading = ViewBindings.findChildViewById(rootView, id);
      if (aviLoading == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.lay_loading;
      LinearLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      id = R.id.ll_video_container;
      FrameLayout llVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVideoContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type makes bind
      // throw ClassCastException instead of returning.
      return new ItemAiTypeAiVideoBinding((LinearLayout) rootView, aviLoading, ivPhoto, ivVideo,
          layLoading, llVideoContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
