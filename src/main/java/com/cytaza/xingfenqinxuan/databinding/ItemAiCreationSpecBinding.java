/*
 * Binds item_ai_creation_spec, a LinearLayout root holding a RatioFrameView ratioImage and a
 * TextView tv_spec, into final fields. inflate builds the view tree and hands its root to bind,
 * which checks each required child in turn and fails on the first one that is absent.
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
import com.cytaza.xingfenqinxuan.ai.RatioFrameView;

public final class ItemAiCreationSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final RatioFrameView ratioImage;

  @NonNull
  public final TextView tvSpec;

  private ItemAiCreationSpecBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull RatioFrameView ratioImage, @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.item = item;
    this.ratioImage = ratioImage;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCreationSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCreationSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which is what bind needs;
    // attaching afterwards through addView requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_creation_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCreationSpecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // item is the root cast rather than looked up, because findChildViewById searches only
      // beneath the root. item and rootView therefore hold the same object, and a root that is not
      // a LinearLayout throws ClassCastException here before any lookup.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.ratioImage;
      RatioFrameView ratioImage = ViewBindings.findChildViewById(rootView, id);
      if (ratioImage == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      return new ItemAiCreationSpecBinding((LinearLayout) rootView, item, ratioImage, tvSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
