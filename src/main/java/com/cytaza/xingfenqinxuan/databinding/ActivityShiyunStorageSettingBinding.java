package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.camera.view.ListSelectItem;

/**
 * View binding for the "activity_shiyun_storage_setting" layout. It holds the root
 * RelativeLayout and its three required child views: a ListSelectItem and two TextView instances.
 */
public final class ActivityShiyunStorageSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListSelectItem lsiSdcardStorageMode;

    @NonNull
    public final TextView tvFormatting;

    @NonNull
    public final TextView tvSdcardStatus;

    /**
     * Constructor for ActivityShiyunStorageSettingBinding class.
     *
     * @param rootView The root view of the layout, a RelativeLayout.
     * @param lsiSdcardStorageMode ListSelectItem view representing the storage mode in SD card settings.
     * @param tvFormatting TextView representing the formatting option in SD card settings.
     * @param tvSdcardStatus TextView representing the SD card status in SD card settings.
     */
    private ActivityShiyunStorageSettingBinding(@NonNull RelativeLayout rootView,
            @NonNull ListSelectItem lsiSdcardStorageMode, @NonNull TextView tvFormatting,
            @NonNull TextView tvSdcardStatus) {
        this.rootView = rootView;
        this.lsiSdcardStorageMode = lsiSdcardStorageMode;
        this.tvFormatting = tvFormatting;
        this.tvSdcardStatus = tvSdcardStatus;
    }

    /**
     * This method returns the root view of the current object.
     *
     * @return The root view of the current object, of type RelativeLayout.
     */

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * This method inflates a new ActivityShiyunStorageSettingBinding instance using the given layout inflater.
     *
     * @param inflater The LayoutInflater used to inflate the "activity_shiyun_storage_setting" layout resource.
     * @return The inflated ActivityShiyunStorageSettingBinding instance.
     */
    @NonNull
    public static ActivityShiyunStorageSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of ActivityShiyunStorageSettingBinding using the provided LayoutInflater and ViewGroup as the parent.
     * If attachToParent is set to true, the inflated view will be attached to the given ViewGroup.
     *
     * @param inflater The LayoutInflater used for inflating the new view.
     * @param parent The ViewGroup to which the inflated view is attached, if attachToParent is true.
     * @param attachToParent A boolean indicating whether the inflated view should be attached to the parent ViewGroup.
     * @return A new instance of ActivityShiyunStorageSettingBinding containing the inflated view.
     */
    @NonNull
    public static ActivityShiyunStorageSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent, while attaching is always done by hand afterwards.
        View root = inflater.inflate(R.layout.activity_shiyun_storage_setting, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * This method takes a View object and bind it with the ActivityShiyunStorageSettingBinding instance.
     * It associates the view elements of the given rootView with the corresponding views in the instance.
     *
     * @param rootView The View object to be bound to the ActivityShiyunStorageSettingBinding instance.
     * @return An instance of ActivityShiyunStorageSettingBinding bound to the given rootView.
     * @throws NullPointerException If any of the required view elements are missing in the rootView,
     * an exception is thrown with a message containing the ID of the missing element.
     */
    @NonNull
    public static ActivityShiyunStorageSettingBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that after a break it identifies the missing view.
        missingId: {
            id = R.id.lsi_sdcard_storage_mode;
            ListSelectItem lsiSdcardStorageMode = ViewBindings.findChildViewById(rootView, id);
            if (lsiSdcardStorageMode == null) {
                break missingId;
            }

            id = R.id.tv_formatting;
            TextView tvFormatting = ViewBindings.findChildViewById(rootView, id);
            if (tvFormatting == null) {
                break missingId;
            }

            id = R.id.tv_sdcard_status;
            TextView tvSdcardStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSdcardStatus == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout or this cast throws ClassCastException.
            return new ActivityShiyunStorageSettingBinding((RelativeLayout) rootView,
                    lsiSdcardStorageMode, tvFormatting, tvSdcardStatus);
        }
        // Only reached via a break; converts the missing id to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
