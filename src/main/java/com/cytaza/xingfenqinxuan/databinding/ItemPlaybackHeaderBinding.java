/*
 * Binds the item_playback_header layout, whose only required child is the tvHour text view under a
 * LinearLayout root. inflate creates the layout, and bind looks tvHour up and throws a
 * NullPointerException naming the id if it is absent.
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

/**
 * Instances exist only through bind, so tvHour is never null once the binding is created.
 */
public final class ItemPlaybackHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvHour;

    private ItemPlaybackHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHour) {
        this.rootView = rootView;
        this.tvHour = tvHour;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlaybackHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlaybackHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below. When attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.item_playback_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlaybackHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_hour;
            TextView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even though
            // tv_hour was found.
            return new ItemPlaybackHeaderBinding((LinearLayout) rootView, tvHour);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
