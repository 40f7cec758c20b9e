/*
 * Binds the include_tools_motion_track layout, whose root is a PTZLinearlayout, exposing a
 * LinearLayout, three ListSelectItem views, a TextView and a ShapeView. inflate builds the layout,
 * attaches it to parent if asked, and then calls bind. bind casts the root, looks up the six child
 * ids in a fixed order, and constructs the binding only when all are present. Otherwise it stops
 * at the first absent id and throws, naming that id.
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

import com.hjq.shape.view.ShapeView;
import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.camera.PTZLinearlayout;
import com.cytaza.xingfenqinxuan.camera.view.ListSelectItem;

public final class IncludeToolsMotionTrackBinding implements ViewBinding {
  @NonNull
  private final PTZLinearlayout rootView;

  /**
   * Same object as rootView; bind assigns both from a single cast of the root.
   */
  @NonNull
  public final PTZLinearlayout content;

  @NonNull
  public final LinearLayout layLsi;

  @NonNull
  public final ListSelectItem lsiMoveTrack;

  @NonNull
  public final ListSelectItem lsiSensitivity;

  @NonNull
  public final ListSelectItem lsiWatchTime;

  @NonNull
  public final TextView tvWatchPosition;

  @NonNull
  public final ShapeView viewLine;

  /**
   * Private; only bind calls it, after all six children were found to be non-null.
   */
  private IncludeToolsMotionTrackBinding(@NonNull PTZLinearlayout rootView,
      @NonNull PTZLinearlayout content, @NonNull LinearLayout layLsi,
      @NonNull ListSelectItem lsiMoveTrack, @NonNull ListSelectItem lsiSensitivity,
      @NonNull ListSelectItem lsiWatchTime, @NonNull TextView tvWatchPosition,
      @NonNull ShapeView viewLine) {
    this.rootView = rootView;
    this.content = content;
    this.layLsi = layLsi;
    this.lsiMoveTrack = lsiMoveTrack;
    this.lsiSensitivity = lsiSensitivity;
    this.lsiWatchTime = lsiWatchTime;
    this.tvWatchPosition = tvWatchPosition;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public PTZLinearlayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolsMotionTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is neither given parent layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolsMotionTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.include_tools_motion_track, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolsMotionTrackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a PTZLinearlayout throws ClassCastException before any lookup.
      PTZLinearlayout content = (PTZLinearlayout) rootView;

      // id tracks the lookup in progress. Example: if lay_lsi, lsi_move_track and lsi_sensitivity
      // are found but lsi_watch_time is not, id leaves the block as R.id.lsi_watch_time.
      id = R.id.lay_lsi;
      LinearLayout layLsi = ViewBindings.findChildViewById(rootView, id);
      if (layLsi == null) {
        break missingId;
      }

      id = R.id.lsi_move_track;
      ListSelectItem lsiMoveTrack = ViewBindings.findChildViewById(rootView, id);
      if (lsiMoveTrack == null) {
        break missingId;
      }

      id = R.id.lsi_sensitivity;
      ListSelectItem lsiSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (lsiSensitivity == null) {
        break missingId;
      }

      id = R.id.lsi_watch_time;
      ListSelectItem lsiWatchTime = ViewBindings.findChildViewById(rootView, id);
      if (lsiWatchTime == null) {
        break missingId;
      }

      id = R.id.tv_watch_position;
      TextView tvWatchPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchPosition == null) {
        break missingId;
      }

      id = R.id.view_line;
      ShapeView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new IncludeToolsMotionTrackBinding((PTZLinearlayout) rootView, content, layLsi,
          lsiMoveTrack, lsiSensitivity, lsiWatchTime, tvWatchPosition, viewLine);
    }
    // Resolves the failing id to a name such as com.cytaza.xingfenqinxuan:id/lsi_watch_time for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the exception type is NullPointerException although it reports
    // an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
