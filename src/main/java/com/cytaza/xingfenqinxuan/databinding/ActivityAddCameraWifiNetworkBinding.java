/*
 * Binds the activity_add_camera_wifi_network layout: an ImageView, two LinearLayout sections and
 * three TextViews under a LinearLayout root. Inflating through either overload or binding an
 * existing root leads to the same bind step, which needs all six children. Success yields final,
 * non-null fields; a missing child yields a NullPointerException that names it.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityAddCameraWifiNetworkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLoading;

    /**
     * layFail and layIng are both required by bind, so the layout must contain each of them for
     * binding to succeed at all.
     */
    @NonNull
    public final LinearLayout layFail;

    @NonNull
    public final LinearLayout layIng;

    @NonNull
    public final TextView tvCountdownTime;

    @NonNull
    public final TextView tvNetworkStatus;

    @NonNull
    public final TextView tvReAdd;

    private ActivityAddCameraWifiNetworkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading,
            @NonNull LinearLayout layFail, @NonNull LinearLayout layIng, @NonNull TextView tvCountdownTime,
            @NonNull TextView tvNetworkStatus, @NonNull TextView tvReAdd) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.layFail = layFail;
        this.layIng = layIng;
        this.tvCountdownTime = tvCountdownTime;
        this.tvNetworkStatus = tvNetworkStatus;
        this.tvReAdd = tvReAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCameraWifiNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCameraWifiNetworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout parameters and is told not to attach.
        // attachToParent then calls addView itself, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_add_camera_wifi_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCameraWifiNetworkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The six ids are tried in the order written, and each is stored before its search. For
        // example, if lay_ing is missing, iv_loading and lay_fail are found, id becomes
        // R.id.lay_ing, the search gives null, and the break skips the three text views and the
        // return, so lay_ing is reported.
        missingId: {
            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.lay_fail;
            LinearLayout layFail = ViewBindings.findChildViewById(rootView, id);
            if (layFail == null) {
                break missingId;
            }

            id = R.id.lay_ing;
            LinearLayout layIng = ViewBindings.findChildViewById(rootView, id);
            if (layIng == null) {
                break missingId;
            }

            id = R.id.tv_countdown_time;
            TextView tvCountdownTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdownTime == null) {
                break missingId;
            }

            id = R.id.tv_network_status;
            TextView tvNetworkStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkStatus == null) {
                break missingId;
            }

            id = R.id.tv_re_add;
            TextView tvReAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvReAdd == null) {
                break missingId;
            }

            // Every child was found. The cast still requires the root to be a LinearLayout,
            // failing with ClassCastException otherwise.
            return new ActivityAddCameraWifiNetworkBinding((LinearLayout) rootView, ivLoading, layFail, layIng,
                    tvCountdownTime, tvNetworkStatus, tvReAdd);
        }
        // getResourceName maps the stored id to package:id/entry text for the exception, so the
        // failure says which view is absent rather than just giving a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
