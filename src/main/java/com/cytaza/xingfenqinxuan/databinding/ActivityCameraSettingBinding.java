/*
 * Binds the camera settings layout, whose RelativeLayout root holds 14 required views: image
 * buttons, two seek bars, two ListSelectItem rows, containers and text views. Both inflate
 * overloads funnel into bind, which finds each view by id in declaration order and passes them to
 * the private constructor. The first missing id aborts the whole binding with an exception naming
 * that id, so a returned instance has every field non-null.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.camera.view.ListSelectItem;

public final class ActivityCameraSettingBinding implements ViewBinding {
  /**
   * Only bind sets this field, from the tree it receives cast to RelativeLayout, so the layout's
   * top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imbLeftRight;

  @NonNull
  public final ImageButton imbPlayVoice;

  @NonNull
  public final ImageButton imbPtzLeftRight;

  @NonNull
  public final ImageButton imbPtzUpDown;

  @NonNull
  public final ImageButton imbUpDown;

  @NonNull
  public final LinearLayout laySensitivity;

  @NonNull
  public final LinearLayout layVoice;

  /**
   * ListSelectItem is a project view class; it is found the same way as platform widgets, because
   * the lookup's generic return is cast to whatever type the variable declares.
   */
  @NonNull
  public final ListSelectItem lsiLanguage;

  @NonNull
  public final ListSelectItem lsiSpeed;

  @NonNull
  public final SeekBar seekbarSensitivity;

  @NonNull
  public final SeekBar seekbarVolume;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvSensitivity;

  @NonNull
  public final TextView tvVolume;

  /**
   * Private and called only from bind, which has already null-checked every argument; the argument
   * order there must follow this parameter list, since several adjacent parameters share a type.
   */
  private ActivityCameraSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imbLeftRight, @NonNull ImageButton imbPlayVoice,
      @NonNull ImageButton imbPtzLeftRight, @NonNull ImageButton imbPtzUpDown,
      @NonNull ImageButton imbUpDown, @NonNull LinearLayout laySensitivity,
      @NonNull LinearLayout layVoice, @NonNull ListSelectItem lsiLanguage,
      @NonNull ListSelectItem lsiSpeed, @NonNull SeekBar seekbarSensitivity,
      @NonNull SeekBar seekbarVolume, @NonNull TextView tvRestart, @NonNull TextView tvSensitivity,
      @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.imbLeftRight = imbLeftRight;
    this.imbPlayVoice = imbPlayVoice;
    this.imbPtzLeftRight = imbPtzLeftRight;
    this.imbPtzUpDown = imbPtzUpDown;
    this.imbUpDown = imbUpDown;
    this.laySensitivity = laySensitivity;
    this.layVoice = layVoice;
    this.lsiLanguage = lsiLanguage;
    this.lsiSpeed = lsiSpeed;
    this.seekbarSensitivity = seekbarSensitivity;
    this.seekbarVolume = seekbarVolume;
    this.tvRestart = tvRestart;
    this.tvSensitivity = tvSensitivity;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; attaching is a separate addView,
   * so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the same order as the fields, so only the earliest missing id is reported,
   * and views after it are never looked up.
   */
  @NonNull
  public static ActivityCameraSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imb_left_right;
      ImageButton imbLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (imbLeftRight == null) {
        break missingId;
      }

      id = R.id.imb_play_voice;
      ImageButton imbPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (imbPlayVoice == null) {
        break missingId;
      }

      id = R.id.imb_ptz_left_right;
      ImageButton imbPtzLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (imbPtzLeftRight == null) {
        break missingId;
      }

      id = R.id.imb_ptz_up_down;
      ImageButton imbPtzUpDown = ViewBindings.findChildViewById(rootView, id);
      if (imbPtzUpDown == null) {
        break missingId;
      }

      id = R.id.imb_up_down;
      ImageButton imbUpDown = ViewBindings.findChildViewById(rootView, id);
      if (imbUpDown == null) {
        break missingId;
      }

      id = R.id.lay_sensitivity;
      LinearLayout laySensitivity = ViewBindings.findChildViewById(rootView, id);
      if (laySensitivity == null) {
        break missingId;
      }

      id = R.id.lay_voice;
      LinearLayout layVoice = ViewBindings.findChildViewById(rootView, id);
      if (layVoice == null) {
        break missingId;
      }

      id = R.id.lsi_language;
      // If the element with this id is some other view class, the cast at this assignment throws
      // ClassCastException instead of reaching the missing-id path.
      ListSelectItem lsiLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lsiLanguage == null) {
        break missingId;
      }

      id = R.id.lsi_speed;
      ListSelectItem lsiSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lsiSpeed == null) {
        break missingId;
      }

      id = R.id.seekbar_sensitivity;
      SeekBar seekbarSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSensitivity == null) {
        break missingId;
      }

      id = R.id.seekbar_volume;
      SeekBar seekbarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVolume == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_sensitivity;
      TextView tvSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivity == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Runs only after all 14 lookups succeed; the RelativeLayout cast runs last, so a wrong root
      // type surfaces only once every child was found.
      return new ActivityCameraSettingBinding((RelativeLayout) rootView, imbLeftRight, imbPlayVoice,
          imbPtzLeftRight, imbPtzUpDown, imbUpDown, laySensitivity, layVoice, lsiLanguage, lsiSpeed,
          seekbarSensitivity, seekbarVolume, tvRestart, tvSensitivity, tvVolume);
    }
    // Reached only via a break, with id still holding the failed lookup; getResourceName gives the
    // readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
