/*
 * Binds the views of the fragment_ai_creation_video layout to typed fields, in the same way as the
 * photo binding, but with twenty required children. Both inflate overloads end in bind, which
 * looks up each child by ID in field order and stops at the first one missing. Only when all are
 * found does it call the private constructor, which stores each reference once in a final field.
 * getRoot returns the layout's top view, which bind casts to ScrollView.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class FragmentAiCreationVideoBinding implements ViewBinding {
  /**
   * bind fills this field by casting the root it was given, so the layout's top element must be a
   * ScrollView or bind throws a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etVideoDesc;

  /**
   * ivEnd, ivEndDelete, ivFirst and ivFirstDelete are four separate ImageViews, each with its own
   * ID, and every one must exist for bind to succeed.
   */
  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivEndDelete;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivFirstDelete;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final LinearLayout layCreation;

  @NonNull
  public final LinearLayout layCreationVideo;

  /**
   * Unlike the other lay fields, layEndAdded and layFirstAdded are ConstraintLayouts. The views
   * declared with these IDs must be of that type, or the assignment from findChildViewById fails
   * with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layEndAdded;

  @NonNull
  public final ConstraintLayout layFirstAdded;

  @NonNull
  public final LinearLayout layModel;

  @NonNull
  public final LinearLayout layPhotoAdd;

  @NonNull
  public final LinearLayout layVideoAddEnd;

  @NonNull
  public final LinearLayout layVideoAddFirst;

  @NonNull
  public final RecyclerView rvClarity;

  @NonNull
  public final RecyclerView rvPhotoAdd;

  @NonNull
  public final RecyclerView rvRatio;

  /**
   * rvSeconds is the one RecyclerView this binding has that the photo binding lacks; the other
   * three share their IDs with it.
   */
  @NonNull
  public final RecyclerView rvSeconds;

  @NonNull
  public final TextView tvCreationPoints;

  @NonNull
  public final TextView tvModel;

  /**
   * Private, so instances come only from bind, after every one of the twenty views has been found.
   */
  private FragmentAiCreationVideoBinding(@NonNull ScrollView rootView,
      @NonNull EditText etVideoDesc, @NonNull ImageView ivEnd, @NonNull ImageView ivEndDelete,
      @NonNull ImageView ivFirst, @NonNull ImageView ivFirstDelete, @NonNull ImageView ivModel,
      @NonNull LinearLayout layCreation, @NonNull LinearLayout layCreationVideo,
      @NonNull ConstraintLayout layEndAdded, @NonNull ConstraintLayout layFirstAdded,
      @NonNull LinearLayout layModel, @NonNull LinearLayout layPhotoAdd,
      @NonNull LinearLayout layVideoAddEnd, @NonNull LinearLayout layVideoAddFirst,
      @NonNull RecyclerView rvClarity, @NonNull RecyclerView rvPhotoAdd,
      @NonNull RecyclerView rvRatio, @NonNull RecyclerView rvSeconds,
      @NonNull TextView tvCreationPoints, @NonNull TextView tvModel) {
    this.rootView = rootView;
    this.etVideoDesc = etVideoDesc;
    this.ivEnd = ivEnd;
    this.ivEndDelete = ivEndDelete;
    this.ivFirst = ivFirst;
    this.ivFirstDelete = ivFirstDelete;
    this.ivModel = ivModel;
    this.layCreation = layCreation;
    this.layCreationVideo = layCreationVideo;
    this.layEndAdded = layEndAdded;
    this.layFirstAdded = layFirstAdded;
    this.layModel = layModel;
    this.layPhotoAdd = layPhotoAdd;
    this.layVideoAddEnd = layVideoAddEnd;
    this.layVideoAddFirst = layVideoAddFirst;
    this.rvClarity = rvClarity;
    this.rvPhotoAdd = rvPhotoAdd;
    this.rvRatio = rvRatio;
    this.rvSeconds = rvSeconds;
    this.tvCreationPoints = tvCreationPoints;
    this.tvModel = tvModel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiCreationVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiCreationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater only reads parent for layout parameters. Attaching
    // is done by hand below, which keeps a single code path into bind.
    View root = inflater.inflate(R.layout.fragment_ai_creation_video, parent, false);
    if (attachToParent) {
      // Only on request. A null parent with attachToParent true throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiCreationVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order the fields are declared. The first null breaks out of this block
    // with id still set to that view's ID, and the remaining lookups are skipped.
    missingId: {
      id = R.id.et_video_desc;
      // Searches the views below rootView for this ID. A null result means the layout has no such
      // view.
      EditText etVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (etVideoDesc == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_end_delete;
      ImageView ivEndDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivEndDelete == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_first_delete;
      ImageView ivFirstDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstDelete == null) {
        break missingId;
      }

      id = R.id.iv_model;
      ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.lay_creation;
      LinearLayout layCreation = ViewBindings.findChildViewById(rootView, id);
      if (layCreation == null) {
        break missingId;
      }

      id = R.id.lay_creation_video;
      LinearLayout layCreationVideo = ViewBindings.findChildViewById(rootView, id);
      if (layCreationVideo == null) {
        break missingId;
      }

      id = R.id.lay_end_added;
      // The result is assigned to a ConstraintLayout variable, so a view of another type with this
      // ID throws a ClassCastException here rather than returning null.
      ConstraintLayout layEndAdded = ViewBindings.findChildViewById(rootView, id);
      if (layEndAdded == null) {
        break missingId;
      }

      id = R.id.lay_first_added;
      ConstraintLayout layFirstAdded = ViewBindings.findChildViewById(rootView, id);
      if (layFirstAdded == null) {
        break missingId;
      }

      id = R.id.lay_model;
      LinearLayout layModel = ViewBindings.findChildViewById(rootView, id);
      if (layModel == null) {
        break missingId;
      }

      id = R.id.lay_photo_add;
      LinearLayout layPhotoAdd = ViewBindings.findChildViewById(rootView, id);
      if (layPhotoAdd == null) {
        break missingId;
      }

      id = R.id.lay_video_add_end;
      LinearLayout layVideoAddEnd = ViewBindings.findChildViewById(rootView, id);
      if (layVideoAddEnd == null) {
        break missingId;
      }

      id = R.id.lay_video_add_first;
      LinearLayout layVideoAddFirst = ViewBindings.findChildViewById(rootView, id);
      if (layVideoAddFirst == null) {
        break missingId;
      }

      id = R.id.rv_clarity;
      RecyclerView rvClarity = ViewBindings.findChildViewById(rootView, id);
      if (rvClarity == null) {
        break missingId;
      }

      id = R.id.rv_photo_add;
      RecyclerView rvPhotoAdd = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoAdd == null) {
        break missingId;
      }

      id = R.id.rv_ratio;
      RecyclerView rvRatio = ViewBindings.findChildViewById(rootView, id);
      if (rvRatio == null) {
        break missingId;
      }

      id = R.id.rv_seconds;
      RecyclerView rvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (rvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_creation_points;
      TextView tvCreationPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationPoints == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      // Reached only after all twenty checks passed. The root is cast to ScrollView here.
      return new FragmentAiCreationVideoBinding((ScrollView) rootView, etVideoDesc, ivEnd,
          ivEndDelete, ivFirst, ivFirstDelete, ivModel, layCreation, layCreationVideo, layEndAdded,
          layFirstAdded, layModel, layPhotoAdd, layVideoAddEnd, layVideoAddFirst, rvClarity,
          rvPhotoAdd, rvRatio, rvSeconds, tvCreationPoints, tvModel);
    }
    // Builds a readable name from the ID that failed, in the package:type/entry form such as
    // com.cytaza.xingfenqinxuan:id/rv_seconds.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException naming the ID. Removing or renaming any of
    // these twenty IDs in the layout therefore breaks bind at runtime, not at build time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
