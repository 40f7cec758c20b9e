/*
 * Binds the views of the camera monitor layout to typed, final fields, so callers can reach each
 * child without calling findViewById themselves. A caller gets an instance in one of two ways:
 * inflate builds the layout and hands its root to bind, or bind is called directly on a view tree
 * that already exists. bind looks up each required id under the root in a fixed order and wraps
 * four included sub-layouts in their own binding classes. Only after every lookup succeeds does it
 * run the private constructor, which copies the results into fields. If any id is absent, no
 * instance is built and a NullPointerException names the first missing id.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.camera.view.DraggableView;
import com.wang.avi.AVLoadingIndicatorView;
import com.xm.ui.media.MultiWinLayout;
import com.xm.ui.widget.ptzview.PtzView;

/**
 * Class is used to bind views in {@link R.layout#activity_camera_monitor}.
 */
@SuppressWarnings("all")
public final class ActivityCameraMonitorBinding implements ViewBinding {
    /**
     * The layout root that was handed to bind, returned by getRoot. bind passes the same object as
     * layMulti, so rootView and layMulti always refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument
     * before calling here. The constructor itself does no checks and only assigns.
     */
    private ActivityCameraMonitorBinding(@NonNull ConstraintLayout rootView,
            @NonNull AVLoadingIndicatorView aviLoading, @NonNull Guideline guideline,
            @NonNull HorizontalScrollView hsvAiService,
            @NonNull IncludeToolsMotionTrackBinding includeMoveTrack,
            @NonNull IncludeToolsFavoriteLocationBinding includePreset,
            @NonNull IncludeToolsAcoustoOpticBinding includeSoundLightAlarm,
            @NonNull IncludeCameraMonitorToolboxBinding includeToolbox,
            @NonNull ImageView ivBattery, @NonNull ImageView ivBatteryCharge,
            @NonNull ImageView ivDefinition, @NonNull ImageView ivFocusAdd,
            @NonNull ImageView ivFocusSub, @NonNull ImageView ivFold,
            @NonNull ImageView ivIntercom, @NonNull ImageView ivMore,
            @NonNull ImageView ivRecord, @NonNull ImageView ivReplay,
            @NonNull ImageView ivReturn, @NonNull ImageView ivScreenshot,
            @NonNull ImageView ivSignal, @NonNull ImageView ivToggleScreen,
            @NonNull ImageView ivVideoRecord, @NonNull ImageView ivVolume,
            @NonNull FrameLayout layBattery, @NonNull ConstraintLayout layBottom,
            @NonNull LinearLayout layChangeFocus, @NonNull FrameLayout layCloudStorage,
            @NonNull FrameLayout layDeviceInfo, @NonNull FrameLayout layElderlyCare,
            @NonNull RelativeLayout layLoading, @NonNull ConstraintLayout layMulti,
            @NonNull LinearLayout layOffline, @NonNull ConstraintLayout layOther,
            @NonNull FrameLayout layOutdoorSecurity, @NonNull LinearLayout layPause,
            @NonNull DraggableView layPipPlay, @NonNull ConstraintLayout layPtz,
            @NonNull LinearLayout layRecharge, @NonNull ShapeLinearLayout layRecord,
            @NonNull LinearLayout layReplay, @NonNull LinearLayout laySignalBattery,
            @NonNull ShapeLinearLayout layTitle, @NonNull FrameLayout layTools,
            @NonNull ShapeLinearLayout layVideoOperate, @NonNull MultiWinLayout mwPipPlay,
            @NonNull MultiWinLayout mwPlay, @NonNull FrameLayout toolBox, @NonNull TextView tvAi,
            @NonNull TextView tvAlarmMessage, @NonNull TextView tvCloudStorage,
            @NonNull TextView tvCloudStorageDesc, @NonNull TextView tvElderlyCareDesc,
            @NonNull TextView tvHint, @NonNull TextView tvOffline,
            @NonNull TextView tvOfflineHelp, @NonNull TextView tvOfflineTime,
            @NonNull TextView tvOutdoorSecurityDesc, @NonNull TextView tvPlayback,
            @NonNull TextView tvRecharge, @NonNull TextView tvRecordTime,
            @NonNull TextView tvRefresh, @NonNull TextView tvTitle, @NonNull TextView tvToolBox,
            @NonNull View viewHorizontal, @NonNull PtzView viewPtz, @NonNull PtzView viewPtzLand) {
        // Plain assignments in parameter order. The argument order in bind must match this
        // signature exactly. Many neighbouring parameters share a type, such as sixteen ImageView
        // parameters and sixteen TextView parameters in a row, so a swapped pair would still
        // compile but would bind the wrong view.
        this.rootView = rootView;
        this.aviLoading = aviLoading;
        this.guideline = guideline;
        this.hsvAiService = hsvAiService;
        this.includeMoveTrack = includeMoveTrack;
        this.includePreset = includePreset;
        this.includeSoundLightAlarm = includeSoundLightAlarm;
        this.includeToolbox = includeToolbox;
        this.ivBattery = ivBattery;
        this.ivBatteryCharge = ivBatteryCharge;
        this.ivDefinition = ivDefinition;
        this.ivFocusAdd = ivFocusAdd;
        this.ivFocusSub = ivFocusSub;
        this.ivFold = ivFold;
        this.ivIntercom = ivIntercom;
        this.ivMore = ivMore;
        this.ivRecord = ivRecord;
        this.ivReplay = ivReplay;
        this.ivReturn = ivReturn;
        this.ivScreenshot = ivScreenshot;
        this.ivSignal = ivSignal;
        this.ivToggleScreen = ivToggleScreen;
        this.ivVideoRecord = ivVideoRecord;
        this.ivVolume = ivVolume;
        this.layBattery = layBattery;
        this.layBottom = layBottom;
        this.layChangeFocus = layChangeFocus;
        this.layCloudStorage = layCloudStorage;
        this.layDeviceInfo = layDeviceInfo;
        this.layElderlyCare = layElderlyCare;
        this.layLoading = layLoading;
        // Receives the same object as rootView, because bind passes the cast root for both the
        // first parameter and this one.
        this.layMulti = layMulti;
        this.layOffline = layOffline;
        this.layOther = layOther;
        this.layOutdoorSecurity = layOutdoorSecurity;
        this.layPause = layPause;
        this.layPipPlay = layPipPlay;
        this.layPtz = layPtz;
        this.layRecharge = layRecharge;
        this.layRecord = layRecord;
        this.layReplay = layReplay;
        this.laySignalBattery = laySignalBattery;
        this.layTitle = layTitle;
        this.layTools = layTools;
        this.layVideoOperate = layVideoOperate;
        this.mwPipPlay = mwPipPlay;
        this.mwPlay = mwPlay;
        this.toolBox = toolBox;
        this.tvAi = tvAi;
        this.tvAlarmMessage = tvAlarmMessage;
        this.tvCloudStorage = tvCloudStorage;
        this.tvCloudStorageDesc = tvCloudStorageDesc;
        this.tvElderlyCareDesc = tvElderlyCareDesc;
        this.tvHint = tvHint;
        this.tvOffline = tvOffline;
        this.tvOfflineHelp = tvOfflineHelp;
        this.tvOfflineTime = tvOfflineTime;
        this.tvOutdoorSecurityDesc = tvOutdoorSecurityDesc;
        this.tvPlayback = tvPlayback;
        this.tvRecharge = tvRecharge;
        this.tvRecordTime = tvRecordTime;
        this.tvRefresh = tvRefresh;
        this.tvTitle = tvTitle;
        this.tvToolBox = tvToolBox;
        this.viewHorizontal = viewHorizontal;
        this.viewPtz = viewPtz;
        this.viewPtzLand = viewPtzLand;
    }

