/*
 * Holds typed references to the views of the item_location layout so callers need not look them up
 * by id. Either inflate creates the layout and passes its root to bind, or bind is called on an
 * existing root. bind finds six required child views in a fixed order and builds the instance
 * through the private constructor. All fields are final and set once, so the binding reflects the
 * view tree as it was when bound. A missing view ends binding with a NullPointerException that
 * names the first absent id.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

/**
 * 描述 列表item
 */

public final class ItemLocationBinding implements ViewBinding {
    /**
     * The layout's root, cast to RelativeLayout in bind and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final CardView location;

    @NonNull
    public final TextView tvLocationId;

    @NonNull
    public final TextView tvLocationName;

    @NonNull
    public final TextView tvTourPoint;

    @NonNull
    public final View viewNotSelect;

    private ItemLocationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLocation,
            @NonNull CardView location, @NonNull TextView tvLocationId,
            @NonNull TextView tvLocationName, @NonNull TextView tvTourPoint,
            @NonNull View viewNotSelect) {
        this.rootView = rootView;
        this.ivLocation = ivLocation;
        this.location = location;
        this.tvLocationId = tvLocationId;
        this.tvLocationName = tvLocationName;
        this.tvTourPoint = tvTourPoint;
        this.viewNotSelect = viewNotSelect;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the parent here only supplies layout params and the
        // view is added by hand below. If attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.item_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLocationBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was missing.
        // For example, if iv_location is found but location is not, id is R.id.location when the
        // message is built.
        int id;
        missingId: {
            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.location;
            CardView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.tv_location_id;
            TextView tvLocationId = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationId == null) {
                break missingId;
            }

            id = R.id.tv_location_name;
            TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationName == null) {
                break missingId;
            }

            id = R.id.tv_tour_point;
            TextView tvTourPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvTourPoint == null) {
                break missingId;
            }

            id = R.id.view_not_select;
            View viewNotSelect = ViewBindings.findChildViewById(rootView, id);
            if (viewNotSelect == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new ItemLocationBinding((RelativeLayout) rootView, ivLocation, location,
                    tvLocationId, tvLocationName, tvTourPoint, viewNotSelect);
        }
        // getResourceName turns the int id into a readable package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
