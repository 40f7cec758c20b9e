/*
 * Binds the activity_message_setting layout: a LinearLayout root with an ImageButton, a
 * RecyclerView and a TextView, all required. Both inflate overloads end in bind. bind checks
 * imb_push, recycler_push and tv_message in that order and throws a NullPointerException naming
 * the first missing id. Otherwise the three handles go into final fields and never change.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityMessageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imbPush;

  @NonNull
  public final RecyclerView recyclerPush;

  @NonNull
  public final TextView tvMessage;

  private ActivityMessageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imbPush, @NonNull RecyclerView recyclerPush,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.imbPush = imbPush;
    this.recyclerPush = recyclerPush;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the new root rather than parent, while parent still
    // supplies the root's layout params; the explicit addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imb_push;
      // Assigning to ImageButton casts the found view, so a plain ImageView or any other widget
      // under imb_push throws ClassCastException.
      ImageButton imbPush = ViewBindings.findChildViewById(rootView, R.id.imb_push);
      if (imbPush == null) {
        break missingId;
      }

      id = R.id.recycler_push;
      RecyclerView recyclerPush = ViewBindings.findChildViewById(rootView, R.id.recycler_push);
      if (recyclerPush == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityMessageSettingBinding((LinearLayout) rootView, imbPush, recyclerPush,
          tvMessage);
    }
    // For example, a tree lacking tv_message yields the message "Missing required view with ID: "
    // followed by a name ending in ":id/tv_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