    /**
     * Meets the ViewBinding contract but narrows the return type, so callers get the
     * ConstraintLayout without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Every public field below is final and non-null once construction finishes. Each holds the
     * view found under the id that matches its name, for example ivBattery for R.id.iv_battery, as
     * bind pairs them.
     */
    @NonNull
    public final AVLoadingIndicatorView aviLoading;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final HorizontalScrollView hsvAiService;

    /**
     * Holds a binding object, not a view. It wraps the view found under R.id.include_move_track,
     * and the included layout's children are reached through that binding's own fields. The other
     * three include fields work the same way.
     */
    @NonNull
    public final IncludeToolsMotionTrackBinding includeMoveTrack;

    @NonNull
    public final IncludeToolsFavoriteLocationBinding includePreset;

    @NonNull
    public final IncludeToolsAcoustoOpticBinding includeSoundLightAlarm;

    @NonNull
    public final IncludeCameraMonitorToolboxBinding includeToolbox;

    @NonNull
    public final ImageView ivBattery;

    @NonNull
    public final ImageView ivBatteryCharge;

    @NonNull
    public final ImageView ivDefinition;

    @NonNull
    public final ImageView ivFocusAdd;

    @NonNull
    public final ImageView ivFocusSub;

    @NonNull
    public final ImageView ivFold;

