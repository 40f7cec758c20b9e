/*
 * Binds the views of the activity_camera_monitor_shiyun layout to typed, final fields so callers
 * can reach each child without their own findViewById calls. There are two ways in: the inflate
 * overloads build the view tree from the layout resource and pass its root to bind, while bind
 * also accepts a tree that has already been inflated. bind looks up each required child by id, in
 * a fixed order, and stops at the first one that is absent, throwing an exception that names that
 * id. Only once every lookup succeeds does bind call the private constructor, so any instance that
 * exists holds a non-null reference in every field.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.google.android.material.tabs.TabLayout;
import com.cytaza.xingfenqinxuan.R;
import com.xm.ui.widget.ptzview.PtzView;

/**
 * Meets the ViewBinding contract by exposing the top of the tree through getRoot. Each other
 * public field is one child of that tree, and none of them changes after construction.
 */
public final class ActivityCameraMonitorShiyunBinding implements ViewBinding {
  /**
   * Points to the same object as the public root field, because bind passes the cast rootView to
   * both parameters. It is private and is read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.guideline, which is the first lookup bind makes, so a missing guideline is
   * reported before any other missing view.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The only fields of type ImageButton are this one and imbUpDown. Their ids are imb_left_right
   * and imb_up_down.
   */
  @NonNull
  public final ImageButton imbLeftRight;

  @NonNull
  public final ImageButton imbUpDown;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBatteryCharge;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDefinition;

  @NonNull
  public final ImageView ivFocusAdd;

  @NonNull
  public final ImageView ivFocusSub;

  @NonNull
  public final ImageView ivFold;

  @NonNull
  public final ImageView ivFoldControl;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivIntercom;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivReplay;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final ImageView ivUnfold;

  @NonNull
  public final ImageView ivVideoRecord;

  @NonNull
  public final ImageView ivVolume;

  /**
   * Typed as LinearLayout, while layBattery just below is a FrameLayout. A view whose id matches
   * but whose class differs fails at the cast inside bind.
   */
  @NonNull
  public final LinearLayout landTitle;

  @NonNull
  public final FrameLayout layBattery;

  @NonNull
  public final LinearLayout layCamera;

  @NonNull
  public final LinearLayout layChangeFocus;

  @NonNull
  public final FrameLayout layControl;

  @NonNull
  public final FrameLayout layMulti;

  @NonNull
  public final FrameLayout layMultiMask;

  @NonNull
  public final LinearLayout layOffline;

  @NonNull
  public final LinearLayout layOperate;

  @NonNull
  public final LinearLayout layPause;

  @NonNull
  public final RelativeLayout layPlay;

  @NonNull
  public final LinearLayout layPort;

  @NonNull
  public final LinearLayout layRecharge;

  @NonNull
  public final LinearLayout layRecord;

  @NonNull
  public final LinearLayout layReplay;

  @NonNull
  public final LinearLayout laySleep;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final RelativeLayout layVideoOperate;

  /**
   * Holds the view found under R.id.multi. Unlike root, this ConstraintLayout comes from a search
   * of the children, not from the root itself.
   */
  @NonNull
  public final ConstraintLayout multi;

  /**
   * The first of three ScaleTextureView fields. Each one is paired with a RelativeLayout container
   * field, found under the id that adds _container to its own.
   */
  @NonNull
  public final ScaleTextureView rlPlay;

  @NonNull
  public final RelativeLayout rlPlayContainer;

  @NonNull
  public final ScaleTextureView rlPlaySmall;

  @NonNull
  public final ScaleTextureView rlPlaySmall2;

  @NonNull
  public final RelativeLayout rlPlaySmall2Container;

  @NonNull
  public final RelativeLayout rlPlaySmallContainer;

  /**
   * Holds the same instance as the private rootView, produced by casting the view passed to bind
   * rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDefinition;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvOfflineHelp;

  @NonNull
  public final TextView tvOfflineTime;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSleepHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWakeUp;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Filled by the final lookup in bind. If this field is set, every earlier lookup has already
   * succeeded.
   */
  @NonNull
  public final PtzView viewPtzLand;

