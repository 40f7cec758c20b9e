package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.camera.view.ListSelectItem;

/**
 * View binding for the basic settings layout. It holds the root RelativeLayout and its
 * required child views, and provides methods to inflate and bind them.
 */
public final class ActivityShiyunBasicSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * All bound views are non-null once construction succeeds, since bind refuses to build an
     * instance if any lookup fails.
     */
    @NonNull
    public final ImageButton imbSleep;

    @NonNull
    public final ImageButton imbTimeWatermark;

    @NonNull
    public final ImageButton imbVideoFlip;

    @NonNull
    public final ListSelectItem lsiAntiFlicker;

    @NonNull
    public final SeekBar seekbarVolume;

    @NonNull
    public final TextView tvRestart;

    @NonNull
    public final TextView tvVolume;

    /**
     * Constructor for creating an instance of the ActivityShiyunBasicSettingBinding class.
     * It initializes the widgets by pointing to their respective references in the provided layout.
     *
     * @param rootView RelativeLayout representing the root view of the ActivityShiyunBasicSetting layout.
     * @param imbSleep ImageButton used in the layout.
     * @param imbTimeWatermark ImageButton used in the layout.
     * @param imbVideoFlip ImageButton used in the layout.
     * @param lsiAntiFlicker ListSelectItem used in the layout.
     * @param seekbarVolume SeekBar used in the layout.
     * @param tvRestart TextView used in the layout.
     * @param tvVolume TextView used in the layout.
     */
    private ActivityShiyunBasicSettingBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton imbSleep, @NonNull ImageButton imbTimeWatermark,
            @NonNull ImageButton imbVideoFlip, @NonNull ListSelectItem lsiAntiFlicker,
            @NonNull SeekBar seekbarVolume, @NonNull TextView tvRestart,
            @NonNull TextView tvVolume) {
        this.rootView = rootView;
        this.imbSleep = imbSleep;
        this.imbTimeWatermark = imbTimeWatermark;
        this.imbVideoFlip = imbVideoFlip;
        this.lsiAntiFlicker = lsiAntiFlicker;
        this.seekbarVolume = seekbarVolume;
        this.tvRestart = tvRestart;
        this.tvVolume = tvVolume;
    }

    /**
     * This method returns the root view of the current class.
     *
     * @return The root view of the current class, represented by a RelativeLayout instance.
     */

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout for ActivityShiyunBasicSetting and returns a new instance of ActivityShiyunBasicSettingBinding.
     *
     * @param inflater The LayoutInflater instance used to inflate the layout.
     * @return A new ActivityShiyunBasicSettingBinding instance.
     */
    @NonNull
    public static ActivityShiyunBasicSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the ActivityShiyunBasicSetting layout into the provided parent ViewGroup.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The parent ViewGroup to attach the inflated layout.
     * @param attachToParent A boolean indicating whether the inflated layout should be attached to the parent.
     * @return A new instance of ActivityShiyunBasicSettingBinding.
     */
    @NonNull
    public static ActivityShiyunBasicSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left false here and done by hand below, so the root is always the inflated
        // layout itself.
        View root = inflater.inflate(R.layout.activity_shiyun_basic_setting, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws a NullPointerException, so
            // callers asking to attach must supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given view to an instance of ActivityShiyunBasicSettingBinding.
     * This method searches for the required views within the given view and initializes the ActivityShiyunBasicSettingBinding.
     * If any required view is missing, it throws a NullPointerException.
     *
     * @param rootView The root view to bind with ActivityShiyunBasicSettingBinding.
     * @return A new instance of ActivityShiyunBasicSettingBinding with all views bound.
     * @throws NullPointerException If any required view is missing.
     */
    @NonNull
    public static ActivityShiyunBasicSettingBinding bind(@NonNull View rootView) {
        // Views are looked up in a fixed order and the first missing one stops the search, so only
        // one missing id is ever reported.
        int id;
        // Each lookup sets id before searching, so when a break leaves this block, id names the
        // first required view that was not found.
        missingId: {
            id = R.id.imb_sleep;
            ImageButton imbSleep = ViewBindings.findChildViewById(rootView, id);
            if (imbSleep == null) {
                break missingId;
            }

            id = R.id.imb_time_watermark;
            ImageButton imbTimeWatermark = ViewBindings.findChildViewById(rootView, id);
            if (imbTimeWatermark == null) {
                break missingId;
            }

            id = R.id.imb_video_flip;
            ImageButton imbVideoFlip = ViewBindings.findChildViewById(rootView, id);
            if (imbVideoFlip == null) {
                break missingId;
            }

            id = R.id.lsi_anti_flicker;
            ListSelectItem lsiAntiFlicker = ViewBindings.findChildViewById(rootView, id);
            if (lsiAntiFlicker == null) {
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

            id = R.id.tv_volume;
            TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvVolume == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; binding a view of another
            // type throws ClassCastException.
            return new ActivityShiyunBasicSettingBinding((RelativeLayout) rootView, imbSleep,
                    imbTimeWatermark, imbVideoFlip, lsiAntiFlicker, seekbarVolume, tvRestart,
                    tvVolume);
        }
        // Reached only by a break; getResourceName turns the failing id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
