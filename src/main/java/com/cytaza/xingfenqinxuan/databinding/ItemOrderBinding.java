/*
 * Maps the item_order layout to fourteen typed fields plus its root. inflate inflates the layout
 * and passes the root to bind. bind finds thirteen required child views in a fixed order, takes
 * the root itself as the item field, and hands everything to the private constructor. The root
 * cast for item comes after the fl_left lookup, so a missing fl_left is reported before a wrong
 * root type is noticed. A missing view stops binding with a NullPointerException that names it.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.cytaza.xingfenqinxuan.R;

/**
 * 描述 订单列表item
 */

public final class ItemOrderBinding implements ViewBinding {
    /**
     * The root view, which is the same object as item.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flLeft;

    /**
     * Not looked up: bind assigns the root, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout item;

    @NonNull
    public final ImageView ivOrderMain;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvNumber;

    /**
     * A ShapeTextView from the com.hjq.shape library. The generic lookup result is cast to this
     * type on assignment, so a view of another class under tv_order_label fails with
     * ClassCastException.
     */
    @NonNull
    public final ShapeTextView tvOrderLabel;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvOrderType;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvReviewCoupon;

    @NonNull
    public final TextView tvStatus;

    /**
     * Private, so instances come only from bind, which passes only views it has checked are not
     * null.
     */
    private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLeft,
            @NonNull LinearLayout item, @NonNull ImageView ivOrderMain,
            @NonNull TextView tvAmount, @NonNull TextView tvCancel, @NonNull TextView tvCopy,
            @NonNull TextView tvGoodsName, @NonNull TextView tvNumber,
            @NonNull ShapeTextView tvOrderLabel, @NonNull TextView tvOrderTime,
            @NonNull TextView tvOrderType, @NonNull TextView tvPay,
            @NonNull TextView tvReviewCoupon, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.flLeft = flLeft;
        this.item = item;
        this.ivOrderMain = ivOrderMain;
        this.tvAmount = tvAmount;
        this.tvCancel = tvCancel;
        this.tvCopy = tvCopy;
        this.tvGoodsName = tvGoodsName;
        this.tvNumber = tvNumber;
        this.tvOrderLabel = tvOrderLabel;
        this.tvOrderTime = tvOrderTime;
        this.tvOrderType = tvOrderType;
        this.tvPay = tvPay;
        this.tvReviewCoupon = tvReviewCoupon;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the item is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by addView below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, after a break, it identifies the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.fl_left;
            FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
            if (flLeft == null) {
                break missingId;
            }

            // The cast comes after the fl_left check. If fl_left is missing, the
            // NullPointerException is thrown even when the root is not a LinearLayout; otherwise a
            // wrong root type throws ClassCastException here.
            LinearLayout item = (LinearLayout) rootView;

            id = R.id.iv_order_main;
            ImageView ivOrderMain = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderMain == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_order_label;
            // Typed as ShapeTextView; a view of a different class under this id fails the cast on
            // assignment.
            ShapeTextView tvOrderLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderLabel == null) {
                break missingId;
            }

            id = R.id.tv_order_time;
            TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tv_order_type;
            TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderType == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_review_coupon;
            TextView tvReviewCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewCoupon == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The root is cast again for
            // rootView.
            return new ItemOrderBinding((LinearLayout) rootView, flLeft, item, ivOrderMain,
                    tvAmount, tvCancel, tvCopy, tvGoodsName, tvNumber, tvOrderLabel, tvOrderTime,
                    tvOrderType, tvPay, tvReviewCoupon, tvStatus);
        }
        // For example, if every view up to tv_pay is found and tv_review_coupon is not, id is
        // R.id.tv_review_coupon and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
