/*
 * Binds the activity_qrcode_scan layout, whose root is a FrameLayout holding a CameraX
 * PreviewView, a ViewfinderView, three TextViews and a ShapeTextView. inflate creates the tree and
 * passes it to bind, which looks up the six ids in order and either returns a holder of them and
 * the root or throws a NullPointerException naming the first id not found.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.cytaza.xingfenqinxuan.R;
import com.king.view.viewfinderview.ViewfinderView;

public final class ActivityQrcodeScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as TextView, so the view with id ivFlashlight must be a TextView or subclass; bind
   * assigns it to that type.
   */
  @NonNull
  public final TextView ivFlashlight;

  /**
   * bind requires the layout to contain this PreviewView, so the binding cannot be built without
   * it.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final ShapeTextView tvNoQrcode;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityQrcodeScanBinding(@NonNull FrameLayout rootView, @NonNull TextView ivFlashlight,
      @NonNull PreviewView previewView, @NonNull TextView tvAlbum, @NonNull TextView tvBottom,
      @NonNull ShapeTextView tvNoQrcode, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivFlashlight = ivFlashlight;
    this.previewView = previewView;
    this.tvAlbum = tvAlbum;
    this.tvBottom = tvBottom;
    this.tvNoQrcode = tvNoQrcode;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_qrcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeScanBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Ids here mix camelCase, as in ivFlashlight, with snake_case, as in tv_no_qrcode; each
      // lookup must use the id exactly as the layout declares it.
      id = R.id.ivFlashlight;
      TextView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_no_qrcode;
      // Assigned to ShapeTextView, so a view with this id of another class fails with
      // ClassCastException here instead of breaking out.
      ShapeTextView tvNoQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvNoQrcode == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new ActivityQrcodeScanBinding((FrameLayout) rootView, ivFlashlight, previewView,
          tvAlbum, tvBottom, tvNoQrcode, viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