    @NonNull
    public final ImageView ivIntercom;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivRecord;

    @NonNull
    public final ImageView ivReplay;

    @NonNull
    public final ImageView ivReturn;

    @NonNull
    public final ImageView ivScreenshot;

    @NonNull
    public final ImageView ivSignal;

    @NonNull
    public final ImageView ivToggleScreen;

    @NonNull
    public final ImageView ivVideoRecord;

    @NonNull
    public final ImageView ivVolume;

    @NonNull
    public final FrameLayout layBattery;

    @NonNull
    public final ConstraintLayout layBottom;

    @NonNull
    public final LinearLayout layChangeFocus;

    @NonNull
    public final FrameLayout layCloudStorage;

    @NonNull
    public final FrameLayout layDeviceInfo;

    @NonNull
    public final FrameLayout layElderlyCare;

    @NonNull
    public final RelativeLayout layLoading;

    /**
     * Points at the layout root itself rather than at a found child, so layMulti and getRoot() are
     * the same reference.
     */
    @NonNull
    public final ConstraintLayout layMulti;

    @NonNull
    public final LinearLayout layOffline;

    @NonNull
    public final ConstraintLayout layOther;

    @NonNull
    public final FrameLayout layOutdoorSecurity;

    @NonNull
    public final LinearLayout layPause;

    @NonNull
    public final DraggableView layPipPlay;

    @NonNull
    public final ConstraintLayout layPtz;

    @NonNull
    public final LinearLayout layRecharge;

    @NonNull
    public final ShapeLinearLayout layRecord;

    @NonNull
    public final LinearLayout layReplay;

    @NonNull
    public final LinearLayout laySignalBattery;

    @NonNull
    public final ShapeLinearLayout layTitle;

    @NonNull
    public final FrameLayout layTools;

    @NonNull
    public final ShapeLinearLayout layVideoOperate;

    /**
     * mwPipPlay and mwPlay share the MultiWinLayout class but come from separate ids. bind
     * requires both, and finding one never satisfies the other.
     */
    @NonNull
    public final MultiWinLayout mwPipPlay;

    @NonNull
    public final MultiWinLayout mwPlay;

    @NonNull
    public final FrameLayout toolBox;

    @NonNull
    public final TextView tvAi;

    @NonNull
    public final TextView tvAlarmMessage;

    @NonNull
    public final TextView tvCloudStorage;

    @NonNull
    public final TextView tvCloudStorageDesc;

    @NonNull
    public final TextView tvElderlyCareDesc;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvOffline;

    @NonNull
    public final TextView tvOfflineHelp;

    @NonNull
    public final TextView tvOfflineTime;

    @NonNull
    public final TextView tvOutdoorSecurityDesc;

    @NonNull
    public final TextView tvPlayback;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvRecordTime;

    @NonNull
    public final TextView tvRefresh;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToolBox;

    @NonNull
    public final View viewHorizontal;

    /**
     * viewPtz and viewPtzLand are two distinct PtzView fields under the ids view_ptz and
     * view_ptz_land. Both must be present for bind to succeed.
     */
    @NonNull
    public final PtzView viewPtz;

    @NonNull
    public final PtzView viewPtzLand;

