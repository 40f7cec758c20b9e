/*
 * Binds the intelligent-detection settings layout, a ScrollView root holding four ImageButtons and
 * four ListSelectItem rows, into one object of final typed references. Callers can inflate the
 * layout through the inflate overloads or pass an already inflated view to bind. Both routes end
 * in bind, which looks up each child by id in a fixed order and only then calls the private
 * constructor. The references never change once built, and no other state is kept.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.camera.view.ListSelectItem;

public final class ActivityShiyunIntelligentDetectionBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, returned by getRoot. bind fills it by casting the view it
     * receives, so the layout's top element must be a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageButton imbMotionDetect;

    @NonNull
    public final ImageButton imbMotionTrack;

    @NonNull
    public final ImageButton imbPersonDetect;

    @NonNull
    public final ImageButton imbSoundLightAlerts;

    @NonNull
    public final ListSelectItem lsiAlertsInterval;

    @NonNull
    public final ListSelectItem lsiMotionDetectSensitivity;

    @NonNull
    public final ListSelectItem lsiPersonDetectSensitivity;

    @NonNull
    public final ListSelectItem lsiSoundLightAlertsMode;

    /**
     * Private, so every instance comes from bind, which has already checked each argument against
     * null; the constructor itself only stores them.
     */
    private ActivityShiyunIntelligentDetectionBinding(@NonNull ScrollView rootView,
            @NonNull ImageButton imbMotionDetect, @NonNull ImageButton imbMotionTrack,
            @NonNull ImageButton imbPersonDetect, @NonNull ImageButton imbSoundLightAlerts,
            @NonNull ListSelectItem lsiAlertsInterval,
            @NonNull ListSelectItem lsiMotionDetectSensitivity,
            @NonNull ListSelectItem lsiPersonDetectSensitivity,
            @NonNull ListSelectItem lsiSoundLightAlertsMode) {
        this.rootView = rootView;
        this.imbMotionDetect = imbMotionDetect;
        this.imbMotionTrack = imbMotionTrack;
        this.imbPersonDetect = imbPersonDetect;
        this.imbSoundLightAlerts = imbSoundLightAlerts;
        this.lsiAlertsInterval = lsiAlertsInterval;
        this.lsiMotionDetectSensitivity = lsiMotionDetectSensitivity;
        this.lsiPersonDetectSensitivity = lsiPersonDetectSensitivity;
        this.lsiSoundLightAlertsMode = lsiSoundLightAlertsMode;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShiyunIntelligentDetectionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is not added to any view
        // group and the caller must place it, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShiyunIntelligentDetectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, but attach is
        // false so the call returns the layout's own ScrollView rather than the parent. Adding it
        // by hand afterwards keeps bind working on the ScrollView. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.activity_shiyun_intelligent_detection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShiyunIntelligentDetectionBinding bind(@NonNull View rootView) {
        // Written before each lookup so that, after a break, it still holds the id that failed.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and landing on
        // the throw below. Checks run in field order, so only the first missing view is reported
        // even if several are absent.
        missingId: {
            id = R.id.imb_motion_detect;
            ImageButton imbMotionDetect = ViewBindings.findChildViewById(rootView, id);
            if (imbMotionDetect == null) {
                break missingId;
            }

            id = R.id.imb_motion_track;
            ImageButton imbMotionTrack = ViewBindings.findChildViewById(rootView, id);
            if (imbMotionTrack == null) {
                break missingId;
            }

            id = R.id.imb_person_detect;
            ImageButton imbPersonDetect = ViewBindings.findChildViewById(rootView, id);
            if (imbPersonDetect == null) {
                break missingId;
            }

            id = R.id.imb_sound_light_alerts;
            ImageButton imbSoundLightAlerts = ViewBindings.findChildViewById(rootView, id);
            if (imbSoundLightAlerts == null) {
                break missingId;
            }

            id = R.id.lsi_alerts_interval;
            ListSelectItem lsiAlertsInterval = ViewBindings.findChildViewById(rootView, id);
            if (lsiAlertsInterval == null) {
                break missingId;
            }

            id = R.id.lsi_motion_detect_sensitivity;
            ListSelectItem lsiMotionDetectSensitivity = ViewBindings.findChildViewById(rootView, id);
            if (lsiMotionDetectSensitivity == null) {
                break missingId;
            }

            id = R.id.lsi_person_detect_sensitivity;
            ListSelectItem lsiPersonDetectSensitivity = ViewBindings.findChildViewById(rootView, id);
            if (lsiPersonDetectSensitivity == null) {
                break missingId;
            }

            id = R.id.lsi_sound_light_alerts_mode;
            ListSelectItem lsiSoundLightAlertsMode = ViewBindings.findChildViewById(rootView, id);
            if (lsiSoundLightAlertsMode == null) {
                break missingId;
            }

            return new ActivityShiyunIntelligentDetectionBinding((ScrollView) rootView,
                    imbMotionDetect, imbMotionTrack, imbPersonDetect, imbSoundLightAlerts,
                    lsiAlertsInterval, lsiMotionDetectSensitivity, lsiPersonDetectSensitivity,
                    lsiSoundLightAlertsMode);
        }
        // getResourceName turns the numeric id into its package:type/name form, so a missing
        // lsi_alerts_interval gives a message ending in id/lsi_alerts_interval.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
