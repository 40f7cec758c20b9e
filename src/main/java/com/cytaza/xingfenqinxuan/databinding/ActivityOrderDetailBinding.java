/*
 * Binds the activity_order_detail layout by locating 38 child views under a LinearLayout root and
 * keeping each in a public final field for callers to read. inflate creates the tree from the
 * resource and passes the root to bind; bind looks up the ids one by one in field order, and only
 * when all are found calls the private constructor, which copies them into the fields. The first
 * missing id aborts the whole bind with a NullPointerException naming it, so a holder is either
 * complete or not created. The field references never change after construction, so one instance
 * stays tied to one inflated tree.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.cytaza.xingfenqinxuan.R;

/**
 * Instances come only from bind through the private constructor; the class is final and has no
 * setters.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and reached through getRoot, whereas every child view is
   * a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child fields are declared in the order bind looks them up and the constructor receives them,
   * which keeps the three lists easy to compare when a view is added or removed.
   */
  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final ImageView ivLogistics;

  @NonNull
  public final ImageView ivOrderMain;

  @NonNull
  public final RelativeLayout layCancelTime;

  @NonNull
  public final RelativeLayout layLogistics;

  @NonNull
  public final LinearLayout layOrderBottom;

  @NonNull
  public final LinearLayout layOrderTime;

  @NonNull
  public final RelativeLayout layPayNumber;

  @NonNull
  public final RelativeLayout layPayTime;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llOrderPrice;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmountType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelTime;

  @NonNull
  public final TextView tvCancelTimeTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCopyAccount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvLogisticsAddress;

  @NonNull
  public final TextView tvLogisticsCopy;

  @NonNull
  public final TextView tvLogisticsNamePhone;

  @NonNull
  public final TextView tvLogisticsNumber;

  /**
   * The only child typed with a class outside the platform widgets; the layout's view with id
   * tv_order_label must be a ShapeTextView or a subclass for bind to succeed.
   */
  @NonNull
  public final ShapeTextView tvOrderLabel;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayNumber;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvReviewCoupon;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeCreate;

  /**
   * Parameters are positional and most share the type TextView, so swapping two of them in the
   * call from bind still compiles but binds each field to the other's view.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLeft,
      @NonNull ImageView ivLogistics, @NonNull ImageView ivOrderMain,
      @NonNull RelativeLayout layCancelTime, @NonNull RelativeLayout layLogistics,
      @NonNull LinearLayout layOrderBottom, @NonNull LinearLayout layOrderTime,
      @NonNull RelativeLayout layPayNumber, @NonNull RelativeLayout layPayTime,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llOrderPrice,
      @NonNull LinearLayout llOrderStatus, @NonNull RelativeLayout rlAddress,
      @NonNull TextView tvAccount, @NonNull TextView tvAmountType, @NonNull TextView tvCancel,
      @NonNull TextView tvCancelTime, @NonNull TextView tvCancelTimeTitle, @NonNull TextView tvCopy,
      @NonNull TextView tvCopyAccount, @NonNull TextView tvDiscount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvLogisticsAddress,
      @NonNull TextView tvLogisticsCopy, @NonNull TextView tvLogisticsNamePhone,
      @NonNull TextView tvLogisticsNumber, @NonNull ShapeTextView tvOrderLabel,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderType, @NonNull TextView tvPay,
      @NonNull TextView tvPayAmount, @NonNull TextView tvPayNumber, @NonNull TextView tvPayTime,
      @NonNull TextView tvReviewCoupon, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTimeCreate) {
    // Each assignment copies the reference passed in; no view is looked up or checked here, since
    // bind has already rejected null.
    this.rootView = rootView;
    this.flLeft = flLeft;
    this.ivLogistics = ivLogistics;
    this.ivOrderMain = ivOrderMain;
    this.layCancelTime = layCancelTime;
    this.layLogistics = layLogistics;
    this.layOrderBottom = layOrderBottom;
    this.layOrderTime = layOrderTime;
    this.layPayNumber = layPayNumber;
    this.layPayTime = layPayTime;
    this.llAccount = llAccount;
    this.llOrderPrice = llOrderPrice;
    this.llOrderStatus = llOrderStatus;
    this.rlAddress = rlAddress;
    this.tvAccount = tvAccount;
    this.tvAmountType = tvAmountType;
    this.tvCancel = tvCancel;
    this.tvCancelTime = tvCancelTime;
    this.tvCancelTimeTitle = tvCancelTimeTitle;
    this.tvCopy = tvCopy;
    this.tvCopyAccount = tvCopyAccount;
    this.tvDiscount = tvDiscount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvLogisticsAddress = tvLogisticsAddress;
    this.tvLogisticsCopy = tvLogisticsCopy;
    this.tvLogisticsNamePhone = tvLogisticsNamePhone;
    this.tvLogisticsNumber = tvLogisticsNumber;
    this.tvOrderLabel = tvOrderLabel;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderType = tvOrderType;
    this.tvPay = tvPay;
    this.tvPayAmount = tvPayAmount;
    this.tvPayNumber = tvPayNumber;
    this.tvPayTime = tvPayTime;
    this.tvReviewCoupon = tvReviewCoupon;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTimeCreate = tvTimeCreate;
  }

  /**
   * Returns the root with its declared type LinearLayout rather than View, narrowing the
   * ViewBinding return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root, which bind needs;
    // passing the parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it here
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id throws only once the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Every lookup below follows one pattern: set id, find the view, break out of this block if it
    // is null. Breaking skips the constructor call and lands on the throw, with id naming the
    // lookup that failed.
    missingId: {
      // Lookups run from fl_left down to tv_time_create; only the first absent id is reported, so
      // a layout missing several views shows one error per run.
      id = R.id.fl_left;
      // findChildViewById is generic and the cast to FrameLayout happens at this assignment, so a
      // view with this id of another class throws ClassCastException rather than being treated as
      // missing.
      FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.iv_logistics;
      ImageView ivLogistics = ViewBindings.findChildViewById(rootView, id);
      if (ivLogistics == null) {
        break missingId;
      }

      id = R.id.iv_order_main;
      ImageView ivOrderMain = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderMain == null) {
        break missingId;
      }

      id = R.id.lay_cancel_time;
      RelativeLayout layCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (layCancelTime == null) {
        break missingId;
      }

      id = R.id.lay_logistics;
      RelativeLayout layLogistics = ViewBindings.findChildViewById(rootView, id);
      if (layLogistics == null) {
        break missingId;
      }

      id = R.id.lay_order_bottom;
      LinearLayout layOrderBottom = ViewBindings.findChildViewById(rootView, id);
      if (layOrderBottom == null) {
        break missingId;
      }

      id = R.id.lay_order_time;
      // The lay_ and ll_ containers are typed LinearLayout or RelativeLayout field by field; the
      // declared type at each lookup must match the class the layout uses for that id.
      LinearLayout layOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (layOrderTime == null) {
        break missingId;
      }

      id = R.id.lay_pay_number;
      RelativeLayout layPayNumber = ViewBindings.findChildViewById(rootView, id);
      if (layPayNumber == null) {
        break missingId;
      }

      id = R.id.lay_pay_time;
      RelativeLayout layPayTime = ViewBindings.findChildViewById(rootView, id);
      if (layPayTime == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_order_price;
      LinearLayout llOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPrice == null) {
        break missingId;
      }

      id = R.id.ll_order_status;
      LinearLayout llOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatus == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_amount_type;
      TextView tvAmountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_time;
      TextView tvCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel_time_title;
      TextView tvCancelTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_copy_account;
      TextView tvCopyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAccount == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_logistics_address;
      TextView tvLogisticsAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsAddress == null) {
        break missingId;
      }

      id = R.id.tv_logistics_copy;
      TextView tvLogisticsCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsCopy == null) {
        break missingId;
      }

      id = R.id.tv_logistics_name_phone;
      TextView tvLogisticsNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_logistics_number;
      TextView tvLogisticsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_label;
      // A plain TextView with id tv_order_label would throw ClassCastException at this assignment,
      // since the variable is typed ShapeTextView.
      ShapeTextView tvOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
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

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_number;
      TextView tvPayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last of the 38 lookups; getting past its null check means every value passed to the
      // constructor is non-null, as the @NonNull fields promise.
      id = R.id.tv_time_create;
      TextView tvTimeCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCreate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another class fails here
      // with ClassCastException after all children were found.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, flLeft, ivLogistics,
          ivOrderMain, layCancelTime, layLogistics, layOrderBottom, layOrderTime, layPayNumber,
          layPayTime, llAccount, llOrderPrice, llOrderStatus, rlAddress, tvAccount, tvAmountType,
          tvCancel, tvCancelTime, tvCancelTimeTitle, tvCopy, tvCopyAccount, tvDiscount, tvGoodsName,
          tvGoodsPrice, tvLogisticsAddress, tvLogisticsCopy, tvLogisticsNamePhone,
          tvLogisticsNumber, tvOrderLabel, tvOrderNumber, tvOrderType, tvPay, tvPayAmount,
          tvPayNumber, tvPayTime, tvReviewCoupon, tvStatus, tvTime, tvTimeCreate);
    }
    // Worked case: if fl_left through tv_logistics_number are found but tv_order_label is not, id
    // holds R.id.tv_order_label, and getResourceName gives a name of the form
    // package:id/tv_order_label for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in a NullPointerException rather than a null return, so callers never
    // receive a partial holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
