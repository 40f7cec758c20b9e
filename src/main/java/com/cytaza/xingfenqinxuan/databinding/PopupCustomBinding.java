/*
 * Gives typed access to the views of the popup_custom layout, a LinearLayout root holding two
 * ImageViews and four TextViews. Both inflate overloads build the view tree and pass it to bind,
 * and a caller that already has an inflated root can call bind directly. bind finds all six
 * children before the private constructor runs, so every public field of a built instance is
 * non-null. A layout that lacks one of them fails inside bind instead of later, when a field is
 * first used.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class PopupCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView popupClose;

  @NonNull
  public final TextView popupContent;

  @NonNull
  public final ImageView popupImg;

  @NonNull
  public final TextView popupLeft;

  @NonNull
  public final TextView popupRight;

  @NonNull
  public final TextView popupTitle;

  private PopupCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView popupClose,
      @NonNull TextView popupContent, @NonNull ImageView popupImg, @NonNull TextView popupLeft,
      @NonNull TextView popupRight, @NonNull TextView popupTitle) {
    this.rootView = rootView;
    this.popupClose = popupClose;
    this.popupContent = popupContent;
    this.popupImg = popupImg;
    this.popupLeft = popupLeft;
    this.popupRight = popupRight;
    this.popupTitle = popupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and gets no layout params
    // from any container; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the parent supply layout params but
    // leaves the adding to the flag check below; a true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCustomBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the first missing view can be named in the error.
    int id;
    missingId: {
      // The lookups run in this fixed order and stop at the first miss, so if popup_content and
      // popup_title were both absent the error would name only popup_content.
      id = R.id.popup_close;
      ImageView popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      id = R.id.popup_content;
      TextView popupContent = ViewBindings.findChildViewById(rootView, id);
      if (popupContent == null) {
        break missingId;
      }

      id = R.id.popup_img;
      ImageView popupImg = ViewBindings.findChildViewById(rootView, id);
      if (popupImg == null) {
        break missingId;
      }

      id = R.id.popup_left;
      TextView popupLeft = ViewBindings.findChildViewById(rootView, id);
      if (popupLeft == null) {
        break missingId;
      }

      id = R.id.popup_right;
      TextView popupRight = ViewBindings.findChildViewById(rootView, id);
      if (popupRight == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all six ids were found.
      return new PopupCustomBinding((LinearLayout) rootView, popupClose, popupContent, popupImg,
          popupLeft, popupRight, popupTitle);
    }
    // getResourceName turns the numeric id held in id into its full package:type/name form so the
    // message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
