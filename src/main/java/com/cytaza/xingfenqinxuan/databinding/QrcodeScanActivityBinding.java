/*
 * Binds the qrcode_scan_activity layout: a FrameLayout root holding a CameraX PreviewView, a
 * ViewfinderView from com.king.view, one ImageView and three TextViews. inflate creates the tree
 * and hands it to bind, which resolves the six children in declaration order. The instance is
 * built only when every child is found, so no public field is ever null. A missing child ends bind
 * with a NullPointerException that carries that child's resource name.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;
import com.king.view.viewfinderview.ViewfinderView;

public final class QrcodeScanActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ivFlashlight;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final ViewfinderView viewfinderView;

  private QrcodeScanActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView ivFlashlight,
      @NonNull ImageView ivResult, @NonNull PreviewView previewView, @NonNull TextView tvAlbum,
      @NonNull TextView tvBottom, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivFlashlight = ivFlashlight;
    this.ivResult = ivResult;
    this.previewView = previewView;
    this.tvAlbum = tvAlbum;
    this.tvBottom = tvBottom;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and the root is not attached, so an activity would normally pass
    // getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached; if attachToParent is true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.qrcode_scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeScanActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivFlashlight;
      // Each field's declared type must match the view in the layout. findChildViewById casts
      // generically, so a mismatch throws ClassCastException at this assignment instead of
      // producing the missing-id error.
      TextView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.previewView;
      // PreviewView comes from androidx.camera.view, so this layout needs the CameraX view library
      // on the classpath.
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

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned non-null; the root must also be a
      // FrameLayout or the cast throws ClassCastException.
      return new QrcodeScanActivityBinding((FrameLayout) rootView, ivFlashlight, ivResult,
          previewView, tvAlbum, tvBottom, viewfinderView);
    }
    // Reached only through a break, so id holds the first id that was not found, never a later
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
