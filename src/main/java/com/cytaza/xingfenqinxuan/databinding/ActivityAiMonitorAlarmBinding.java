/*
 * Binds the activity_ai_monitor_alarm layout: three ImageButtons and three LinearLayouts are
 * looked up under the LinearLayout root and stored in final public fields. Callers obtain an
 * instance only through inflate or bind, and bind refuses to build one unless all six views are
 * present.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityAiMonitorAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imbPhoto;

  @NonNull
  public final ImageButton imbRing;

  @NonNull
  public final ImageButton imbVideo;

  @NonNull
  public final LinearLayout layPhoto;

  @NonNull
  public final LinearLayout layRing;

  @NonNull
  public final LinearLayout layoutAlarm;

  private ActivityAiMonitorAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imbPhoto, @NonNull ImageButton imbRing, @NonNull ImageButton imbVideo,
      @NonNull LinearLayout layPhoto, @NonNull LinearLayout layRing,
      @NonNull LinearLayout layoutAlarm) {
    this.rootView = rootView;
    this.imbPhoto = imbPhoto;
    this.imbRing = imbRing;
    this.imbVideo = imbVideo;
    this.layPhoto = layPhoto;
    this.layRing = layRing;
    this.layoutAlarm = layoutAlarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiMonitorAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root is detached and its own layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiMonitorAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_monitor_alarm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiMonitorAlarmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A missing imb_ring, for example, stops the search before imb_video, so only imb_ring is
    // reported even if later views are also absent.
    missingId: {
      id = R.id.imb_photo;
      // The generic lookup result is cast to ImageButton on assignment; a differently typed view
      // carrying this id throws ClassCastException rather than breaking out.
      ImageButton imbPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imbPhoto == null) {
        break missingId;
      }

      id = R.id.imb_ring;
      ImageButton imbRing = ViewBindings.findChildViewById(rootView, id);
      if (imbRing == null) {
        break missingId;
      }

      id = R.id.imb_video;
      ImageButton imbVideo = ViewBindings.findChildViewById(rootView, id);
      if (imbVideo == null) {
        break missingId;
      }

      id = R.id.lay_photo;
      LinearLayout layPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layPhoto == null) {
        break missingId;
      }

      id = R.id.lay_ring;
      LinearLayout layRing = ViewBindings.findChildViewById(rootView, id);
      if (layRing == null) {
        break missingId;
      }

      id = R.id.layout_alarm;
      LinearLayout layoutAlarm = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarm == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so bind must be given the layout's top-level view, not one
      // of its children.
      return new ActivityAiMonitorAlarmBinding((LinearLayout) rootView, imbPhoto, imbRing, imbVideo,
          layPhoto, layRing, layoutAlarm);
    }
    // The resource name of the failed id, such as package:id/lay_ring, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
