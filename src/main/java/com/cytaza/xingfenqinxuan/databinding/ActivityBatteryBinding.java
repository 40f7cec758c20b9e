/*
 * Binds the activity_battery layout, whose root is a ScrollView, to twenty-three typed views: two
 * LineChart charts, a ConstraintLayout, two LinearLayouts, a SeekBar and seventeen TextViews. Both
 * inflate overloads produce the tree and pass it to bind, which looks up each view by id in
 * declaration order and hands them to the private constructor. A missing view aborts bind with an
 * exception, so every binding it returns has all fields set. Nothing here configures the charts or
 * the seek bar.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.cytaza.xingfenqinxuan.R;

public final class ActivityBatteryBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is typed ScrollView because bind casts the inflated root
   * to that class, which fails with ClassCastException for any other root class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A LineChart from the MPAndroidChart library. The field keeps the capitalised spelling of its
   * id R.id.PowerChart, since field names here follow their ids.
   */
  @NonNull
  public final LineChart PowerChart;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final LinearLayout llSelectType;

  @NonNull
  public final LinearLayout llWake;

  /**
   * Its id seekbar_low_power is in snake case and the field uses the camel-case form, while
   * camel-case ids such as tvWeek keep their spelling; this is how each id maps to its field name.
   */
  @NonNull
  public final SeekBar seekbarLowPower;

  /**
   * A second LineChart, separate from PowerChart; both are looked up the same way, and nothing
   * here sets their data.
   */
  @NonNull
  public final LineChart signalChart;

  @NonNull
  public final TextView tvAlarmNum;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvBatteryChartTip;

  @NonNull
  public final TextView tvBatteryLineChartTitle;

  @NonNull
  public final TextView tvBatteryMode;

  @NonNull
  public final TextView tvBatteryPower;

  @NonNull
  public final TextView tvLowPowerMax;

  @NonNull
  public final TextView tvLowPowerMin;

  @NonNull
  public final TextView tvLowPowerMode;

  @NonNull
  public final TextView tvPreViewNum;

  @NonNull
  public final TextView tvPreViewTime;

  @NonNull
  public final TextView tvSignalChartTip;

  @NonNull
  public final TextView tvSignalLineChartTitle;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWakeNum;

  @NonNull
  public final TextView tvWakeTime;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so instances come only from bind. The twenty-four parameters (the root plus
   * twenty-three views) match the argument order at the end of bind, and each is stored unchanged.
   */
  private ActivityBatteryBinding(@NonNull ScrollView rootView, @NonNull LineChart PowerChart,
      @NonNull ConstraintLayout clChart, @NonNull LinearLayout llSelectType,
      @NonNull LinearLayout llWake, @NonNull SeekBar seekbarLowPower,
      @NonNull LineChart signalChart, @NonNull TextView tvAlarmNum, @NonNull TextView tvAlarmTime,
      @NonNull TextView tvBatteryChartTip, @NonNull TextView tvBatteryLineChartTitle,
      @NonNull TextView tvBatteryMode, @NonNull TextView tvBatteryPower,
      @NonNull TextView tvLowPowerMax, @NonNull TextView tvLowPowerMin,
      @NonNull TextView tvLowPowerMode, @NonNull TextView tvPreViewNum,
      @NonNull TextView tvPreViewTime, @NonNull TextView tvSignalChartTip,
      @NonNull TextView tvSignalLineChartTitle, @NonNull TextView tvToday,
      @NonNull TextView tvWakeNum, @NonNull TextView tvWakeTime, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.PowerChart = PowerChart;
    this.clChart = clChart;
    this.llSelectType = llSelectType;
    this.llWake = llWake;
    this.seekbarLowPower = seekbarLowPower;
    this.signalChart = signalChart;
    this.tvAlarmNum = tvAlarmNum;
    this.tvAlarmTime = tvAlarmTime;
    this.tvBatteryChartTip = tvBatteryChartTip;
    this.tvBatteryLineChartTitle = tvBatteryLineChartTitle;
    this.tvBatteryMode = tvBatteryMode;
    this.tvBatteryPower = tvBatteryPower;
    this.tvLowPowerMax = tvLowPowerMax;
    this.tvLowPowerMin = tvLowPowerMin;
    this.tvLowPowerMode = tvLowPowerMode;
    this.tvPreViewNum = tvPreViewNum;
    this.tvPreViewTime = tvPreViewTime;
    this.tvSignalChartTip = tvSignalChartTip;
    this.tvSignalLineChartTitle = tvSignalLineChartTitle;
    this.tvToday = tvToday;
    this.tvWakeNum = tvWakeNum;
    this.tvWakeTime = tvWakeTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root is created detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; when attachToParent is true the root is added by addView
    // below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each step sets id before its lookup, so a break leaves the id of the view that failed.
    // Checks follow field order: with tvToday and tvWeek both missing, the break occurs at tvToday
    // and the message names it.
    missingId: {
      id = R.id.PowerChart;
      // findChildViewById looks only below rootView, so a matching id on the ScrollView root
      // itself is not found.
      LineChart PowerChart = ViewBindings.findChildViewById(rootView, id);
      if (PowerChart == null) {
        break missingId;
      }

      id = R.id.clChart;
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.llSelectType;
      LinearLayout llSelectType = ViewBindings.findChildViewById(rootView, id);
      if (llSelectType == null) {
        break missingId;
      }

      id = R.id.llWake;
      LinearLayout llWake = ViewBindings.findChildViewById(rootView, id);
      if (llWake == null) {
        break missingId;
      }

      id = R.id.seekbar_low_power;
      SeekBar seekbarLowPower = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLowPower == null) {
        break missingId;
      }

      id = R.id.signalChart;
      LineChart signalChart = ViewBindings.findChildViewById(rootView, id);
      if (signalChart == null) {
        break missingId;
      }

      id = R.id.tvAlarmNum;
      TextView tvAlarmNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmNum == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvBatteryChartTip;
      TextView tvBatteryChartTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryChartTip == null) {
        break missingId;
      }

      id = R.id.tvBatteryLineChartTitle;
      TextView tvBatteryLineChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLineChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_battery_mode;
      TextView tvBatteryMode = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryMode == null) {
        break missingId;
      }

      id = R.id.tv_battery_power;
      TextView tvBatteryPower = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPower == null) {
        break missingId;
      }

      id = R.id.tv_low_power_max;
      TextView tvLowPowerMax = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPowerMax == null) {
        break missingId;
      }

      id = R.id.tv_low_power_min;
      TextView tvLowPowerMin = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPowerMin == null) {
        break missingId;
      }

      id = R.id.tv_low_power_mode;
      TextView tvLowPowerMode = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPowerMode == null) {
        break missingId;
      }

      id = R.id.tvPreViewNum;
      TextView tvPreViewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPreViewNum == null) {
        break missingId;
      }

      id = R.id.tvPreViewTime;
      TextView tvPreViewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPreViewTime == null) {
        break missingId;
      }

      id = R.id.tvSignalChartTip;
      TextView tvSignalChartTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalChartTip == null) {
        break missingId;
      }

      id = R.id.tvSignalLineChartTitle;
      TextView tvSignalLineChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalLineChartTitle == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvWakeNum;
      TextView tvWakeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeNum == null) {
        break missingId;
      }

      id = R.id.tvWakeTime;
      TextView tvWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeTime == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only once all twenty-three lookups returned non-null; any view removed from the
      // layout or given a new id makes bind throw before this point.
      return new ActivityBatteryBinding((ScrollView) rootView, PowerChart, clChart, llSelectType,
          llWake, seekbarLowPower, signalChart, tvAlarmNum, tvAlarmTime, tvBatteryChartTip,
          tvBatteryLineChartTitle, tvBatteryMode, tvBatteryPower, tvLowPowerMax, tvLowPowerMin,
          tvLowPowerMode, tvPreViewNum, tvPreViewTime, tvSignalChartTip, tvSignalLineChartTitle,
          tvToday, tvWakeNum, tvWakeTime, tvWeek);
    }
    // getResourceName returns the package:type/entry form, e.g.
    // "com.cytaza.xingfenqinxuan:id/tvWeek" when tvWeek was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name rather than the raw int id, so the message shows
    // which id entry could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
