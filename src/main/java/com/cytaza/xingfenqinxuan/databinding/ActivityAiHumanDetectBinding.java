/*
 * Binds the activity_ai_human_detect layout, checking for two required child views and holding
 * them with the LinearLayout root; inflate delegates to bind, which either returns a complete
 * binding or throws.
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

public final class ActivityAiHumanDetectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPeople;

  @NonNull
  public final TextView tvPeople;

  private ActivityAiHumanDetectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPeople, @NonNull TextView tvPeople) {
    this.rootView = rootView;
    this.layoutPeople = layoutPeople;
    this.tvPeople = tvPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiHumanDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiHumanDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; the root is attached below,
    // and only if asked.
    View root = inflater.inflate(R.layout.activity_ai_human_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiHumanDetectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.layout_people;
      // If layout_people is missing, the block is left at once and tv_people is never looked up.
      LinearLayout layoutPeople = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeople == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, in addition to both children being found.
      return new ActivityAiHumanDetectBinding((LinearLayout) rootView, layoutPeople, tvPeople);
    }
    // Turns the failed id into its resource name, such as package:id/tv_people, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
