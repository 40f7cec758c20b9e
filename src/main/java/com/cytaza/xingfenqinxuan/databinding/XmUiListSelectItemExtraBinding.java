/*
 * Binds the xm_ui_list_select_item_extra layout: a FrameLayout root, also exposed as extraContent,
 * holding a RollerRadioGroup from com.xm.ui, a SeekBar and the app's own ExtraSpinner. inflate
 * builds the tree and calls bind. bind casts the root first and then looks up the roller, the seek
 * bar and the spinner in that order. It builds the instance only when all three are found and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.camera.view.ExtraSpinner;
import com.xm.ui.widget.rollerradiogroup.RollerRadioGroup;

public final class XmUiListSelectItemExtraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout extraContent;

  @NonNull
  public final RollerRadioGroup extraRoller;

  @NonNull
  public final SeekBar extraSeekbar;

  @NonNull
  public final ExtraSpinner extraSpinner;

  private XmUiListSelectItemExtraBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout extraContent, @NonNull RollerRadioGroup extraRoller,
      @NonNull SeekBar extraSeekbar, @NonNull ExtraSpinner extraSpinner) {
    this.rootView = rootView;
    this.extraContent = extraContent;
    this.extraRoller = extraRoller;
    this.extraSeekbar = extraSeekbar;
    this.extraSpinner = extraSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmUiListSelectItemExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmUiListSelectItemExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; a true attachToParent requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.xm_ui_list_select_item_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmUiListSelectItemExtraBinding bind(@NonNull View rootView) {
    // The root view itself is exposed as extraContent.
    FrameLayout extraContent = (FrameLayout) rootView;

    // The root cast above runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before any id is checked.
    int id;
    missingId: {
      // Lookups stop at the first null; if extra_roller is absent, the seek bar and spinner are
      // never searched for.
      id = R.id.extra_roller;
      RollerRadioGroup extraRoller = ViewBindings.findChildViewById(rootView, id);
      if (extraRoller == null) {
        break missingId;
      }

      id = R.id.extra_seekbar;
      SeekBar extraSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (extraSeekbar == null) {
        break missingId;
      }

      id = R.id.extra_spinner;
      // ExtraSpinner must be the view declared under extra_spinner. The generic cast means a
      // different view type throws ClassCastException here instead of giving the missing-id
      // message.
      ExtraSpinner extraSpinner = ViewBindings.findChildViewById(rootView, id);
      if (extraSpinner == null) {
        break missingId;
      }

      // The first two arguments are the same root object, once as the binding root and once as
      // extraContent.
      return new XmUiListSelectItemExtraBinding((FrameLayout) rootView, extraContent, extraRoller,
          extraSeekbar, extraSpinner);
    }
    // id holds the id of the lookup that broke out of the block, so only the first missing child
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
