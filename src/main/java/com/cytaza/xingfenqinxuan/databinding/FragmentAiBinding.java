/*
 * Holds typed references to the views of the fragment_ai layout, a ConstraintLayout root
 * containing image, layout, list, text and plain View children. The inflate overloads create the
 * tree and hand it to bind, which resolves each required id in a fixed order. One field,
 * layContent, is not looked up but taken from the root itself. Any absent id stops bind at the
 * first gap and raises a NullPointerException naming it. Callers read the public fields for
 * individual views and getRoot for the top of the hierarchy.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class FragmentAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDrawer;

  @NonNull
  public final LinearLayout layAiPicture;

  @NonNull
  public final LinearLayout layAiType;

  @NonNull
  public final LinearLayout layAiVideo;

  /**
   * Set from the root view rather than from an id lookup, so this refers to the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layContent;

  @NonNull
  public final LinearLayout layExample;

  @NonNull
  public final LinearLayout layExample1;

  @NonNull
  public final LinearLayout layExample2;

  @NonNull
  public final RecyclerView rvAi;

  @NonNull
  public final TextView tvAiPicture;

  @NonNull
  public final TextView tvAiType;

  @NonNull
  public final TextView tvAiVideo;

  @NonNull
  public final TextView tvExample1;

  @NonNull
  public final TextView tvExample2;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, because nothing beyond basic View behaviour is exposed for view_line.
   */
  @NonNull
  public final View viewLine;

  /**
   * The parameter order matches the field order. bind passes the root twice, once as rootView and
   * once as layContent, so the two fields start out identical.
   */
  private FragmentAiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDrawer,
      @NonNull LinearLayout layAiPicture, @NonNull LinearLayout layAiType,
      @NonNull LinearLayout layAiVideo, @NonNull ConstraintLayout layContent,
      @NonNull LinearLayout layExample, @NonNull LinearLayout layExample1,
      @NonNull LinearLayout layExample2, @NonNull RecyclerView rvAi, @NonNull TextView tvAiPicture,
      @NonNull TextView tvAiType, @NonNull TextView tvAiVideo, @NonNull TextView tvExample1,
      @NonNull TextView tvExample2, @NonNull TextView tvPoints, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDrawer = ivDrawer;
    this.layAiPicture = layAiPicture;
    this.layAiType = layAiType;
    this.layAiVideo = layAiVideo;
    this.layContent = layContent;
    this.layExample = layExample;
    this.layExample1 = layExample1;
    this.layExample2 = layExample2;
    this.rvAi = rvAi;
    this.tvAiPicture = tvAiPicture;
    this.tvAiType = tvAiType;
    this.tvAiVideo = tvAiVideo;
    this.tvExample1 = tvExample1;
    this.tvExample2 = tvExample2;
    this.tvPoints = tvPoints;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by addView when attachToParent
    // is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The lookups run in declaration order across sixteen ids, and the first null ends the block.
    // If several views are missing, only the earliest in this sequence is reported.
    missingId: {
      id = R.id.iv_drawer;
      ImageView ivDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawer == null) {
        break missingId;
      }

      id = R.id.lay_ai_picture;
      LinearLayout layAiPicture = ViewBindings.findChildViewById(rootView, id);
      if (layAiPicture == null) {
        break missingId;
      }

      id = R.id.lay_ai_type;
      LinearLayout layAiType = ViewBindings.findChildViewById(rootView, id);
      if (layAiType == null) {
        break missingId;
      }

      id = R.id.lay_ai_video;
      LinearLayout layAiVideo = ViewBindings.findChildViewById(rootView, id);
      if (layAiVideo == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, so layContent can never be
      // the reason bind fails, but a root that is not a ConstraintLayout throws ClassCastException
      // at this point.
      ConstraintLayout layContent = (ConstraintLayout) rootView;

      id = R.id.lay_example;
      LinearLayout layExample = ViewBindings.findChildViewById(rootView, id);
      if (layExample == null) {
        break missingId;
      }

      id = R.id.lay_example_1;
      LinearLayout layExample1 = ViewBindings.findChildViewById(rootView, id);
      if (layExample1 == null) {
        break missingId;
      }

      id = R.id.lay_example_2;
      LinearLayout layExample2 = ViewBindings.findChildViewById(rootView, id);
      if (layExample2 == null) {
        break missingId;
      }

      id = R.id.rv_ai;
      RecyclerView rvAi = ViewBindings.findChildViewById(rootView, id);
      if (rvAi == null) {
        break missingId;
      }

      id = R.id.tv_ai_picture;
      TextView tvAiPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvAiPicture == null) {
        break missingId;
      }

      id = R.id.tv_ai_type;
      TextView tvAiType = ViewBindings.findChildViewById(rootView, id);
      if (tvAiType == null) {
        break missingId;
      }

      id = R.id.tv_ai_video;
      TextView tvAiVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvAiVideo == null) {
        break missingId;
      }

      id = R.id.tv_example_1;
      TextView tvExample1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExample1 == null) {
        break missingId;
      }

      id = R.id.tv_example_2;
      TextView tvExample2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExample2 == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // view_line is the last id checked, so its absence is reported only when every earlier view
      // was found.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The root is cast again for the
      // rootView argument and is the same object as layContent.
      return new FragmentAiBinding((ConstraintLayout) rootView, ivDrawer, layAiPicture, layAiType,
          layAiVideo, layContent, layExample, layExample1, layExample2, rvAi, tvAiPicture,
          tvAiType, tvAiVideo, tvExample1, tvExample2, tvPoints, tvTitle, viewLine);
    }
    // After a break, id holds the id that failed. For example, if rv_ai is absent, id is rv_ai and
    // its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
