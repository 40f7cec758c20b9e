/*
 * Binds the activity_ai_screen_change layout, whose root is a LinearLayout, to two typed fields.
 * Both inflate overloads funnel into bind, which finds each child by id and throws if either is
 * absent. Otherwise bind builds the binding through the private constructor.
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

public final class ActivityAiScreenChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.layout_frame below the root; it is a LinearLayout separate from rootView, since
   * the lookup skips the root itself.
   */
  @NonNull
  public final LinearLayout layoutFrame;

  @NonNull
  public final TextView tvScreenChange;

  private ActivityAiScreenChangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFrame, @NonNull TextView tvScreenChange) {
    this.rootView = rootView;
    this.layoutFrame = layoutFrame;
    this.tvScreenChange = tvScreenChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiScreenChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiScreenChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given; a true flag leads to addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ai_screen_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiScreenChangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.layout_frame;
      LinearLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.tv_screen_change;
      TextView tvScreenChange = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenChange == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAiScreenChangeBinding((LinearLayout) rootView, layoutFrame,
          tvScreenChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
