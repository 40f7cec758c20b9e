/*
 * Binds item_download_video, rooted at a ShapeConstraintLayout, to a video card, two images, a
 * progress container with a CircleProgressBar and label, and three more text fields. Both inflate
 * overloads hand the tree to bind. bind looks up the nine children in a fixed order, treats the
 * root itself as the item, and throws a NullPointerException naming the first child it cannot
 * find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.camera.view.CircleProgressBar;

public final class ItemDownloadVideoBinding implements ViewBinding {
  /**
   * rootView and item refer to the same view, and getRoot returns it typed as
   * ShapeConstraintLayout.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final ShapeConstraintLayout item;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout layProgress;

  /**
   * findChildViewById's generic return is inferred as CircleProgressBar. A view of another class
   * under progress_bar therefore fails the cast on assignment instead of being reported as
   * missing.
   */
  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvVideoDate;

  @NonNull
  public final TextView tvVideoSize;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Private; bind is the only caller, and it calls only after every lookup succeeds.
   */
  private ItemDownloadVideoBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull CardView cardVideo, @NonNull ShapeConstraintLayout item, @NonNull ImageView ivPlay,
      @NonNull ImageView ivVideo, @NonNull LinearLayout layProgress,
      @NonNull CircleProgressBar progressBar, @NonNull TextView tvProgress,
      @NonNull TextView tvVideoDate, @NonNull TextView tvVideoSize,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.cardVideo = cardVideo;
    this.item = item;
    this.ivPlay = ivPlay;
    this.ivVideo = ivVideo;
    this.layProgress = layProgress;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvVideoDate = tvVideoDate;
    this.tvVideoSize = tvVideoSize;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens afterwards through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_download_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadVideoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // card_video is looked up before the root is cast, so a missing card is reported even when the
    // root has the wrong type.
    missingId: {
      id = R.id.card_video;
      CardView cardVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardVideo == null) {
        break missingId;
      }

      // The item is the root itself and needs no lookup. A root of another class throws
      // ClassCastException here, before any later child is checked.
      final ShapeConstraintLayout item = (ShapeConstraintLayout) rootView;

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.lay_progress;
      LinearLayout layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // For example, if tv_progress is absent, the remaining lookups are skipped and
      // R.id.tv_progress is the id that gets reported.
      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_video_date;
      TextView tvVideoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDate == null) {
        break missingId;
      }

      id = R.id.tv_video_size;
      TextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSize == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      return new ItemDownloadVideoBinding((ShapeConstraintLayout) rootView, cardVideo, item, ivPlay,
          ivVideo, layProgress, progressBar, tvProgress, tvVideoDate, tvVideoSize, tvVideoTime);
    }
    // The name is returned in "package:id/name" form and appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
