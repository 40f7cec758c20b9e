/*
 * Gives typed, non-null access to the root LinearLayout and seven TextViews of the
 * activity_about_us layout. A caller either inflates the layout through one of the two inflate
 * methods or hands an already inflated root to bind. Both paths end in bind, which looks up every
 * child by id and builds the object only when all seven are found. After construction the fields
 * never change, and the object keeps no other state.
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

public final class ActivityAboutUsBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it typed as LinearLayout rather
     * than as a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAiCommunity;

    @NonNull
    public final TextView tvAiPrivacy;

    @NonNull
    public final TextView tvAiUser;

    @NonNull
    public final TextView tvIcp;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvUser;

    @NonNull
    public final TextView tvVersion;

    /**
     * Private, so bind is the only way to build an instance, and it passes only views it has
     * already checked for null.
     */
    private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAiCommunity,
            @NonNull TextView tvAiPrivacy, @NonNull TextView tvAiUser, @NonNull TextView tvIcp,
            @NonNull TextView tvPrivacy, @NonNull TextView tvUser, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.tvAiCommunity = tvAiCommunity;
        this.tvAiPrivacy = tvAiPrivacy;
        this.tvAiUser = tvAiUser;
        this.tvIcp = tvIcp;
        this.tvPrivacy = tvPrivacy;
        this.tvUser = tvUser;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build fitting layout parameters for the
        // root, and false stops the inflater from attaching it. Attaching is left to the check
        // below, so attachToParent true needs a non-null parent, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before searching, so a null result breaks out with id still
        // naming that view and skips the return. For example, if tv_ai_privacy is absent,
        // tv_ai_community is found, id becomes R.id.tv_ai_privacy, the search gives null, and the
        // exception names tv_ai_privacy. The later five views are never searched.
        missingId: {
            id = R.id.tv_ai_community;
            TextView tvAiCommunity = ViewBindings.findChildViewById(rootView, id);
            if (tvAiCommunity == null) {
                break missingId;
            }

            id = R.id.tv_ai_privacy;
            TextView tvAiPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvAiPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_ai_user;
            TextView tvAiUser = ViewBindings.findChildViewById(rootView, id);
            if (tvAiUser == null) {
                break missingId;
            }

            id = R.id.tv_icp;
            TextView tvIcp = ViewBindings.findChildViewById(rootView, id);
            if (tvIcp == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_user;
            TextView tvUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
            // the given root is not a LinearLayout.
            return new ActivityAboutUsBinding((LinearLayout) rootView, tvAiCommunity, tvAiPrivacy, tvAiUser, tvIcp,
                    tvPrivacy, tvUser, tvVersion);
        }
        // Turns the last stored id into its full resource name, of the form package:id/entry, so
        // the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
