/*
 * Binds the fragment_service layout, a FrameLayout root holding a DWebView, to typed fields.
 * layService is the root itself, so it is the same object as getRoot. bind looks up only the
 * webview child and throws an exception with its resource name if it is absent.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.dsbridge.DWebView;

public final class FragmentServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root; bind assigns the cast root instead of searching for it.
   */
  @NonNull
  public final FrameLayout layService;

  @NonNull
  public final DWebView webview;

  private FragmentServiceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layService,
      @NonNull DWebView webview) {
    this.rootView = rootView;
    this.layService = layService;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id when the view is missing.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a FrameLayout throws a
      // ClassCastException here first.
      FrameLayout layService = (FrameLayout) rootView;

      id = R.id.webview;
      DWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentServiceBinding((FrameLayout) rootView, layService, webview);
    }
    // The only lookup is the webview, so this message always ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
