/*
 * Binds the activity_add_card layout: two TextViews under a LinearLayout root. Inflating by either
 * overload, or passing an existing root to bind, leads to one lookup pass that either builds the
 * binding or throws, naming the missing view.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityAddCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvScanQrcode;

    /**
     * Only bind calls this, and only after both lookups returned non-null views.
     */
    private ActivityAddCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdd,
            @NonNull TextView tvScanQrcode) {
        this.rootView = rootView;
        this.tvAdd = tvAdd;
        this.tvScanQrcode = tvScanQrcode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false stops the inflater from attaching. A true attachToParent then adds the root
        // through addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_add_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // tv_add is searched first and tv_scan_qrcode second. If tv_add is missing, the break
        // comes at once and only tv_add is reported, whatever the state of tv_scan_qrcode.
        missingId: {
            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_scan_qrcode;
            TextView tvScanQrcode = ViewBindings.findChildViewById(rootView, id);
            if (tvScanQrcode == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, or it throws ClassCastException.
            return new ActivityAddCardBinding((LinearLayout) rootView, tvAdd, tvScanQrcode);
        }
        // Turns the failing id into a package:id/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
