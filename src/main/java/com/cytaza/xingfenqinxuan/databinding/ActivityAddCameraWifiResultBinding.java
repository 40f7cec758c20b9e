/*
 * Binds the activity_add_camera_wifi_result layout: an ImageView, two LinearLayout sections and
 * three TextViews inside a LinearLayout root. Both inflate overloads end in bind, which requires
 * all six children and stores them in final, non-null fields. If one cannot be found, bind throws
 * before any instance exists, naming the first missing child in lookup order.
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

public final class ActivityAddCameraWifiResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final LinearLayout layBindSuccess;

    @NonNull
    public final LinearLayout layIng;

    /**
     * Held as a TextView, the same as tvDeviceNo and tvGoHome, and found by id like every other
     * child.
     */
    @NonNull
    public final TextView tvBindFail;

    @NonNull
    public final TextView tvDeviceNo;

    @NonNull
    public final TextView tvGoHome;

    private ActivityAddCameraWifiResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading,
            @NonNull LinearLayout layBindSuccess, @NonNull LinearLayout layIng, @NonNull TextView tvBindFail,
            @NonNull TextView tvDeviceNo, @NonNull TextView tvGoHome) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.layBindSuccess = layBindSuccess;
        this.layIng = layIng;
        this.tvBindFail = tvBindFail;
        this.tvDeviceNo = tvDeviceNo;
        this.tvGoHome = tvGoHome;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCameraWifiResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCameraWifiResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent only for layout parameters and never attaches.
        // attachToParent triggers addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_add_camera_wifi_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCameraWifiResultBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Ids are tried top to bottom, each stored before its search, so the code after the block
        // always knows which one failed. Example: if tv_device_no is absent, four lookups succeed,
        // id is R.id.tv_device_no at the null, and tv_go_home is never searched.
        missingId: {
            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.lay_bind_success;
            LinearLayout layBindSuccess = ViewBindings.findChildViewById(rootView, id);
            if (layBindSuccess == null) {
                break missingId;
            }

            id = R.id.lay_ing;
            LinearLayout layIng = ViewBindings.findChildViewById(rootView, id);
            if (layIng == null) {
                break missingId;
            }

            id = R.id.tv_bind_fail;
            TextView tvBindFail = ViewBindings.findChildViewById(rootView, id);
            if (tvBindFail == null) {
                break missingId;
            }

            id = R.id.tv_device_no;
            TextView tvDeviceNo = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceNo == null) {
                break missingId;
            }

            id = R.id.tv_go_home;
            TextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
            if (tvGoHome == null) {
                break missingId;
            }

            // All six children were found. The cast throws ClassCastException unless the root
            // passed to bind is a LinearLayout.
            return new ActivityAddCameraWifiResultBinding((LinearLayout) rootView, ivLoading, layBindSuccess, layIng,
                    tvBindFail, tvDeviceNo, tvGoHome);
        }
        // Maps the remaining id to its package:id/entry name and throws NullPointerException with
        // that name appended to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
