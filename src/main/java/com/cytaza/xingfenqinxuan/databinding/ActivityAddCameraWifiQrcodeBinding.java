/*
 * Binds the activity_add_camera_wifi_qrcode layout: two ImageViews, a RelativeLayout and two
 * TextViews beneath a LinearLayout root. Either inflate overload produces the root, then bind
 * looks up the five children by id. An instance exists only if all are present, and its fields are
 * fixed from then on.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityAddCameraWifiQrcodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivWifiQrcode;

    /**
     * The one RelativeLayout child. It is bound as its own field alongside tvTitle, and bind
     * requires both ids to be present.
     */
    @NonNull
    public final RelativeLayout layTitle;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTitle;

    private ActivityAddCameraWifiQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivWifiQrcode, @NonNull RelativeLayout layTitle, @NonNull TextView tvCancel,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivWifiQrcode = ivWifiQrcode;
        this.layTitle = layTitle;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCameraWifiQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCameraWifiQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here means the inflater never attaches the root itself. Only the attachToParent
        // branch does, so that flag must come with a non-null parent.
        View root = inflater.inflate(R.layout.activity_add_camera_wifi_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCameraWifiQrcodeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The block runs the five lookups in order and exits at the first null, with id unchanged
        // since that step. Example: ivClose and ivWifiQrcode found, lay_title missing, so id is
        // R.id.lay_title, tv_cancel and tv_title are skipped, and lay_title is named.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_wifi_qrcode;
            ImageView ivWifiQrcode = ViewBindings.findChildViewById(rootView, id);
            if (ivWifiQrcode == null) {
                break missingId;
            }

            id = R.id.lay_title;
            RelativeLayout layTitle = ViewBindings.findChildViewById(rootView, id);
            if (layTitle == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All five children are present here. A root of any type other than LinearLayout makes
            // the cast throw ClassCastException.
            return new ActivityAddCameraWifiQrcodeBinding((LinearLayout) rootView, ivClose, ivWifiQrcode, layTitle,
                    tvCancel, tvTitle);
        }
        // Converts the failing id to its package:id/entry name, so the NullPointerException
        // message points at the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