  /**
   * Private, so bind is the only way to create an instance, and the null checks in bind are the
   * only thing backing the NonNull annotations. Many parameters share a type, which means
   * arguments passed in the wrong order still compile but bind the wrong views.
   */
  private ActivityCameraMonitorShiyunBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageButton imbLeftRight,
      @NonNull ImageButton imbUpDown, @NonNull ImageView ivBattery,
      @NonNull ImageView ivBatteryCharge, @NonNull ImageView ivClose,
      @NonNull ImageView ivDefinition, @NonNull ImageView ivFocusAdd,
      @NonNull ImageView ivFocusSub, @NonNull ImageView ivFold, @NonNull ImageView ivFoldControl,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivIntercom, @NonNull ImageView ivRecord,
      @NonNull ImageView ivReplay, @NonNull ImageView ivReturn, @NonNull ImageView ivRight,
      @NonNull ImageView ivScreenshot, @NonNull ImageView ivSignal, @NonNull ImageView ivUnfold,
      @NonNull ImageView ivVideoRecord, @NonNull ImageView ivVolume,
      @NonNull LinearLayout landTitle, @NonNull FrameLayout layBattery,
      @NonNull LinearLayout layCamera, @NonNull LinearLayout layChangeFocus,
      @NonNull FrameLayout layControl, @NonNull FrameLayout layMulti,
      @NonNull FrameLayout layMultiMask, @NonNull LinearLayout layOffline,
      @NonNull LinearLayout layOperate, @NonNull LinearLayout layPause,
      @NonNull RelativeLayout layPlay, @NonNull LinearLayout layPort,
      @NonNull LinearLayout layRecharge, @NonNull LinearLayout layRecord,
      @NonNull LinearLayout layReplay, @NonNull LinearLayout laySleep,
      @NonNull RelativeLayout layTitle, @NonNull RelativeLayout layVideoOperate,
      @NonNull ConstraintLayout multi, @NonNull ScaleTextureView rlPlay,
      @NonNull RelativeLayout rlPlayContainer, @NonNull ScaleTextureView rlPlaySmall,
      @NonNull ScaleTextureView rlPlaySmall2, @NonNull RelativeLayout rlPlaySmall2Container,
      @NonNull RelativeLayout rlPlaySmallContainer, @NonNull ConstraintLayout root,
      @NonNull TabLayout tabLayout, @NonNull TextView tvDefinition, @NonNull TextView tvFlow,
      @NonNull TextView tvHint, @NonNull TextView tvOffline, @NonNull TextView tvOfflineHelp,
      @NonNull TextView tvOfflineTime, @NonNull TextView tvRecharge,
      @NonNull TextView tvRecordTime, @NonNull TextView tvRefresh, @NonNull TextView tvSleepHint,
      @NonNull TextView tvTitle, @NonNull TextView tvWakeUp, @NonNull ViewPager2 viewPager,
      @NonNull PtzView viewPtzLand) {
    // Each argument is stored without any check. The constructor relies on bind having already
    // rejected null views.
    this.rootView = rootView;
    this.guideline = guideline;
    this.imbLeftRight = imbLeftRight;
    this.imbUpDown = imbUpDown;
    this.ivBattery = ivBattery;
    this.ivBatteryCharge = ivBatteryCharge;
    this.ivClose = ivClose;
    this.ivDefinition = ivDefinition;
    this.ivFocusAdd = ivFocusAdd;
    this.ivFocusSub = ivFocusSub;
    this.ivFold = ivFold;
    this.ivFoldControl = ivFoldControl;
    this.ivFullScreen = ivFullScreen;
    this.ivIntercom = ivIntercom;
    this.ivRecord = ivRecord;
    this.ivReplay = ivReplay;
    this.ivReturn = ivReturn;
    this.ivRight = ivRight;
    this.ivScreenshot = ivScreenshot;
    this.ivSignal = ivSignal;
    this.ivUnfold = ivUnfold;
    this.ivVideoRecord = ivVideoRecord;
    this.ivVolume = ivVolume;
    this.landTitle = landTitle;
    this.layBattery = layBattery;
    this.layCamera = layCamera;
    this.layChangeFocus = layChangeFocus;
    this.layControl = layControl;
    this.layMulti = layMulti;
    this.layMultiMask = layMultiMask;
    this.layOffline = layOffline;
    this.layOperate = layOperate;
    this.layPause = layPause;
    this.layPlay = layPlay;
    this.layPort = layPort;
    this.layRecharge = layRecharge;
    this.layRecord = layRecord;
    this.layReplay = layReplay;
    this.laySleep = laySleep;
    this.layTitle = layTitle;
    this.layVideoOperate = layVideoOperate;
    this.multi = multi;
    this.rlPlay = rlPlay;
    this.rlPlayContainer = rlPlayContainer;
    this.rlPlaySmall = rlPlaySmall;
    this.rlPlaySmall2 = rlPlaySmall2;
    this.rlPlaySmall2Container = rlPlaySmall2Container;
    this.rlPlaySmallContainer = rlPlaySmallContainer;
    this.root = root;
    this.tabLayout = tabLayout;
    this.tvDefinition = tvDefinition;
    this.tvFlow = tvFlow;
    this.tvHint = tvHint;
    this.tvOffline = tvOffline;
    this.tvOfflineHelp = tvOfflineHelp;
    this.tvOfflineTime = tvOfflineTime;
    this.tvRecharge = tvRecharge;
    this.tvRecordTime = tvRecordTime;
    this.tvRefresh = tvRefresh;
    this.tvSleepHint = tvSleepHint;
    this.tvTitle = tvTitle;
    this.tvWakeUp = tvWakeUp;
    this.viewPager = viewPager;
    this.viewPtzLand = viewPtzLand;
  }

  /**
   * Covariant override: it returns ConstraintLayout instead of View, so callers get the concrete
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraMonitorShiyunBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent means the LayoutInflater has no container to build layout params
    // for the inflated root. The params come only from whatever container the root is added to
    // later.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it with no
   * check first.
   */
  @NonNull
  public static ActivityCameraMonitorShiyunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent. bind
    // needs that root, and the optional attach is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_camera_monitor_shiyun, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. So when bind throws over a missing view, the inflated tree
      // is already a child of parent.
      parent.addView(root);
    }
    // The inflate paths add nothing else: all lookups and the failure on missing ids happen in
    // bind.
    return bind(root);
  }

  /**
   * rootView has to be the root of this layout, a ConstraintLayout, because it is cast to that
   * type without a check. Any other view type throws ClassCastException. Calling bind twice on the
   * same tree produces a second object that refers to the same views.
   */
  @NonNull
  public static ActivityCameraMonitorShiyunBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one aborts with its id.
    int id;
    // A break from this labeled block skips the return at its end and lands on the error path. The
    // local variable id still holds the id of the lookup that failed, which is how the exception
    // can name it.
    missingId: {
      // Each step writes the id into the shared variable before the lookup. That way the error
      // path always sees the id that failed, not the previous one.
      id = R.id.guideline;
      // findChildViewById returns null when no view under rootView carries the id. If a view is
      // found but has a different class, the cast implied by the assignment throws
      // ClassCastException here instead of breaking out.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        // If this check fails, no other view is searched for. The error reports only the first
        // missing id in lookup order, even when several are absent.
        break missingId;
      }

      id = R.id.imb_left_right;
      ImageButton imbLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (imbLeftRight == null) {
        break missingId;
      }

      id = R.id.imb_up_down;
      ImageButton imbUpDown = ViewBindings.findChildViewById(rootView, id);
      if (imbUpDown == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_battery_charge;
      ImageView ivBatteryCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryCharge == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_definition;
      ImageView ivDefinition = ViewBindings.findChildViewById(rootView, id);
      if (ivDefinition == null) {
        break missingId;
      }

      id = R.id.iv_focus_add;
      ImageView ivFocusAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFocusAdd == null) {
        break missingId;
      }

      id = R.id.iv_focus_sub;
      ImageView ivFocusSub = ViewBindings.findChildViewById(rootView, id);
      if (ivFocusSub == null) {
        break missingId;
      }

      id = R.id.iv_fold;
      ImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.iv_fold_control;
      ImageView ivFoldControl = ViewBindings.findChildViewById(rootView, id);
      if (ivFoldControl == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_intercom;
      ImageView ivIntercom = ViewBindings.findChildViewById(rootView, id);
      if (ivIntercom == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_replay;
      ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_screenshot;
      ImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.iv_signal;
      ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.iv_unfold;
      ImageView ivUnfold = ViewBindings.findChildViewById(rootView, id);
      if (ivUnfold == null) {
        break missingId;
      }

      id = R.id.iv_video_record;
      ImageView ivVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRecord == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      // This lookup and the ones after it follow the same order as the constructor parameters.
      // Keeping both orders in step makes it easier to check the argument list at the return.
      id = R.id.land_title;
      LinearLayout landTitle = ViewBindings.findChildViewById(rootView, id);
      if (landTitle == null) {
        break missingId;
      }

      id = R.id.lay_battery;
      FrameLayout layBattery = ViewBindings.findChildViewById(rootView, id);
      if (layBattery == null) {
        break missingId;
      }

      id = R.id.lay_camera;
      LinearLayout layCamera = ViewBindings.findChildViewById(rootView, id);
      if (layCamera == null) {
        break missingId;
      }

      id = R.id.lay_change_focus;
      LinearLayout layChangeFocus = ViewBindings.findChildViewById(rootView, id);
      if (layChangeFocus == null) {
        break missingId;
      }

      id = R.id.lay_control;
      FrameLayout layControl = ViewBindings.findChildViewById(rootView, id);
      if (layControl == null) {
        break missingId;
      }

      // Worked example: when the tree has no lay_multi, id is set here, the lookup returns null,
      // and the break skips every later lookup. The error path then throws with "Missing required
      // view with ID: " followed by the full resource name for lay_multi, such as
      // "<package>:id/lay_multi".
      id = R.id.lay_multi;
      FrameLayout layMulti = ViewBindings.findChildViewById(rootView, id);
      if (layMulti == null) {
        break missingId;
      }

      id = R.id.lay_multi_mask;
      FrameLayout layMultiMask = ViewBindings.findChildViewById(rootView, id);
      if (layMultiMask == null) {
        break missingId;
      }

      id = R.id.lay_offline;
      LinearLayout layOffline = ViewBindings.findChildViewById(rootView, id);
      if (layOffline == null) {
        break missingId;
      }

      id = R.id.lay_operate;
      LinearLayout layOperate = ViewBindings.findChildViewById(rootView, id);
      if (layOperate == null) {
        break missingId;
      }

      id = R.id.lay_pause;
      LinearLayout layPause = ViewBindings.findChildViewById(rootView, id);
      if (layPause == null) {
        break missingId;
      }

      id = R.id.lay_play;
      RelativeLayout layPlay = ViewBindings.findChildViewById(rootView, id);
      if (layPlay == null) {
        break missingId;
      }

      id = R.id.lay_port;
      LinearLayout layPort = ViewBindings.findChildViewById(rootView, id);
      if (layPort == null) {
        break missingId;
      }

      id = R.id.lay_recharge;
      LinearLayout layRecharge = ViewBindings.findChildViewById(rootView, id);
      if (layRecharge == null) {
        break missingId;
      }

      id = R.id.lay_record;
      LinearLayout layRecord = ViewBindings.findChildViewById(rootView, id);
      if (layRecord == null) {
        break missingId;
      }

      id = R.id.lay_replay;
      LinearLayout layReplay = ViewBindings.findChildViewById(rootView, id);
      if (layReplay == null) {
        break missingId;
      }

      id = R.id.lay_sleep;
      LinearLayout laySleep = ViewBindings.findChildViewById(rootView, id);
      if (laySleep == null) {
        break missingId;
      }

      id = R.id.lay_title;
      RelativeLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_video_operate;
      RelativeLayout layVideoOperate = ViewBindings.findChildViewById(rootView, id);
      if (layVideoOperate == null) {
        break missingId;
      }

      id = R.id.multi;
      ConstraintLayout multi = ViewBindings.findChildViewById(rootView, id);
      if (multi == null) {
        break missingId;
      }

      // This is the first of the three ScaleTextureView lookups. The small views and their
      // containers are looked up after it.
      id = R.id.rl_play;
      ScaleTextureView rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rl_play_container;
      RelativeLayout rlPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayContainer == null) {
        break missingId;
      }

      id = R.id.rl_play_small;
      ScaleTextureView rlPlaySmall = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaySmall == null) {
        break missingId;
      }

      id = R.id.rl_play_small_2;
      ScaleTextureView rlPlaySmall2 = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaySmall2 == null) {
        break missingId;
      }

      id = R.id.rl_play_small_2_container;
      RelativeLayout rlPlaySmall2Container = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaySmall2Container == null) {
        break missingId;
      }

      id = R.id.rl_play_small_container;
      RelativeLayout rlPlaySmallContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaySmallContainer == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so it sits between the checks with no
      // break. The cast throws when rootView is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // tabLayout and viewPager are separate lookups. Nothing in this class connects them to each
      // other.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_definition;
      TextView tvDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinition == null) {
        break missingId;
      }

      id = R.id.tv_flow;
      TextView tvFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_offline_help;
      TextView tvOfflineHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineHelp == null) {
        break missingId;
      }

      id = R.id.tv_offline_time;
      TextView tvOfflineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTime == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_sleep_hint;
      TextView tvSleepHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The text views are looked up in the same order as their fields, so a layout that lacks
      // several of them reports the earliest one listed.
      id = R.id.tv_wake_up;
      TextView tvWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeUp == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is the last required view. Getting past this check means every local is non-null, and
      // the constructor can be called.
      id = R.id.view_ptz_land;
      PtzView viewPtzLand = ViewBindings.findChildViewById(rootView, id);
      if (viewPtzLand == null) {
        break missingId;
      }

      // rootView is cast again for the private root parameter, so rootView and root end up as the
      // same object. The arguments are positional, and any reordering must match the constructor
      // exactly.
      return new ActivityCameraMonitorShiyunBinding((ConstraintLayout) rootView, guideline,
          imbLeftRight, imbUpDown, ivBattery, ivBatteryCharge, ivClose, ivDefinition, ivFocusAdd,
          ivFocusSub, ivFold, ivFoldControl, ivFullScreen, ivIntercom, ivRecord, ivReplay, ivReturn,
          ivRight, ivScreenshot, ivSignal, ivUnfold, ivVideoRecord, ivVolume, landTitle, layBattery,
          layCamera, layChangeFocus, layControl, layMulti, layMultiMask, layOffline, layOperate,
          layPause, layPlay, layPort, layRecharge, layRecord, layReplay, laySleep, layTitle,
          layVideoOperate, multi, rlPlay, rlPlayContainer, rlPlaySmall, rlPlaySmall2,
          rlPlaySmall2Container, rlPlaySmallContainer, root, tabLayout, tvDefinition, tvFlow, tvHint,
          tvOffline, tvOfflineHelp, tvOfflineTime, tvRecharge, tvRecordTime, tvRefresh, tvSleepHint,
          tvTitle, tvWakeUp, viewPager, viewPtzLand);
    }
    // getResourceName turns the numeric id into its full package:type/name form, which makes the
    // message readable. It runs only when a break has left the block.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see the same exception type they would get from
    // using a null view, with a message that says which id was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
