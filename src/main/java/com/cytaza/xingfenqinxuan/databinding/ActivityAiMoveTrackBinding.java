/*
 * Binds the activity_ai_move_track layout, requiring a LinearLayout root with two child views,
 * layout_track and tv_move_track, and holding all three as final fields; inflate delegates to bind
 * for the checks.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityAiMoveTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTrack;

  @NonNull
  public final TextView tvMoveTrack;

  private ActivityAiMoveTrackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTrack, @NonNull TextView tvMoveTrack) {
    this.rootView = rootView;
    this.layoutTrack = layoutTrack;
    this.tvMoveTrack = tvMoveTrack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiMoveTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiMoveTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_ai_move_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiMoveTrackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.layout_track;
      // Searches below the root, so the root's own id cannot satisfy this lookup.
      LinearLayout layoutTrack = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrack == null) {
        break missingId;
      }

      id = R.id.tv_move_track;
      TextView tvMoveTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveTrack == null) {
        break missingId;
      }

      // Built only after both lookups succeed, with the root cast to LinearLayout.
      return new ActivityAiMoveTrackBinding((LinearLayout) rootView, layoutTrack, tvMoveTrack);
    }
    // id is whichever of the two lookups failed, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
