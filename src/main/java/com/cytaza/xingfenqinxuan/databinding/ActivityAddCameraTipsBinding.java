/*
 * Binds the activity_add_camera_tips layout: one ImageView and one TextView inside a LinearLayout
 * root. The two inflate overloads and bind form one path that ends in a single lookup pass and
 * either a complete binding or an exception.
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

public final class ActivityAddCameraTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTips;

    @NonNull
    public final TextView tvNext;

    /**
     * Only bind calls this, after both children have been found.
     */
    private ActivityAddCameraTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTips,
            @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.ivTips = ivTips;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCameraTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCameraTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching, so attachToParent alone decides; true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_add_camera_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCameraTipsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Two lookups, iv_tips then tv_next. If iv_tips is missing, the break fires at once and
        // the message names it, even if tv_next is also missing.
        missingId: {
            id = R.id.iv_tips;
            ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
            if (ivTips == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityAddCameraTipsBinding((LinearLayout) rootView, ivTips, tvNext);
        }
        // The id saved by the failed step becomes the package:id/entry name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
