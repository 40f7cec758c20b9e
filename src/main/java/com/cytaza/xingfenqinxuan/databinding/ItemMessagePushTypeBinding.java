/*
 * Binds the item_message_push_type layout, which holds an image button, an image and a text view
 * under a RelativeLayout root. inflate builds the layout and forwards the root to bind. bind looks
 * the three views up in order and builds the binding only if all of them exist. Otherwise it
 * throws a NullPointerException that names the first id it could not find.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

/**
 * 描述 列表item
 */

public final class ItemMessagePushTypeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton imbPushType;

    @NonNull
    public final ImageView ivPushType;

    @NonNull
    public final TextView tvPushType;

    private ItemMessagePushTypeBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton imbPushType, @NonNull ImageView ivPushType,
            @NonNull TextView tvPushType) {
        this.rootView = rootView;
        this.imbPushType = imbPushType;
        this.ivPushType = ivPushType;
        this.tvPushType = tvPushType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessagePushTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessagePushTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. When attachToParent is true, the root is added
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_message_push_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessagePushTypeBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the error after the block reports the right view.
        int id;
        missingId: {
            id = R.id.imb_push_type;
            ImageButton imbPushType = ViewBindings.findChildViewById(rootView, id);
            if (imbPushType == null) {
                break missingId;
            }

            id = R.id.iv_push_type;
            ImageView ivPushType = ViewBindings.findChildViewById(rootView, id);
            if (ivPushType == null) {
                break missingId;
            }

            id = R.id.tv_push_type;
            TextView tvPushType = ViewBindings.findChildViewById(rootView, id);
            if (tvPushType == null) {
                break missingId;
            }

            // The root cast runs last, so a missing child is reported before a wrong root type
            // would be.
            return new ItemMessagePushTypeBinding((RelativeLayout) rootView, imbPushType, ivPushType,
                    tvPushType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
