/*
 * Binds the include_tools_shiyun_light_siren layout, whose root is a PTZLinearlayout, exposing two
 * ImageButtons and a view_line child typed as plain View. inflate builds the layout, attaches it
 * to parent if asked, and passes the root to bind. bind casts the root, then checks imb_light,
 * imb_siren and view_line in that order. It returns a binding only if all three are found, and
 * otherwise throws with the first absent id.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.camera.PTZLinearlayout;

public final class IncludeToolsShiyunLightSirenBinding implements ViewBinding {
  @NonNull
  private final PTZLinearlayout rootView;

  /**
   * Same object as rootView, taken from the one cast in bind.
   */
  @NonNull
  public final PTZLinearlayout content;

  @NonNull
  public final ImageButton imbLight;

  @NonNull
  public final ImageButton imbSiren;

  /**
   * Typed as View, so bind accepts any view class under view_line.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; bind calls it only after all three children were found.
   */
  private IncludeToolsShiyunLightSirenBinding(@NonNull PTZLinearlayout rootView,
      @NonNull PTZLinearlayout content, @NonNull ImageButton imbLight,
      @NonNull ImageButton imbSiren, @NonNull View viewLine) {
    this.rootView = rootView;
    this.content = content;
    this.imbLight = imbLight;
    this.imbSiren = imbSiren;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public PTZLinearlayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolsShiyunLightSirenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolsShiyunLightSirenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.include_tools_shiyun_light_siren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolsShiyunLightSirenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException before any lookup.
      PTZLinearlayout content = (PTZLinearlayout) rootView;

      // id tracks the current lookup. Example: with imb_light found and imb_siren absent, id
      // leaves the block as R.id.imb_siren.
      id = R.id.imb_light;
      ImageButton imbLight = ViewBindings.findChildViewById(rootView, id);
      if (imbLight == null) {
        break missingId;
      }

      id = R.id.imb_siren;
      ImageButton imbSiren = ViewBindings.findChildViewById(rootView, id);
      if (imbSiren == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new IncludeToolsShiyunLightSirenBinding((PTZLinearlayout) rootView, content, imbLight,
          imbSiren, viewLine);
    }
    // The message names the missing view, e.g. com.cytaza.xingfenqinxuan:id/imb_siren.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
