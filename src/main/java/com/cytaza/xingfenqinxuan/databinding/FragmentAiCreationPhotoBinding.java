/*
 * Binds the views of the fragment_ai_creation_photo layout to typed fields, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child by ID, in field order, and hands them all to the
 * private constructor. An instance only holds references: every field is final and set once, and
 * getRoot returns the top view, which must be a ScrollView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class FragmentAiCreationPhotoBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the root it receives to ScrollView, so a layout whose top
   * element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etPhotoDesc;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final LinearLayout layCreation;

  @NonNull
  public final LinearLayout layCreationPhoto;

  @NonNull
  public final LinearLayout layModel;

  @NonNull
  public final LinearLayout layPhotoAdd;

  @NonNull
  public final RecyclerView rvClarity;

  @NonNull
  public final RecyclerView rvPhotoAdd;

  @NonNull
  public final RecyclerView rvRatio;

  @NonNull
  public final TextView tvCreationPoints;

  @NonNull
  public final TextView tvModel;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check.
   */
  private FragmentAiCreationPhotoBinding(@NonNull ScrollView rootView, @NonNull EditText etPhotoDesc,
      @NonNull ImageView ivModel, @NonNull LinearLayout layCreation,
      @NonNull LinearLayout layCreationPhoto, @NonNull LinearLayout layModel,
      @NonNull LinearLayout layPhotoAdd, @NonNull RecyclerView rvClarity,
      @NonNull RecyclerView rvPhotoAdd, @NonNull RecyclerView rvRatio,
      @NonNull TextView tvCreationPoints, @NonNull TextView tvModel) {
    this.rootView = rootView;
    this.etPhotoDesc = etPhotoDesc;
    this.ivModel = ivModel;
    this.layCreation = layCreation;
    this.layCreationPhoto = layCreationPhoto;
    this.layModel = layModel;
    this.layPhotoAdd = layPhotoAdd;
    this.rvClarity = rvClarity;
    this.rvPhotoAdd = rvPhotoAdd;
    this.rvRatio = rvRatio;
    this.tvCreationPoints = tvCreationPoints;
    this.tvModel = tvModel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiCreationPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the new root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiCreationPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout parameters and never
    // attaches the root itself; attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_ai_creation_photo, parent, false);
    if (attachToParent) {
      // Runs only when the caller asked for it. With attachToParent true and a null parent, this
      // line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiCreationPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching. When a view is missing, the break leaves id
    // naming that view for the message after the block.
    missingId: {
      id = R.id.et_photo_desc;
      // findChildViewById searches the views under rootView. A null result means the layout has no
      // view with this ID.
      EditText etPhotoDesc = ViewBindings.findChildViewById(rootView, id);
      if (etPhotoDesc == null) {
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

      id = R.id.lay_creation_photo;
      LinearLayout layCreationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layCreationPhoto == null) {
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

      // Reached only when all eleven lookups found a view.
      return new FragmentAiCreationPhotoBinding((ScrollView) rootView, etPhotoDesc, ivModel,
          layCreation, layCreationPhoto, layModel, layPhotoAdd, rvClarity, rvPhotoAdd, rvRatio,
          tvCreationPoints, tvModel);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form such as
    // com.cytaza.xingfenqinxuan:id/tv_model, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than left as a null field. A layout change
    // that drops or renames any of these IDs therefore fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
