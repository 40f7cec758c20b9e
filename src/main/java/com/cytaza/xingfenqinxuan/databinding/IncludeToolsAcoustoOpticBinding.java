/*
 * Binds the include_tools_acousto_optic layout, whose root is a PTZLinearlayout, exposing a
 * LinearLayout, three ListSelectItem views and a ShapeView. inflate builds the layout and passes
 * its root to bind. bind casts the root, looks up the five child ids in order, and builds the
 * binding only when all of them are present. Otherwise it throws, naming the first id that was
 * absent. The fields are final, so the binding is a fixed set of references.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.camera.PTZLinearlayout;
import com.cytaza.xingfenqinxuan.camera.view.ListSelectItem;

public final class IncludeToolsAcoustoOpticBinding implements ViewBinding {
  @NonNull
  private final PTZLinearlayout rootView;

  /**
   * Same object as rootView, not a child; bind casts the root once and uses the result for both.
   */
  @NonNull
  public final PTZLinearlayout content;

  @NonNull
  public final LinearLayout layLsi;

  @NonNull
  public final ListSelectItem lsiControlMode;

  @NonNull
  public final ListSelectItem lsiLightingTime;

  @NonNull
  public final ListSelectItem lsiSensitivity;

  @NonNull
  public final ShapeView viewLine;

  /**
   * Private; only bind calls it, after every argument has been found to be non-null.
   */
  private IncludeToolsAcoustoOpticBinding(@NonNull PTZLinearlayout rootView,
      @NonNull PTZLinearlayout content, @NonNull LinearLayout layLsi,
      @NonNull ListSelectItem lsiControlMode, @NonNull ListSelectItem lsiLightingTime,
      @NonNull ListSelectItem lsiSensitivity, @NonNull ShapeView viewLine) {
    this.rootView = rootView;
    this.content = content;
    this.layLsi = layLsi;
    this.lsiControlMode = lsiControlMode;
    this.lsiLightingTime = lsiLightingTime;
    this.lsiSensitivity = lsiSensitivity;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public PTZLinearlayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolsAcoustoOpticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolsAcoustoOpticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own root and parent only shapes its layout
    // params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_tools_acousto_optic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolsAcoustoOpticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Casting first means a root that is not a PTZLinearlayout throws ClassCastException before
      // any lookup.
      PTZLinearlayout content = (PTZLinearlayout) rootView;

      // id always holds the id just looked up. Example: with lay_lsi and lsi_control_mode present
      // but lsi_lighting_time absent, the break leaves id as R.id.lsi_lighting_time and
      // lsi_sensitivity is never searched.
      id = R.id.lay_lsi;
      LinearLayout layLsi = ViewBindings.findChildViewById(rootView, id);
      if (layLsi == null) {
        break missingId;
      }

      id = R.id.lsi_control_mode;
      ListSelectItem lsiControlMode = ViewBindings.findChildViewById(rootView, id);
      if (lsiControlMode == null) {
        break missingId;
      }

      id = R.id.lsi_lighting_time;
      ListSelectItem lsiLightingTime = ViewBindings.findChildViewById(rootView, id);
      if (lsiLightingTime == null) {
        break missingId;
      }

      id = R.id.lsi_sensitivity;
      ListSelectItem lsiSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (lsiSensitivity == null) {
        break missingId;
      }

      id = R.id.view_line;
      ShapeView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new IncludeToolsAcoustoOpticBinding((PTZLinearlayout) rootView, content, layLsi,
          lsiControlMode, lsiLightingTime, lsiSensitivity, viewLine);
    }
    // Builds the message from the resource name, e.g. com.cytaza.xingfenqinxuan:id/lay_lsi.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the exception type is NullPointerException even though it
    // reports an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
