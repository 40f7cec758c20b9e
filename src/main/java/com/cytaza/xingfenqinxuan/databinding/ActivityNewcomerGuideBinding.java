/*
 * Binds the activity_newcomer_guide layout: inflate builds the tree from that resource and passes
 * its root to bind, which finds four child views by id and stores them with the root in final
 * fields. The first id not found stops bind with a NullPointerException, so no instance ever holds
 * an absent view.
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

public final class ActivityNewcomerGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final LinearLayout layCard;

  @NonNull
  public final LinearLayout layDevice;

  @NonNull
  public final TextView wifiName;

  private ActivityNewcomerGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView cardName,
      @NonNull LinearLayout layCard, @NonNull LinearLayout layDevice,
      @NonNull TextView wifiName) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.layCard = layCard;
    this.layDevice = layDevice;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewcomerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewcomerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout's own root rather than the parent;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_newcomer_guide, parent, false);
    // Passing true requires a non-null parent, as addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewcomerGuideBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.lay_card;
      LinearLayout layCard = ViewBindings.findChildViewById(rootView, id);
      if (layCard == null) {
        break missingId;
      }

      id = R.id.lay_device;
      LinearLayout layDevice = ViewBindings.findChildViewById(rootView, id);
      if (layDevice == null) {
        break missingId;
      }

      id = R.id.wifi_name;
      TextView wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even when all four ids
      // are found.
      return new ActivityNewcomerGuideBinding((LinearLayout) rootView, cardName, layCard, layDevice,
          wifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
