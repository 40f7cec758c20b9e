/*
 * Binds the activity_add_camera layout, giving typed handles to an EditText, two ImageViews and
 * two TextViews under a LinearLayout root. Callers inflate through either inflate overload or pass
 * an existing root to bind. bind checks the five children in a fixed order and either returns a
 * fully populated binding or throws, naming the first child it could not find.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityAddCameraBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as EditText, so code holding the binding can read or set its input with no cast.
     */
    @NonNull
    public final EditText etCameraName;

    @NonNull
    public final ImageView ivCameraType;

    @NonNull
    public final ImageView ivScanQrcode;

    @NonNull
    public final TextView tvAddCamera;

    @NonNull
    public final TextView tvCameraCode;

    private ActivityAddCameraBinding(@NonNull LinearLayout rootView, @NonNull EditText etCameraName,
            @NonNull ImageView ivCameraType, @NonNull ImageView ivScanQrcode, @NonNull TextView tvAddCamera,
            @NonNull TextView tvCameraCode) {
        this.rootView = rootView;
        this.etCameraName = etCameraName;
        this.ivCameraType = ivCameraType;
        this.ivScanQrcode = ivScanQrcode;
        this.tvAddCamera = tvAddCamera;
        this.tvCameraCode = tvCameraCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent gives the inflater a container for resolving layout parameters, and
        // false leaves attachment to the addView call. A null parent with attachToParent true
        // fails with a NullPointerException there.
        View root = inflater.inflate(R.layout.activity_add_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCameraBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the view being looked for, which lets the code after this block report
        // it. Example: if only tv_camera_code is absent, the first four lookups succeed, id ends
        // as R.id.tv_camera_code, and that name is in the exception.
        missingId: {
            id = R.id.et_camera_name;
            EditText etCameraName = ViewBindings.findChildViewById(rootView, id);
            if (etCameraName == null) {
                break missingId;
            }

            id = R.id.iv_camera_type;
            ImageView ivCameraType = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraType == null) {
                break missingId;
            }

            id = R.id.iv_scan_qrcode;
            ImageView ivScanQrcode = ViewBindings.findChildViewById(rootView, id);
            if (ivScanQrcode == null) {
                break missingId;
            }

            id = R.id.tv_add_camera;
            TextView tvAddCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvAddCamera == null) {
                break missingId;
            }

            id = R.id.tv_camera_code;
            TextView tvCameraCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraCode == null) {
                break missingId;
            }

            // All five children are non-null here. The cast requires the given root to be a
            // LinearLayout, or a ClassCastException is thrown.
            return new ActivityAddCameraBinding((LinearLayout) rootView, etCameraName, ivCameraType, ivScanQrcode,
                    tvAddCamera, tvCameraCode);
        }
        // Resolves the failed id to a readable package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
