/*
 * Inflates the activity_ai_creation_list layout, or wraps a view already inflated from it, and
 * exposes its FrameLayout root plus eleven child views as final public fields. Both inflate
 * overloads end in bind, which looks up each required id in a fixed order. It then either builds
 * the instance through the private constructor or throws on the first id it cannot find. Callers
 * therefore get a binding with every field non-null, or an exception, never a partly filled one.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.cytaza.xingfenqinxuan.R;

public final class ActivityAiCreationListBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it as a FrameLayout rather
   * than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout layManagement;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView rvCreation;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvManagement;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvSelectedNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  private ActivityAiCreationListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout layManagement, @NonNull RelativeLayout layTitle,
      @NonNull PageRefreshLayout pageRefresh, @NonNull RecyclerView rvCreation,
      @NonNull TextView tvDelete, @NonNull TextView tvManagement, @NonNull TextView tvPhoto,
      @NonNull TextView tvSelectedNum, @NonNull TextView tvTitle, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layManagement = layManagement;
    this.layTitle = layTitle;
    this.pageRefresh = pageRefresh;
    this.rvCreation = rvCreation;
    this.tvDelete = tvDelete;
    this.tvManagement = tvManagement;
    this.tvPhoto = tvPhoto;
    this.tvSelectedNum = tvSelectedNum;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCreationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout params are not applied and nothing
    // attaches it; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCreationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are built for that parent's
    // type; attaching is always left to the explicit addView below, so the view is added at most
    // once.
    View root = inflater.inflate(R.layout.activity_ai_creation_list, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCreationListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return at its end and
    // falling through to the error lines after it.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches the root's descendants, not the root itself; its generic result
      // is cast to ImageView on assignment, so a view with this id but another class throws
      // ClassCastException here instead of breaking out.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lay_management;
      RelativeLayout layManagement = ViewBindings.findChildViewById(rootView, id);
      if (layManagement == null) {
        break missingId;
      }

      id = R.id.lay_title;
      RelativeLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.page_refresh;
      PageRefreshLayout pageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pageRefresh == null) {
        break missingId;
      }

      id = R.id.rv_creation;
      RecyclerView rvCreation = ViewBindings.findChildViewById(rootView, id);
      if (rvCreation == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_management;
      TextView tvManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvManagement == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_selected_num;
      TextView tvSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; binding a view of another class passes every lookup
      // and then fails on this cast.
      return new ActivityAiCreationListBinding((FrameLayout) rootView, ivClose, layManagement,
          layTitle, pageRefresh, rvCreation, tvDelete, tvManagement, tvPhoto, tvSelectedNum, tvTitle,
          tvVideo);
    }
    // id still holds the last id tried, so the message names the first missing view: if tv_delete
    // were absent, this gives a name of the form package:id/tv_delete, and tv_management is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
