/*
 * Binds the views of the fragment_message layout to typed fields, so callers can use them without
 * looking each one up again. Callers either inflate the layout with one of the inflate overloads,
 * which hand the new root to bind, or call bind on a root that is already inflated. bind looks up
 * all nine required children by id and then builds the binding, or throws an exception naming the
 * first id it could not find. Every field is final, so one binding always refers to a single view
 * tree, and getRoot returns that tree's FrameLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts whatever view it receives to FrameLayout, so a root of any other
   * type fails with a ClassCastException when the constructor is called.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMessageSetting;

  @NonNull
  public final ImageView ivNotificationClose;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout layNotificationPermission;

  @NonNull
  public final RecyclerView recyclerMessage;

  @NonNull
  public final TextView tvMessageReadAll;

  @NonNull
  public final TextView tvOpenPermission;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, and only after every child view has been found
   * non-null.
   */
  private FragmentMessageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivMessageSetting, @NonNull ImageView ivNotificationClose,
      @NonNull LinearLayout layContent, @NonNull LinearLayout layNotificationPermission,
      @NonNull RecyclerView recyclerMessage, @NonNull TextView tvMessageReadAll,
      @NonNull TextView tvOpenPermission, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMessageSetting = ivMessageSetting;
    this.ivNotificationClose = ivNotificationClose;
    this.layContent = layContent;
    this.layNotificationPermission = layNotificationPermission;
    this.recyclerMessage = recyclerMessage;
    this.tvMessageReadAll = tvMessageReadAll;
    this.tvOpenPermission = tvOpenPermission;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, so the parent still supplies
    // layout params, then adds the view by hand; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the failed id; lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_message_setting;
      ImageView ivMessageSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageSetting == null) {
        break missingId;
      }

      id = R.id.iv_notification_close;
      ImageView ivNotificationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationClose == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_notification_permission;
      LinearLayout layNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (layNotificationPermission == null) {
        break missingId;
      }

      id = R.id.recycler_message;
      RecyclerView recyclerMessage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_read_all;
      TextView tvMessageReadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageReadAll == null) {
        break missingId;
      }

      id = R.id.tv_open_permission;
      TextView tvOpenPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPermission == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new FragmentMessageBinding((FrameLayout) rootView, ivClose, ivMessageSetting,
          ivNotificationClose, layContent, layNotificationPermission, recyclerMessage,
          tvMessageReadAll, tvOpenPermission, tvTitle);
    }
    // getResourceName turns the numeric id into its full name, so a missing tv_title gives a
    // message ending in the package name followed by ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
