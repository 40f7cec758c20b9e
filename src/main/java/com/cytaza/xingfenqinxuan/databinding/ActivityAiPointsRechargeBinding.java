/*
 * Binds the views of the activity_ai_points_recharge layout to typed fields so callers avoid
 * repeated id lookups. Either inflate overload creates the view tree and hands it to bind. bind
 * looks up nineteen child views by id in a fixed order and passes them, with the root, to the
 * private constructor. A binding can therefore only come from bind, and every field it holds is
 * non-null; if any lookup fails, no binding is made and bind throws instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytaza.xingfenqinxuan.R;

public final class ActivityAiPointsRechargeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its static type is ConstraintLayout because
   * bind casts the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * checked for null, so none of them ever holds null.
   */
  @NonNull
  public final ImageView ivAgreementSelect;

  @NonNull
  public final ImageView ivAiPoints;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPayAli;

  @NonNull
  public final ImageView ivPayTypeSelect;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RelativeLayout layTitle;

  /**
   * The binding only stores this RecyclerView; nothing here sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvAiPointsPackage;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreementDesc;

  @NonNull
  public final TextView tvAiPoints;

  @NonNull
  public final TextView tvChoosePayType;

  @NonNull
  public final TextView tvMyPoints;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvRechargeRecord;

  @NonNull
  public final TextView tvSelectedPackage;

  @NonNull
  public final TextView tvSelectedPackagePoints;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind. The parameter order matches both
   * the field order and the argument order at the end of bind, so adding a view means changing all
   * three together.
   */
  private ActivityAiPointsRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAgreementSelect, @NonNull ImageView ivAiPoints,
      @NonNull ImageView ivClose, @NonNull ImageView ivPayAli, @NonNull ImageView ivPayTypeSelect,
      @NonNull ImageView ivTopBg, @NonNull RelativeLayout layTitle,
      @NonNull RecyclerView rvAiPointsPackage, @NonNull TextView tvAgreement,
      @NonNull TextView tvAgreementDesc, @NonNull TextView tvAiPoints,
      @NonNull TextView tvChoosePayType, @NonNull TextView tvMyPoints, @NonNull TextView tvPay,
      @NonNull TextView tvPayAmount, @NonNull TextView tvRechargeRecord,
      @NonNull TextView tvSelectedPackage, @NonNull TextView tvSelectedPackagePoints,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAgreementSelect = ivAgreementSelect;
    this.ivAiPoints = ivAiPoints;
    this.ivClose = ivClose;
    this.ivPayAli = ivPayAli;
    this.ivPayTypeSelect = ivPayTypeSelect;
    this.ivTopBg = ivTopBg;
    this.layTitle = layTitle;
    this.rvAiPointsPackage = rvAiPointsPackage;
    this.tvAgreement = tvAgreement;
    this.tvAgreementDesc = tvAgreementDesc;
    this.tvAiPoints = tvAiPoints;
    this.tvChoosePayType = tvChoosePayType;
    this.tvMyPoints = tvMyPoints;
    this.tvPay = tvPay;
    this.tvPayAmount = tvPayAmount;
    this.tvRechargeRecord = tvRechargeRecord;
    this.tvSelectedPackage = tvSelectedPackage;
    this.tvSelectedPackagePoints = tvSelectedPackagePoints;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiPointsRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiPointsRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always false here and is done separately below.
    View root = inflater.inflate(R.layout.activity_ai_points_recharge, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ConstraintLayout containing these ids; a
   * root of another type fails the cast at the constructor call with ClassCastException.
   */
  @NonNull
  public static ActivityAiPointsRechargeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // that was just not found. Lookups run in field order: if both tv_pay and tv_title were
    // absent, the error names tv_pay because it is checked first.
    missingId: {
      id = R.id.iv_agreement_select;
      // ViewBindings.findChildViewById searches the views below rootView, so an id set on rootView
      // itself does not count as found.
      ImageView ivAgreementSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementSelect == null) {
        break missingId;
      }

      id = R.id.iv_ai_points;
      ImageView ivAiPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivAiPoints == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pay_ali;
      ImageView ivPayAli = ViewBindings.findChildViewById(rootView, id);
      if (ivPayAli == null) {
        break missingId;
      }

      id = R.id.iv_pay_type_select;
      ImageView ivPayTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPayTypeSelect == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.lay_title;
      RelativeLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.rv_ai_points_package;
      RecyclerView rvAiPointsPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvAiPointsPackage == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement_desc;
      TextView tvAgreementDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementDesc == null) {
        break missingId;
      }

      id = R.id.tv_ai_points;
      TextView tvAiPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAiPoints == null) {
        break missingId;
      }

      id = R.id.tv_choose_pay_type;
      TextView tvChoosePayType = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePayType == null) {
        break missingId;
      }

      id = R.id.tv_my_points;
      TextView tvMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPoints == null) {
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

      id = R.id.tv_recharge_record;
      TextView tvRechargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeRecord == null) {
        break missingId;
      }

      id = R.id.tv_selected_package;
      TextView tvSelectedPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPackage == null) {
        break missingId;
      }

      id = R.id.tv_selected_package_points;
      TextView tvSelectedPackagePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPackagePoints == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded.
      return new ActivityAiPointsRechargeBinding((ConstraintLayout) rootView, ivAgreementSelect,
          ivAiPoints, ivClose, ivPayAli, ivPayTypeSelect, ivTopBg, layTitle, rvAiPointsPackage,
          tvAgreement, tvAgreementDesc, tvAiPoints, tvChoosePayType, tvMyPoints, tvPay, tvPayAmount,
          tvRechargeRecord, tvSelectedPackage, tvSelectedPackagePoints, tvTitle);
    }
    // Only reached through a break, so id here belongs to the first missing view and is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
