/*
 * Turns the dialog_accept_share layout, a LinearLayout root with five TextViews, into public final
 * fields. The inflate overloads inflate the layout and pass its root to bind. bind checks each
 * TextView by id and either returns a fully populated binding or throws NullPointerException
 * naming the first id that was not found.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class DialogAcceptShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDeviceNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvShareFrom;

  private DialogAcceptShareBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAccept,
      @NonNull TextView tvDeviceNo, @NonNull TextView tvName, @NonNull TextView tvReject,
      @NonNull TextView tvShareFrom) {
    this.rootView = rootView;
    this.tvAccept = tvAccept;
    this.tvDeviceNo = tvDeviceNo;
    this.tvName = tvName;
    this.tvReject = tvReject;
    this.tvShareFrom = tvShareFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAcceptShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which suits content that is placed into a dialog
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcceptShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below, not here. This keeps bind working on the layout's own root
    // rather than on parent.
    View root = inflater.inflate(R.layout.dialog_accept_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcceptShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block gives every failed lookup one shared exit to the error path. The views
    // that were found stay in scope only up to the constructor call.
    missingId: {
      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_device_no;
      TextView tvDeviceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_share_from;
      TextView tvShareFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFrom == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of another type that still held
      // these five ids would throw ClassCastException here.
      return new DialogAcceptShareBinding((LinearLayout) rootView, tvAccept, tvDeviceNo, tvName,
          tvReject, tvShareFrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