    /**
     * Inflates with no parent, so no container layout params are applied and nothing is attached.
     * Passing false keeps the null parent from ever reaching addView in the overload below.
     */
    @NonNull
    public static ActivityCameraMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds. Precondition: parent must be non-null whenever
     * attachToParent is true, because addView is called on it directly.
     */
    @NonNull
    public static ActivityCameraMonitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater returns the parent rather
        // than the inflated root, and bind needs the root. Passing parent still lets the root's
        // layout params be generated for that parent type.
        View root = inflater.inflate(R.layout.activity_camera_monitor, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs. If an id then turns out to be missing, the
            // exception is thrown after the view is already in the parent.
            parent.addView(root);
        }
        // Both inflate paths end here, so all validation lives in bind and is the same as for a
        // tree inflated elsewhere.
        return bind(root);
    }

    /**
     * Validates the tree and builds the binding. rootView must be a ConstraintLayout, since it is
     * cast both for layMulti and for the constructor's root argument. Any other root class throws
     * ClassCastException instead of the missing-id error.
     */
    @NonNull
    public static ActivityCameraMonitorBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which is reported below.
        int id;
        // The labeled block lets any lookup jump straight to the error path. Lookups run in field
        // order, so when several views are missing only the earliest is reported. For example, if
        // tv_hint and tv_title are both absent, the message names tv_hint, because tv_title's
        // lookup is never reached.
        missingId: {
            // id is set before each lookup, not after. A break then leaves id holding the id that
            // failed; setting it later would report the previous view instead.
            id = R.id.avi_loading;
            // findChildViewById searches the children below rootView, not rootView itself, and
            // returns null when no view carries the id. The result is cast to the declared class
            // at this assignment.
            AVLoadingIndicatorView aviLoading = ViewBindings.findChildViewById(rootView, id);
            if (aviLoading == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.hsv_ai_service;
            HorizontalScrollView hsvAiService = ViewBindings.findChildViewById(rootView, id);
            if (hsvAiService == null) {
                break missingId;
            }

            id = R.id.include_move_track;
            // Each include is fetched as a plain View because its field stores a binding object,
            // not the view. The view is null-checked here before it is wrapped.
            View includeMoveTrack = ViewBindings.findChildViewById(rootView, id);
            if (includeMoveTrack == null) {
                break missingId;
            }
            // The nested bind runs only after the null check. Nothing here catches its exceptions,
            // so any failure inside it passes out of this method unchanged. The constructor
            // receives the binding object, not the view.
            IncludeToolsMotionTrackBinding binding_includeMoveTrack = IncludeToolsMotionTrackBinding.bind(includeMoveTrack);

            id = R.id.include_preset;
            View includePreset = ViewBindings.findChildViewById(rootView, id);
            if (includePreset == null) {
                break missingId;
            }
            IncludeToolsFavoriteLocationBinding binding_includePreset = IncludeToolsFavoriteLocationBinding.bind(includePreset);

            id = R.id.include_sound_light_alarm;
            View includeSoundLightAlarm = ViewBindings.findChildViewById(rootView, id);
            if (includeSoundLightAlarm == null) {
                break missingId;
            }
            IncludeToolsAcoustoOpticBinding binding_includeSoundLightAlarm = IncludeToolsAcoustoOpticBinding.bind(includeSoundLightAlarm);

            id = R.id.include_toolbox;
            View includeToolbox = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbox == null) {
                break missingId;
            }
            IncludeCameraMonitorToolboxBinding binding_includeToolbox = IncludeCameraMonitorToolboxBinding.bind(includeToolbox);

            // From here each plain lookup repeats the same three steps: set id, find the view,
            // break on null. The steps differ only in the id and the class the result is assigned
            // to.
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

            id = R.id.iv_intercom;
            ImageView ivIntercom = ViewBindings.findChildViewById(rootView, id);
            if (ivIntercom == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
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

            id = R.id.iv_toggle_screen;
            ImageView ivToggleScreen = ViewBindings.findChildViewById(rootView, id);
            if (ivToggleScreen == null) {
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

            // The container lookups that begin here are assigned to FrameLayout, ConstraintLayout,
            // LinearLayout or RelativeLayout. The layout must use a compatible class under each
            // id, or the assignment throws ClassCastException before the null check.
            id = R.id.lay_battery;
            FrameLayout layBattery = ViewBindings.findChildViewById(rootView, id);
            if (layBattery == null) {
                break missingId;
            }

            id = R.id.lay_bottom;
            ConstraintLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            id = R.id.lay_change_focus;
            LinearLayout layChangeFocus = ViewBindings.findChildViewById(rootView, id);
            if (layChangeFocus == null) {
                break missingId;
            }

            id = R.id.lay_cloud_storage;
            FrameLayout layCloudStorage = ViewBindings.findChildViewById(rootView, id);
            if (layCloudStorage == null) {
                break missingId;
            }

            id = R.id.lay_device_info;
            FrameLayout layDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (layDeviceInfo == null) {
                break missingId;
            }

            id = R.id.lay_elderly_care;
            FrameLayout layElderlyCare = ViewBindings.findChildViewById(rootView, id);
            if (layElderlyCare == null) {
                break missingId;
            }

            id = R.id.lay_loading;
            RelativeLayout layLoading = ViewBindings.findChildViewById(rootView, id);
            if (layLoading == null) {
                break missingId;
            }

            // No lookup and no null check. layMulti is the root itself, cast to ConstraintLayout,
            // so it can never be the id named in the missing-view message, and id keeps its
            // previous value here.
            ConstraintLayout layMulti = (ConstraintLayout) rootView;

            id = R.id.lay_offline;
            LinearLayout layOffline = ViewBindings.findChildViewById(rootView, id);
            if (layOffline == null) {
                break missingId;
            }

            id = R.id.lay_other;
            ConstraintLayout layOther = ViewBindings.findChildViewById(rootView, id);
            if (layOther == null) {
                break missingId;
            }

            id = R.id.lay_outdoor_security;
            FrameLayout layOutdoorSecurity = ViewBindings.findChildViewById(rootView, id);
            if (layOutdoorSecurity == null) {
                break missingId;
            }

            id = R.id.lay_pause;
            LinearLayout layPause = ViewBindings.findChildViewById(rootView, id);
            if (layPause == null) {
                break missingId;
            }

            id = R.id.lay_pip_play;
            // DraggableView is an app class. As with every typed lookup, a view of another class
            // under lay_pip_play fails with ClassCastException at this assignment, not through the
            // missing-id path.
            DraggableView layPipPlay = ViewBindings.findChildViewById(rootView, id);
            if (layPipPlay == null) {
                break missingId;
            }

            id = R.id.lay_ptz;
            ConstraintLayout layPtz = ViewBindings.findChildViewById(rootView, id);
            if (layPtz == null) {
                break missingId;
            }

            id = R.id.lay_recharge;
            LinearLayout layRecharge = ViewBindings.findChildViewById(rootView, id);
            if (layRecharge == null) {
                break missingId;
            }

            id = R.id.lay_record;
            ShapeLinearLayout layRecord = ViewBindings.findChildViewById(rootView, id);
            if (layRecord == null) {
                break missingId;
            }

            id = R.id.lay_replay;
            LinearLayout layReplay = ViewBindings.findChildViewById(rootView, id);
            if (layReplay == null) {
                break missingId;
            }

            id = R.id.lay_signal_battery;
            LinearLayout laySignalBattery = ViewBindings.findChildViewById(rootView, id);
            if (laySignalBattery == null) {
                break missingId;
            }

            id = R.id.lay_title;
            ShapeLinearLayout layTitle = ViewBindings.findChildViewById(rootView, id);
            if (layTitle == null) {
                break missingId;
            }

            id = R.id.lay_tools;
            FrameLayout layTools = ViewBindings.findChildViewById(rootView, id);
            if (layTools == null) {
                break missingId;
            }

            id = R.id.lay_video_operate;
            ShapeLinearLayout layVideoOperate = ViewBindings.findChildViewById(rootView, id);
            if (layVideoOperate == null) {
                break missingId;
            }

            id = R.id.mw_pip_play;
            // mw_pip_play is checked before mw_play. If both are missing, the error names
            // mw_pip_play.
            MultiWinLayout mwPipPlay = ViewBindings.findChildViewById(rootView, id);
            if (mwPipPlay == null) {
                break missingId;
            }

            id = R.id.mw_play;
            MultiWinLayout mwPlay = ViewBindings.findChildViewById(rootView, id);
            if (mwPlay == null) {
                break missingId;
            }

            id = R.id.tool_box;
            FrameLayout toolBox = ViewBindings.findChildViewById(rootView, id);
            if (toolBox == null) {
                break missingId;
            }

            id = R.id.tv_ai;
            TextView tvAi = ViewBindings.findChildViewById(rootView, id);
            if (tvAi == null) {
                break missingId;
            }

            id = R.id.tv_alarm_message;
            TextView tvAlarmMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmMessage == null) {
                break missingId;
            }

            id = R.id.tv_cloud_storage;
            TextView tvCloudStorage = ViewBindings.findChildViewById(rootView, id);
            if (tvCloudStorage == null) {
                break missingId;
            }

            id = R.id.tv_cloud_storage_desc;
            TextView tvCloudStorageDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCloudStorageDesc == null) {
                break missingId;
            }

            id = R.id.tv_elderly_care_desc;
            TextView tvElderlyCareDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvElderlyCareDesc == null) {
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

            id = R.id.tv_outdoor_security_desc;
            TextView tvOutdoorSecurityDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvOutdoorSecurityDesc == null) {
                break missingId;
            }

            id = R.id.tv_playback;
            TextView tvPlayback = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayback == null) {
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_tool_box;
            TextView tvToolBox = ViewBindings.findChildViewById(rootView, id);
            if (tvToolBox == null) {
                break missingId;
            }

            id = R.id.view_horizontal;
            View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (viewHorizontal == null) {
                break missingId;
            }

            // view_ptz is checked first. A missing view_ptz_land is reported only when view_ptz
            // was found and every earlier lookup succeeded.
            id = R.id.view_ptz;
            PtzView viewPtz = ViewBindings.findChildViewById(rootView, id);
            if (viewPtz == null) {
                break missingId;
            }

            id = R.id.view_ptz_land;
            PtzView viewPtzLand = ViewBindings.findChildViewById(rootView, id);
            if (viewPtzLand == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so each argument is non-null. The root is
            // cast again for the first parameter while layMulti carries the same object, so two
            // constructor slots receive one view.
            return new ActivityCameraMonitorBinding((ConstraintLayout) rootView, aviLoading,
                    guideline, hsvAiService, binding_includeMoveTrack, binding_includePreset,
                    binding_includeSoundLightAlarm, binding_includeToolbox, ivBattery,
                    ivBatteryCharge, ivDefinition, ivFocusAdd, ivFocusSub, ivFold, ivIntercom,
                    ivMore, ivRecord, ivReplay, ivReturn, ivScreenshot, ivSignal, ivToggleScreen,
                    ivVideoRecord, ivVolume, layBattery, layBottom, layChangeFocus, layCloudStorage,
                    layDeviceInfo, layElderlyCare, layLoading, layMulti, layOffline, layOther,
                    layOutdoorSecurity, layPause, layPipPlay, layPtz, layRecharge, layRecord,
                    layReplay, laySignalBattery, layTitle, layTools, layVideoOperate, mwPipPlay,
                    mwPlay, toolBox, tvAi, tvAlarmMessage, tvCloudStorage, tvCloudStorageDesc,
                    tvElderlyCareDesc, tvHint, tvOffline, tvOfflineHelp, tvOfflineTime,
                    tvOutdoorSecurityDesc, tvPlayback, tvRecharge, tvRecordTime, tvRefresh, tvTitle,
                    tvToolBox, viewHorizontal, viewPtz, viewPtzLand);
        }
        // Reached only through a break, so id holds the value assigned just before the failing
        // lookup. getResourceName turns it into package:type/entry form; for a missing lay_pause
        // the text would be com.cytaza.xingfenqinxuan:id/lay_pause. It throws
        // Resources.NotFoundException if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException carrying the resource name. No partly built binding is
        // ever returned, so a caller either gets every field set or gets this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
