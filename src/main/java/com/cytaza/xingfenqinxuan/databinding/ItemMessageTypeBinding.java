/*
 * Holds the views of the item_message_type layout in typed, final fields. inflate creates the
 * layout and calls bind. bind resolves five required views, including the nested LinearLayout
 * layContent, in a fixed order and passes them with the root to the private constructor. The
 * binding keeps references only and does no further work, so callers set text and images through
 * these fields. Any absent view ends binding with a NullPointerException that names its id.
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

/**
 * 描述 消息中心消息类型列表
 */

public final class ItemMessageTypeBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot. Its type is checked only by the cast at the end of
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivUnread;

    @NonNull
    public final LinearLayout layContent;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ItemMessageTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUnread,
            @NonNull LinearLayout layContent, @NonNull TextView tvContent,
            @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivUnread = ivUnread;
        this.layContent = layContent;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; the addView below does, so passing true with a
        // null parent throws.
        View root = inflater.inflate(R.layout.item_message_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageTypeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order iv_unread, lay_content, tv_content, tv_time, tv_title, and the
        // first miss breaks out of the block.
        missingId: {
            id = R.id.iv_unread;
            ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
            if (ivUnread == null) {
                break missingId;
            }

            id = R.id.lay_content;
            LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
            if (layContent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemMessageTypeBinding((LinearLayout) rootView, ivUnread, layContent,
                    tvContent, tvTime, tvTitle);
        }
        // Reached only after a break, with id naming the missing view. For example, id is
        // R.id.tv_time if the first three views were found and tv_time was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
