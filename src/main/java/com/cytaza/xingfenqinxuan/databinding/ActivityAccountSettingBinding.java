/*
 * Binds the activity_account_setting layout: a RelativeLayout root, two RelativeLayout children
 * and three TextViews, all found by id and held in final fields. Both inflate overloads funnel
 * into bind, so every instance has passed the same lookups. When any view is missing, no instance
 * is made; the failure names the first absent id instead.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityAccountSettingBinding implements ViewBinding {
    /**
     * Returned typed as RelativeLayout by getRoot. The root is not searched for its own id, only
     * used as the starting point for the lookups.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layCache;

    @NonNull
    public final RelativeLayout layoutLogout;

    @NonNull
    public final TextView tvCache;

    @NonNull
    public final TextView tvExit;

    @NonNull
    public final TextView tvPhone;

    private ActivityAccountSettingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layCache,
            @NonNull RelativeLayout layoutLogout, @NonNull TextView tvCache, @NonNull TextView tvExit,
            @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.layCache = layCache;
        this.layoutLogout = layoutLogout;
        this.tvCache = tvCache;
        this.tvExit = tvExit;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and calling addView separately lets a parent supply layout parameters
        // without attaching. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the order written, and the first null ends them. If lay_cache itself is
        // missing, id is R.id.lay_cache, no other view is searched, and the message names
        // lay_cache even when later ones are also absent.
        missingId: {
            id = R.id.lay_cache;
            RelativeLayout layCache = ViewBindings.findChildViewById(rootView, id);
            if (layCache == null) {
                break missingId;
            }

            id = R.id.layout_logout;
            RelativeLayout layoutLogout = ViewBindings.findChildViewById(rootView, id);
            if (layoutLogout == null) {
                break missingId;
            }

            id = R.id.tv_cache;
            TextView tvCache = ViewBindings.findChildViewById(rootView, id);
            if (tvCache == null) {
                break missingId;
            }

            id = R.id.tv_exit;
            TextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // Only reached after five successful lookups. A root that is not a RelativeLayout
            // makes this cast throw ClassCastException.
            return new ActivityAccountSettingBinding((RelativeLayout) rootView, layCache, layoutLogout, tvCache, tvExit,
                    tvPhone);
        }
        // Recovers the resource name from the id left by the failed step, so the
        // NullPointerException text reads "Missing required view with ID: " followed by that
        // package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
