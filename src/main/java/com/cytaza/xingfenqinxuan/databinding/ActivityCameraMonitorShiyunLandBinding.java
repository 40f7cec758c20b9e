/*
 * Maps the views of the activity_camera_monitor_shiyun_land layout onto typed, final fields, so
 * callers can reach each control without their own id lookups. Control runs from inflate to bind
 * to the private constructor. inflate builds the view tree from the layout resource. bind looks up
 * every required id beneath the root in a fixed order, and the constructor only stores what bind
 * found. No instance is ever built with a missing view, because the first absent id makes bind
 * throw instead. The root view is held twice: as rootView, which getRoot returns, and as the
 * public root field.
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
 * Every field is final and set once in the constructor, so an instance always points at the views
 * of a single inflated tree. Inflating the layout again needs a fresh bind to get a matching
 * instance.
 */
public final class ActivityCameraMonitorShiyunLandBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to ConstraintLayout in bind. getRoot returns it, and it is
   * the same object as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field is marked NonNull because bind throws rather than construct an instance when
   * any lookup comes back null.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * imbLeftRight and imbUpDown are the only ImageButton fields. The views under imb_left_right and
   * imb_up_down must be ImageButton or a subclass, or the typed lookup in bind fails.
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
  public final ImageView ivDefinitionLand;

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
  public final ImageView ivFullScreenLand;

  @NonNull
  public final ImageView ivIntercom;

  @NonNull
  public final ImageView ivIntercomLand;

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
  public final ImageView ivScreenshotLand;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final ImageView ivUnfold;

  @NonNull
  public final ImageView ivVideoRecord;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final ImageView ivVolumeLand;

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
  public final LinearLayout layPause;

  @NonNull
  public final LinearLayout layPlay;

  @NonNull
  public final LinearLayout layPort;

  @NonNull
  public final LinearLayout layRecharge;

  @NonNull
  public final LinearLayout layRecord;

  @NonNull
  public final LinearLayout layReplay;

  /**
   * There are two title containers with different types: layTitle must be a RelativeLayout and
   * landTitle a LinearLayout. If either view's class in the layout no longer matches its field,
   * bind fails.
   */
  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final LinearLayout layVideoOperate;

  @NonNull
  public final LinearLayout layVideoOperateLand;

  /**
   * Found by the id R.id.multi below the root, so it is a different view from root, which is the
   * top-level view itself.
   */
  @NonNull
  public final ConstraintLayout multi;

  /**
   * The view under R.id.rl_play must be a ScaleTextureView or a subclass. The cast happens when
   * bind assigns the lookup result, so any other class fails with ClassCastException rather than
   * the missing-view exception.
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
   * Same reference as rootView, obtained in bind by a cast rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Every view found under a tv_ id is a TextView except tv_video_record_land, which is typed
   * differently below.
   */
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
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as ImageView, so the view under R.id.tv_video_record_land must be an ImageView or a
   * subclass, whatever its name prefix suggests.
   */
  @NonNull
  public final ImageView tvVideoRecordLand;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final PtzView viewPtzLand;

  /**
   * Private, so bind is the only way to build an instance. The parameter order matches the field
   * declaration order, and bind passes its arguments in that same order. Adding or removing a view
   * therefore means editing the field, this parameter list, the assignment and the bind call
   * together.
   */
  private ActivityCameraMonitorShiyunLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageButton imbLeftRight,
      @NonNull ImageButton imbUpDown, @NonNull ImageView ivBattery,
      @NonNull ImageView ivBatteryCharge, @NonNull ImageView ivClose, @NonNull ImageView ivDefinition,
      @NonNull ImageView ivDefinitionLand, @NonNull ImageView ivFocusAdd,
      @NonNull ImageView ivFocusSub, @NonNull ImageView ivFold, @NonNull ImageView ivFoldControl,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivFullScreenLand,
      @NonNull ImageView ivIntercom, @NonNull ImageView ivIntercomLand, @NonNull ImageView ivRecord,
      @NonNull ImageView ivReplay, @NonNull ImageView ivReturn, @NonNull ImageView ivRight,
      @NonNull ImageView ivScreenshot, @NonNull ImageView ivScreenshotLand,
      @NonNull ImageView ivSignal, @NonNull ImageView ivUnfold, @NonNull ImageView ivVideoRecord,
      @NonNull ImageView ivVolume, @NonNull ImageView ivVolumeLand, @NonNull LinearLayout landTitle,
      @NonNull FrameLayout layBattery, @NonNull LinearLayout layCamera,
      @NonNull LinearLayout layChangeFocus, @NonNull FrameLayout layControl,
      @NonNull FrameLayout layMulti, @NonNull FrameLayout layMultiMask,
      @NonNull LinearLayout layOffline, @NonNull LinearLayout layPause,
      @NonNull LinearLayout layPlay, @NonNull LinearLayout layPort,
      @NonNull LinearLayout layRecharge, @NonNull LinearLayout layRecord,
      @NonNull LinearLayout layReplay, @NonNull RelativeLayout layTitle,
      @NonNull LinearLayout layVideoOperate, @NonNull LinearLayout layVideoOperateLand,
      @NonNull ConstraintLayout multi, @NonNull ScaleTextureView rlPlay,
      @NonNull RelativeLayout rlPlayContainer, @NonNull ScaleTextureView rlPlaySmall,
      @NonNull ScaleTextureView rlPlaySmall2,
      @NonNull RelativeLayout rlPlaySmall2Container,
      @NonNull RelativeLayout rlPlaySmallContainer, @NonNull ConstraintLayout root,
      @NonNull TabLayout tabLayout, @NonNull TextView tvFlow, @NonNull TextView tvHint,
      @NonNull TextView tvOffline, @NonNull TextView tvOfflineHelp,
      @NonNull TextView tvOfflineTime, @NonNull TextView tvRecharge,
      @NonNull TextView tvRecordTime, @NonNull TextView tvRefresh, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull ImageView tvVideoRecordLand,
      @NonNull ViewPager2 viewPager, @NonNull PtzView viewPtzLand) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from the lookups in
    // bind.
    this.rootView = rootView;
    this.guideline = guideline;
    this.imbLeftRight = imbLeftRight;
    this.imbUpDown = imbUpDown;
    this.ivBattery = ivBattery;
    this.ivBatteryCharge = ivBatteryCharge;
    this.ivClose = ivClose;
    this.ivDefinition = ivDefinition;
    this.ivDefinitionLand = ivDefinitionLand;
    this.ivFocusAdd = ivFocusAdd;
    this.ivFocusSub = ivFocusSub;
    this.ivFold = ivFold;
    this.ivFoldControl = ivFoldControl;
    this.ivFullScreen = ivFullScreen;
    this.ivFullScreenLand = ivFullScreenLand;
    this.ivIntercom = ivIntercom;
    this.ivIntercomLand = ivIntercomLand;
    this.ivRecord = ivRecord;
    this.ivReplay = ivReplay;
    this.ivReturn = ivReturn;
    this.ivRight = ivRight;
    this.ivScreenshot = ivScreenshot;
    this.ivScreenshotLand = ivScreenshotLand;
    this.ivSignal = ivSignal;
    this.ivUnfold = ivUnfold;
    this.ivVideoRecord = ivVideoRecord;
    this.ivVolume = ivVolume;
    this.ivVolumeLand = ivVolumeLand;
    this.landTitle = landTitle;
    this.layBattery = layBattery;
    this.layCamera = layCamera;
    this.layChangeFocus = layChangeFocus;
    this.layControl = layControl;
    this.layMulti = layMulti;
    this.layMultiMask = layMultiMask;
    this.layOffline = layOffline;
    this.layPause = layPause;
    this.layPlay = layPlay;
    this.layPort = layPort;
    this.layRecharge = layRecharge;
    this.layRecord = layRecord;
    this.layReplay = layReplay;
    this.layTitle = layTitle;
    this.layVideoOperate = layVideoOperate;
    this.layVideoOperateLand = layVideoOperateLand;
    this.multi = multi;
    this.rlPlay = rlPlay;
    this.rlPlayContainer = rlPlayContainer;
    this.rlPlaySmall = rlPlaySmall;
    this.rlPlaySmall2 = rlPlaySmall2;
    this.rlPlaySmall2Container = rlPlaySmall2Container;
    this.rlPlaySmallContainer = rlPlaySmallContainer;
    this.root = root;
    this.tabLayout = tabLayout;
    this.tvFlow = tvFlow;
    this.tvHint = tvHint;
    this.tvOffline = tvOffline;
    this.tvOfflineHelp = tvOfflineHelp;
    this.tvOfflineTime = tvOfflineTime;
    this.tvRecharge = tvRecharge;
    this.tvRecordTime = tvRecordTime;
    this.tvRefresh = tvRefresh;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvVideoRecordLand = tvVideoRecordLand;
    this.viewPager = viewPager;
    this.viewPtzLand = viewPtzLand;
  }

  /**
   * Satisfies ViewBinding by returning the top-level inflated view, which is never null once an
   * instance exists.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityCameraMonitorShiyunLandBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly at
   * the addView call. When attachToParent is false, a null parent is accepted.
   */
  @NonNull
  public static ActivityCameraMonitorShiyunLandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. LayoutInflater then returns
    // the layout's own root instead of parent, and bind needs that root. Passing parent still lets
    // the root's layout parameters be built for that parent's type.
    View root = inflater.inflate(R.layout.activity_camera_monitor_shiyun_land, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing, the tree is already
      // inside parent when bind throws.
      parent.addView(root);
    }
    // bind receives the inflated layout root, never parent, so its lookups run beneath the
    // layout's own top-level view.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout. rootView must be a ConstraintLayout and
   * must contain every required id beneath it.
   */
  @NonNull
  public static ActivityCameraMonitorShiyunLandBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the break leaves it set to that
    // id, and the code after the block turns it into the error message.
    int id;
    // A labeled block used as a forward jump. Any break skips the return and lands on the throw,
    // so the method either returns a complete binding or throws, and never returns null.
    missingId: {
      id = R.id.guideline;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches. Its generic result is cast at
      // this assignment, so a view of another class fails here with ClassCastException.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      // Checks run in field order and stop at the first miss. For example, if both iv_close and
      // iv_signal are absent, id ends as R.id.iv_close and only iv_close is named in the message.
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

      id = R.id.iv_definition_land;
      ImageView ivDefinitionLand = ViewBindings.findChildViewById(rootView, id);
      if (ivDefinitionLand == null) {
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

      id = R.id.iv_full_screen_land;
      ImageView ivFullScreenLand = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreenLand == null) {
        break missingId;
      }

      id = R.id.iv_intercom;
      ImageView ivIntercom = ViewBindings.findChildViewById(rootView, id);
      if (ivIntercom == null) {
        break missingId;
      }

      id = R.id.iv_intercom_land;
      ImageView ivIntercomLand = ViewBindings.findChildViewById(rootView, id);
      if (ivIntercomLand == null) {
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

      id = R.id.iv_screenshot_land;
      ImageView ivScreenshotLand = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshotLand == null) {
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

      id = R.id.iv_volume_land;
      ImageView ivVolumeLand = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeLand == null) {
        break missingId;
      }

      // Containers are looked up by id like any other view. Finding one does not check which
      // children sit inside it, since each child is found on its own starting from rootView.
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

      id = R.id.lay_pause;
      LinearLayout layPause = ViewBindings.findChildViewById(rootView, id);
      if (layPause == null) {
        break missingId;
      }

      id = R.id.lay_play;
      LinearLayout layPlay = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.lay_title;
      RelativeLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_video_operate;
      LinearLayout layVideoOperate = ViewBindings.findChildViewById(rootView, id);
      if (layVideoOperate == null) {
        break missingId;
      }

      id = R.id.lay_video_operate_land;
      LinearLayout layVideoOperateLand = ViewBindings.findChildViewById(rootView, id);
      if (layVideoOperateLand == null) {
        break missingId;
      }

      id = R.id.multi;
      ConstraintLayout multi = ViewBindings.findChildViewById(rootView, id);
      if (multi == null) {
        break missingId;
      }

      // The three ScaleTextureView lookups and their RelativeLayout containers are found
      // separately. Nothing here ties a texture view to the container with the similar name.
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

      // The root comes from a cast, not a lookup, because findChildViewById does not test rootView
      // itself. If rootView is not a ConstraintLayout, this throws ClassCastException at once,
      // before the remaining ids are checked. That error then takes precedence over any later
      // missing id.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      // Found as an independent view. bind does not link it to viewPager or set up any tabs; any
      // such wiring is left to the caller.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_record_land;
      ImageView tvVideoRecordLand = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoRecordLand == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The last lookup. Once it succeeds, every required id has been found and the constructor
      // runs.
      id = R.id.view_ptz_land;
      PtzView viewPtzLand = ViewBindings.findChildViewById(rootView, id);
      if (viewPtzLand == null) {
        break missingId;
      }

      // The cast here yields the same object as the root local, so the private rootView and the
      // public root field hold one reference.
      return new ActivityCameraMonitorShiyunLandBinding((ConstraintLayout) rootView, guideline,
          imbLeftRight, imbUpDown, ivBattery, ivBatteryCharge, ivClose, ivDefinition,
          ivDefinitionLand, ivFocusAdd, ivFocusSub, ivFold, ivFoldControl, ivFullScreen,
          ivFullScreenLand, ivIntercom, ivIntercomLand, ivRecord, ivReplay, ivReturn, ivRight,
          ivScreenshot, ivScreenshotLand, ivSignal, ivUnfold, ivVideoRecord, ivVolume,
          ivVolumeLand, landTitle, layBattery, layCamera, layChangeFocus, layControl, layMulti,
          layMultiMask, layOffline, layPause, layPlay, layPort, layRecharge, layRecord, layReplay,
          layTitle, layVideoOperate, layVideoOperateLand, multi, rlPlay, rlPlayContainer, rlPlaySmall,
          rlPlaySmall2, rlPlaySmall2Container, rlPlaySmallContainer, root, tabLayout, tvFlow,
          tvHint, tvOffline, tvOfflineHelp, tvOfflineTime, tvRecharge, tvRecordTime, tvRefresh,
          tvRight, tvTitle, tvVideoRecordLand, viewPager, viewPtzLand);
    }
    // Reached only through a break. getResourceName turns the stored id into package:type/entry
    // form, so a missing iv_close gives a name ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying that resource name. The local String named missingId
    // shares its name with the block label, which Java allows because labels live in their own
    // namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
