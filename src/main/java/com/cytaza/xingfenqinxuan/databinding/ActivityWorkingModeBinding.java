/*
 * Gives typed access to the views of the working mode screen: three image buttons, three relative
 * layouts, one linear layout and nine text views. inflate builds the tree from
 * R.layout.activity_working_mode and passes its root to bind. bind finds all sixteen required
 * children by id and hands them, with the LinearLayout root, to the private constructor. The
 * resulting fields point at the live views, so changing one changes the screen. Binding fails as a
 * whole, naming the first missing view, rather than leaving any field null.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityWorkingModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imbCustom;

  @NonNull
  public final ImageButton imbPerformance;

  @NonNull
  public final ImageButton imbPowerSave;

  @NonNull
  public final RelativeLayout layAlarmInterval;

  @NonNull
  public final LinearLayout layCustom;

  @NonNull
  public final RelativeLayout layFrameRate;

  @NonNull
  public final RelativeLayout layMaxDuration;

  @NonNull
  public final TextView tvAlarmInterval;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvFrameRate;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvMaxDuration;

  @NonNull
  public final TextView tvPerformance;

  @NonNull
  public final TextView tvPerformanceDesc;

  @NonNull
  public final TextView tvPowerSave;

  @NonNull
  public final TextView tvPowerSaveDesc;

  /**
   * The sixteen views plus the root arrive in the same order bind finds them, which is
   * alphabetical by id. When adding a view, its place in that order decides which missing id gets
   * reported if several are absent.
   */
  private ActivityWorkingModeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imbCustom,
      @NonNull ImageButton imbPerformance, @NonNull ImageButton imbPowerSave,
      @NonNull RelativeLayout layAlarmInterval, @NonNull LinearLayout layCustom,
      @NonNull RelativeLayout layFrameRate, @NonNull RelativeLayout layMaxDuration,
      @NonNull TextView tvAlarmInterval, @NonNull TextView tvCustom, @NonNull TextView tvFrameRate,
      @NonNull TextView tvHelp, @NonNull TextView tvMaxDuration, @NonNull TextView tvPerformance,
      @NonNull TextView tvPerformanceDesc, @NonNull TextView tvPowerSave,
      @NonNull TextView tvPowerSaveDesc) {
    this.rootView = rootView;
    this.imbCustom = imbCustom;
    this.imbPerformance = imbPerformance;
    this.imbPowerSave = imbPowerSave;
    this.layAlarmInterval = layAlarmInterval;
    this.layCustom = layCustom;
    this.layFrameRate = layFrameRate;
    this.layMaxDuration = layMaxDuration;
    this.tvAlarmInterval = tvAlarmInterval;
    this.tvCustom = tvCustom;
    this.tvFrameRate = tvFrameRate;
    this.tvHelp = tvHelp;
    this.tvMaxDuration = tvMaxDuration;
    this.tvPerformance = tvPerformance;
    this.tvPerformanceDesc = tvPerformanceDesc;
    this.tvPowerSave = tvPowerSave;
    this.tvPowerSaveDesc = tvPowerSaveDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkingModeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params, and attachToParent false keeps
    // addView from being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the root, not the parent, is what bind receives.
    // A true attachToParent attaches it below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_working_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkingModeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in id order, imb_custom first and tv_power_save_desc last, and each one sets id
    // before searching. If lay_frame_rate and tv_help are both missing, the break happens at
    // lay_frame_rate, so only that name is reported and the ten lookups after it never run.
    missingId: {
      id = R.id.imb_custom;
      // Each result is cast to the declared type on assignment. A view with the right id but
      // another class, such as a plain ImageView under imb_custom, fails here with a
      // ClassCastException.
      ImageButton imbCustom = ViewBindings.findChildViewById(rootView, id);
      if (imbCustom == null) {
        break missingId;
      }

      id = R.id.imb_performance;
      ImageButton imbPerformance = ViewBindings.findChildViewById(rootView, id);
      if (imbPerformance == null) {
        break missingId;
      }

      id = R.id.imb_power_save;
      ImageButton imbPowerSave = ViewBindings.findChildViewById(rootView, id);
      if (imbPowerSave == null) {
        break missingId;
      }

      id = R.id.lay_alarm_interval;
      RelativeLayout layAlarmInterval = ViewBindings.findChildViewById(rootView, id);
      if (layAlarmInterval == null) {
        break missingId;
      }

      id = R.id.lay_custom;
      LinearLayout layCustom = ViewBindings.findChildViewById(rootView, id);
      if (layCustom == null) {
        break missingId;
      }

      id = R.id.lay_frame_rate;
      RelativeLayout layFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (layFrameRate == null) {
        break missingId;
      }

      id = R.id.lay_max_duration;
      RelativeLayout layMaxDuration = ViewBindings.findChildViewById(rootView, id);
      if (layMaxDuration == null) {
        break missingId;
      }

      id = R.id.tv_alarm_interval;
      TextView tvAlarmInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmInterval == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_frame_rate;
      TextView tvFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameRate == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_max_duration;
      TextView tvMaxDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDuration == null) {
        break missingId;
      }

      id = R.id.tv_performance;
      TextView tvPerformance = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformance == null) {
        break missingId;
      }

      id = R.id.tv_performance_desc;
      TextView tvPerformanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceDesc == null) {
        break missingId;
      }

      id = R.id.tv_power_save;
      TextView tvPowerSave = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerSave == null) {
        break missingId;
      }

      id = R.id.tv_power_save_desc;
      TextView tvPowerSaveDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerSaveDesc == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, the type getRoot returns.
      return new ActivityWorkingModeBinding((LinearLayout) rootView, imbCustom, imbPerformance,
          imbPowerSave, layAlarmInterval, layCustom, layFrameRate, layMaxDuration, tvAlarmInterval,
          tvCustom, tvFrameRate, tvHelp, tvMaxDuration, tvPerformance, tvPerformanceDesc,
          tvPowerSave, tvPowerSaveDesc);
    }
    // The numeric id is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
