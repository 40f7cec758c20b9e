/*
 * Binds the test_webview layout: a LinearLayout root containing a RelativeLayout, a nested
 * LinearLayout, an ImageView, two TextViews and a DWebView from the app's dsbridge package.
 * inflate builds the tree and calls bind. bind looks up the six children by id in a fixed order
 * and throws on the first one that is missing. Because the lookup searches every descendant of the
 * root, views nested inside layTitle or llContent are found just like direct children.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.dsbridge.DWebView;

public final class TestWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DWebView webview;

  private TestWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout layTitle, @NonNull LinearLayout llContent, @NonNull TextView tvTest,
      @NonNull TextView tvTitle, @NonNull DWebView webview) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layTitle = layTitle;
    this.llContent = llContent;
    this.tvTest = tvTest;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching; the returned root
    // has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding is controlled only by attachToParent; true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.test_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestWebviewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the first missing view can be named in the error.
    int id;
    missingId: {
      // findChildViewById walks each child subtree of rootView but never matches rootView itself,
      // so the root cannot be found through any of these ids.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lay_title;
      RelativeLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      // The web view is bound as the app's DWebView subclass; a plain WebView under this id would
      // fail with ClassCastException at this assignment.
      DWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here after
      // all the lookups have passed.
      return new TestWebviewBinding((LinearLayout) rootView, ivClose, layTitle, llContent, tvTest,
          tvTitle, webview);
    }
    // id still holds the value that triggered the break, so the message names exactly the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
