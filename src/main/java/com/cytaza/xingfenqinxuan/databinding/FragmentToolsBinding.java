/*
 * Binds the fragment_tools layout to typed fields: a RelativeLayout root, a RecyclerView, and four
 * included sub-layouts, each wrapped in its own binding. For each include, bind finds the included
 * root by id and passes it to that layout's own bind, so the nested bindings are built in turn.
 * layTools is the root view itself. If any of the five lookups returns null, bind throws an
 * exception naming the first id that was missing.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class FragmentToolsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built by passing the view found under acousto_optic to
   * IncludeToolsAcoustoOpticBinding.bind.
   */
  @NonNull
  public final IncludeToolsAcoustoOpticBinding acoustoOptic;

  @NonNull
  public final IncludeToolsFavoriteLocationBinding favoriteLocation;

  /**
   * Same object as the root, since bind assigns the cast root here rather than looking it up.
   */
  @NonNull
  public final RelativeLayout layTools;

  @NonNull
  public final IncludeToolsShiyunLightSirenBinding lightSiren;

  @NonNull
  public final IncludeToolsMotionTrackBinding motionTrack;

  @NonNull
  public final RecyclerView recyclerTools;

  /**
   * Private, so instances come only from bind, which passes in the nested bindings rather than the
   * raw include views.
   */
  private FragmentToolsBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeToolsAcoustoOpticBinding acoustoOptic,
      @NonNull IncludeToolsFavoriteLocationBinding favoriteLocation,
      @NonNull RelativeLayout layTools, @NonNull IncludeToolsShiyunLightSirenBinding lightSiren,
      @NonNull IncludeToolsMotionTrackBinding motionTrack, @NonNull RecyclerView recyclerTools) {
    this.rootView = rootView;
    this.acoustoOptic = acoustoOptic;
    this.favoriteLocation = favoriteLocation;
    this.layTools = layTools;
    this.lightSiren = lightSiren;
    this.motionTrack = motionTrack;
    this.recyclerTools = recyclerTools;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent still provides layout params, then adds the view
    // by hand; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Lookups run in field order and each failure leaves id set to its own id, so the error names
    // the first missing include or view.
    missingId: {
      id = R.id.acousto_optic;
      // Typed as plain View because only the root of the include is needed here; its type is left
      // for the nested binding's bind.
      View acoustoOptic = ViewBindings.findChildViewById(rootView, id);
      if (acoustoOptic == null) {
        break missingId;
      }
      // The nested bind is called right after its include is found, before the next lookup, so
      // anything it throws comes ahead of later missing-view checks.
      IncludeToolsAcoustoOpticBinding binding_acoustoOptic = IncludeToolsAcoustoOpticBinding.bind(acoustoOptic);

      id = R.id.favorite_location;
      View favoriteLocation = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLocation == null) {
        break missingId;
      }
      IncludeToolsFavoriteLocationBinding binding_favoriteLocation = IncludeToolsFavoriteLocationBinding.bind(favoriteLocation);

      // Casting here means a root that is not a RelativeLayout fails after the two earlier
      // includes are already bound.
      RelativeLayout layTools = (RelativeLayout) rootView;

      id = R.id.light_siren;
      View lightSiren = ViewBindings.findChildViewById(rootView, id);
      if (lightSiren == null) {
        break missingId;
      }
      IncludeToolsShiyunLightSirenBinding binding_lightSiren = IncludeToolsShiyunLightSirenBinding.bind(lightSiren);

      id = R.id.motion_track;
      View motionTrack = ViewBindings.findChildViewById(rootView, id);
      if (motionTrack == null) {
        break missingId;
      }
      IncludeToolsMotionTrackBinding binding_motionTrack = IncludeToolsMotionTrackBinding.bind(motionTrack);

      id = R.id.recycler_tools;
      RecyclerView recyclerTools = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTools == null) {
        break missingId;
      }

      // Reached only when all four includes and the RecyclerView were found and every nested bind
      // returned.
      return new FragmentToolsBinding((RelativeLayout) rootView, binding_acoustoOptic,
          binding_favoriteLocation, layTools, binding_lightSiren, binding_motionTrack, recyclerTools
          );
    }
    // Resolves the failed id to its full resource name, such as the package name followed by
    // ":id/motion_track", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
