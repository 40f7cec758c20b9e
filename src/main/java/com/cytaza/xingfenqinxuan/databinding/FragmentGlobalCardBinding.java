/*
 * Binds the fragment_global_card layout, whose top view is a ConstraintLayout holding a DWebView.
 * inflate builds the tree and calls bind, which looks up only the web view by ID and uses the root
 * itself for the content field. A missing web view makes bind throw, naming the ID.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.dsbridge.DWebView;

public final class FragmentGlobalCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layContent;

  @NonNull
  public final DWebView webView;

  private FragmentGlobalCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layContent, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.layContent = layContent;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so the inflater uses parent only for layout parameters; the root is attached
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_global_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Not looked up: the root itself is cast to ConstraintLayout, so layContent and getRoot
      // return the same view and need no ID check.
      ConstraintLayout layContent = (ConstraintLayout) rootView;

      // The only child looked up, so it is the only view whose absence can make bind fail.
      id = R.id.web_view;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentGlobalCardBinding((ConstraintLayout) rootView, layContent, webView);
    }
    // Turns the web view's ID into a package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
