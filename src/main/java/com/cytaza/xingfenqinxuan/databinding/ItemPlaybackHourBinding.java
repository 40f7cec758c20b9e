/*
 * Binds the item_playback_hour layout, whose root is a CardView holding three images, a ShapeView
 * and two text views. inflate inflates the layout and forwards the root to bind. bind looks up the
 * six children in a fixed order and only then builds the binding through the private constructor.
 * The fields are final references to views in that tree, and the class sets no content itself. The
 * first missing child causes a NullPointerException that carries its resource name.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.cytaza.xingfenqinxuan.R;

/**
 * 描述 小时列表item
 */

public final class ItemPlaybackHourBinding implements ViewBinding {
    /**
     * The CardView root returned by getRoot. Its type is checked only by the final cast in bind.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivDuration;

    @NonNull
    public final ImageView ivPlaybackFile;

    @NonNull
    public final ImageView ivSelect;

    /**
     * A ShapeView from the com.hjq.shape library; the lookup result is cast to this type on
     * assignment.
     */
    @NonNull
    public final ShapeView selectedView;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvTime;

    private ItemPlaybackHourBinding(@NonNull CardView rootView, @NonNull ImageView ivDuration,
            @NonNull ImageView ivPlaybackFile, @NonNull ImageView ivSelect,
            @NonNull ShapeView selectedView, @NonNull TextView tvDuration,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivDuration = ivDuration;
        this.ivPlaybackFile = ivPlaybackFile;
        this.ivSelect = ivSelect;
        this.selectedView = selectedView;
        this.tvDuration = tvDuration;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlaybackHourBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlaybackHourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching. The root is added below, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_playback_hour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlaybackHourBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order iv_duration, iv_playback_file, iv_select, selected_view,
        // tv_duration, tv_time, and the first miss breaks out of the block.
        missingId: {
            id = R.id.iv_duration;
            ImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
            if (ivDuration == null) {
                break missingId;
            }

            id = R.id.iv_playback_file;
            ImageView ivPlaybackFile = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaybackFile == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.selected_view;
            ShapeView selectedView = ViewBindings.findChildViewById(rootView, id);
            if (selectedView == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemPlaybackHourBinding((CardView) rootView, ivDuration, ivPlaybackFile,
                    ivSelect, selectedView, tvDuration, tvTime);
        }
        // For example, if selected_view is missing, the three earlier views were found and id is
        // R.id.selected_view, so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
