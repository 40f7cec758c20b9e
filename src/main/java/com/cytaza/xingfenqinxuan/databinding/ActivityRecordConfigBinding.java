/*
 * Exposes the seventeen required child views of the activity_record_config layout as typed final
 * fields, including two ListSelectItem views from the app's camera view package and a nested
 * ConstraintLayout. Both inflate overloads produce the view tree and route its root into bind.
 * bind checks the children one by one in declaration order and builds the binding only after all
 * seventeen are found. The first absent id ends the process with a NullPointerException that names
 * it. The binding keeps only these references and never changes them.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.camera.view.ListSelectItem;

public final class ActivityRecordConfigBinding implements ViewBinding {
  /**
   * The outer root, distinct from layAudio. getRoot returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imbRecord;

  @NonNull
  public final ImageButton imbRecordAudio;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivAllDay;

  @NonNull
  public final FrameLayout layAlarm;

  @NonNull
  public final FrameLayout layAllDay;

  /**
   * A second ConstraintLayout found by id among the root's descendants. It is never the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout layAudio;

  @NonNull
  public final LinearLayout layClose;

  @NonNull
  public final LinearLayout layRecordType;

  /**
   * findChildViewById is generic and takes its type from this assignment. If a view of another
   * class carried this id, a ClassCastException would be thrown here rather than the missing-view
   * error.
   */
  @NonNull
  public final ListSelectItem lsiVideoMode;

  @NonNull
  public final ListSelectItem lsiVideoQuality;

  @NonNull
  public final TextView recordAudio;

  @NonNull
  public final TextView recordAudioTip;

  @NonNull
  public final TextView recordLength;

  @NonNull
  public final TextView recordLengthTip;

  @NonNull
  public final SeekBar seekbarRecordLength;

  @NonNull
  public final TextView tvRecordLength;

  /**
   * Private, so only bind constructs instances. Its eighteen parameters must stay in the same
   * order as the arguments bind passes.
   */
  private ActivityRecordConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imbRecord, @NonNull ImageButton imbRecordAudio, @NonNull ImageView ivAlarm,
      @NonNull ImageView ivAllDay, @NonNull FrameLayout layAlarm, @NonNull FrameLayout layAllDay,
      @NonNull ConstraintLayout layAudio, @NonNull LinearLayout layClose,
      @NonNull LinearLayout layRecordType, @NonNull ListSelectItem lsiVideoMode,
      @NonNull ListSelectItem lsiVideoQuality, @NonNull TextView recordAudio,
      @NonNull TextView recordAudioTip, @NonNull TextView recordLength,
      @NonNull TextView recordLengthTip, @NonNull SeekBar seekbarRecordLength,
      @NonNull TextView tvRecordLength) {
    this.rootView = rootView;
    this.imbRecord = imbRecord;
    this.imbRecordAudio = imbRecordAudio;
    this.ivAlarm = ivAlarm;
    this.ivAllDay = ivAllDay;
    this.layAlarm = layAlarm;
    this.layAllDay = layAllDay;
    this.layAudio = layAudio;
    this.layClose = layClose;
    this.layRecordType = layRecordType;
    this.lsiVideoMode = lsiVideoMode;
    this.lsiVideoQuality = lsiVideoQuality;
    this.recordAudio = recordAudio;
    this.recordAudioTip = recordAudioTip;
    this.recordLength = recordLength;
    this.recordLengthTip = recordLengthTip;
    this.seekbarRecordLength = seekbarRecordLength;
    this.tvRecordLength = tvRecordLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The caller places getRoot() into a hierarchy.
   */
  @NonNull
  public static ActivityRecordConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then attaches by hand, so the returned view is the layout root that bind
   * expects rather than the parent. A true attachToParent needs a non-null parent, or addView
   * throws.
   */
  @NonNull
  public static ActivityRecordConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_record_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if imb_record, imb_record_audio and iv_alarm resolve but iv_all_day does not, the
   * fourth check breaks out with id set to R.id.iv_all_day. The message names iv_all_day, and the
   * thirteen later ids are never looked up.
   */
  @NonNull
  public static ActivityRecordConfigBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imb_record;
      ImageButton imbRecord = ViewBindings.findChildViewById(rootView, id);
      if (imbRecord == null) {
        break missingId;
      }

      id = R.id.imb_record_audio;
      ImageButton imbRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (imbRecordAudio == null) {
        break missingId;
      }

      id = R.id.iv_alarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_all_day;
      ImageView ivAllDay = ViewBindings.findChildViewById(rootView, id);
      if (ivAllDay == null) {
        break missingId;
      }

      id = R.id.lay_alarm;
      FrameLayout layAlarm = ViewBindings.findChildViewById(rootView, id);
      if (layAlarm == null) {
        break missingId;
      }

      id = R.id.lay_all_day;
      FrameLayout layAllDay = ViewBindings.findChildViewById(rootView, id);
      if (layAllDay == null) {
        break missingId;
      }

      // This lookup only needs some descendant with this id to exist. It is the nested
      // ConstraintLayout, not rootView.
      id = R.id.lay_audio;
      ConstraintLayout layAudio = ViewBindings.findChildViewById(rootView, id);
      if (layAudio == null) {
        break missingId;
      }

      id = R.id.lay_close;
      LinearLayout layClose = ViewBindings.findChildViewById(rootView, id);
      if (layClose == null) {
        break missingId;
      }

      id = R.id.lay_record_type;
      LinearLayout layRecordType = ViewBindings.findChildViewById(rootView, id);
      if (layRecordType == null) {
        break missingId;
      }

      id = R.id.lsi_video_mode;
      ListSelectItem lsiVideoMode = ViewBindings.findChildViewById(rootView, id);
      if (lsiVideoMode == null) {
        break missingId;
      }

      id = R.id.lsi_video_quality;
      ListSelectItem lsiVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (lsiVideoQuality == null) {
        break missingId;
      }

      id = R.id.record_audio;
      TextView recordAudio = ViewBindings.findChildViewById(rootView, id);
      if (recordAudio == null) {
        break missingId;
      }

      id = R.id.record_audio_tip;
      TextView recordAudioTip = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioTip == null) {
        break missingId;
      }

      id = R.id.record_length;
      TextView recordLength = ViewBindings.findChildViewById(rootView, id);
      if (recordLength == null) {
        break missingId;
      }

      id = R.id.record_length_tip;
      TextView recordLengthTip = ViewBindings.findChildViewById(rootView, id);
      if (recordLengthTip == null) {
        break missingId;
      }

      id = R.id.seekbar_record_length;
      SeekBar seekbarRecordLength = ViewBindings.findChildViewById(rootView, id);
      if (seekbarRecordLength == null) {
        break missingId;
      }

      id = R.id.tv_record_length;
      TextView tvRecordLength = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordLength == null) {
        break missingId;
      }

      // Argument order must match the constructor. recordAudio, recordAudioTip, recordLength and
      // recordLengthTip are all TextViews, so swapping two of them would still compile but attach
      // fields to the wrong views. The cast also requires a ConstraintLayout root, or it throws
      // ClassCastException.
      return new ActivityRecordConfigBinding((ConstraintLayout) rootView, imbRecord, imbRecordAudio,
          ivAlarm, ivAllDay, layAlarm, layAllDay, layAudio, layClose, layRecordType, lsiVideoMode,
          lsiVideoQuality, recordAudio, recordAudioTip, recordLength, recordLengthTip,
          seekbarRecordLength, tvRecordLength);
    }
    // Only a break reaches this line. The int id is turned into its "package:id/name" string so
    // the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
