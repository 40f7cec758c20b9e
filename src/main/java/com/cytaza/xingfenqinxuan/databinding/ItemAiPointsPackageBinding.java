/*
 * Binds item_ai_points_package, a FrameLayout root around a LinearLayout lay_package and TextViews
 * tv_points, tv_price and tv_sales_tag. Callers inflate it, optionally into a parent, and read the
 * four fields. bind is the single place that checks the layout, and it fails fast with the missing
 * view's resource name.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ItemAiPointsPackageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layPackage;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSalesTag;

  private ItemAiPointsPackageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layPackage, @NonNull TextView tvPoints, @NonNull TextView tvPrice,
      @NonNull TextView tvSalesTag) {
    this.rootView = rootView;
    this.layPackage = layPackage;
    this.tvPoints = tvPoints;
    this.tvPrice = tvPrice;
    this.tvSalesTag = tvSalesTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPointsPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPointsPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false lets the root get layout params from parent
    // yet still be returned for bind. addView then attaches it, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.item_ai_points_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPointsPackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lay_package;
      // lay_package is a LinearLayout found below the FrameLayout root, so unlike the root it
      // needs its own lookup and null check.
      LinearLayout layPackage = ViewBindings.findChildViewById(rootView, id);
      if (layPackage == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sales_tag;
      TextView tvSalesTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesTag == null) {
        break missingId;
      }

      return new ItemAiPointsPackageBinding((FrameLayout) rootView, layPackage, tvPoints, tvPrice,
          tvSalesTag);
    }
    // For example, if every view but tv_sales_tag exists, id still holds tv_sales_tag when the
    // block breaks, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
