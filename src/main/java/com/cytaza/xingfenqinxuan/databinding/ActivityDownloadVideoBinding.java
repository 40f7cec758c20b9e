/*
 * Binds the activity_download_video layout: a LinearLayout root holding an ImageView, a
 * FrameLayout, a RelativeLayout, a TextView, a RecyclerView and a StateLayout from the
 * com.drake.statelayout library. Both inflate overloads create the tree and pass its root to bind.
 * bind resolves the six ids in order and returns a binding only when every one is found with its
 * declared type. Otherwise it throws, naming the first id that is absent.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.cytaza.xingfenqinxuan.R;

public final class ActivityDownloadVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout layPlayer;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the library's StateLayout. bind's lookup casts to it, so the element with id
   * state_layout must be that class or a subclass.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind with six found views. Arguments are positional, so their order must
   * match the order in the return statement of bind.
   */
  private ActivityDownloadVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull FrameLayout layPlayer, @NonNull RelativeLayout layTitle,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layPlayer = layPlayer;
    this.layTitle = layTitle;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the binding wraps the layout root; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_download_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadVideoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lay_player;
      FrameLayout layPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layPlayer == null) {
        break missingId;
      }

      id = R.id.lay_title;
      RelativeLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      // If recycler_view and state_layout are both absent, the error names recycler_view, because
      // it is checked before state_layout.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all six lookups succeed. A root of any other
      // class throws ClassCastException instead of the missing-view exception.
      return new ActivityDownloadVideoBinding((LinearLayout) rootView, ivClose, layPlayer, layTitle,
          recyclerView, stateLayout, tvTitle);
    }
    // id still holds the value assigned just before the failing check, so the message names
    // exactly that view and no later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
