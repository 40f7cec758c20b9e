/*
 * Binds the views of the update booking screen so callers reach them through typed final fields.
 * inflate builds the tree from R.layout.activity_update_booking and passes the root to bind, which
 * finds eleven required children by id and hands them, with the root, to the private constructor.
 * A caller can also bind a tree it inflated elsewhere. Two of the fields use widget classes from
 * the com.hjq.shape library, so the layout must declare those exact classes for the matching ids.
 * Binding either succeeds with every field set or throws, naming the first child it could not
 * find.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.cytaza.xingfenqinxuan.R;

public final class ActivityUpdateBookingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds the view found for lay_appointment_time. Because the lookup's result is cast to
   * ShapeRelativeLayout on assignment in bind, a plain RelativeLayout under that id throws a
   * ClassCastException there.
   */
  @NonNull
  public final ShapeRelativeLayout layAppointmentTime;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final ShapeTextView tvAppointment;

  @NonNull
  public final TextView tvAppointmentTime;

  @NonNull
  public final TextView tvCancelAppointment;

  @NonNull
  public final TextView tvChangeTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final TextView tvVersionInfo;

  private ActivityUpdateBookingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ShapeRelativeLayout layAppointmentTime, @NonNull RelativeLayout layTitle,
      @NonNull ShapeTextView tvAppointment, @NonNull TextView tvAppointmentTime,
      @NonNull TextView tvCancelAppointment, @NonNull TextView tvChangeTime,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvVersionCode,
      @NonNull TextView tvVersionInfo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layAppointmentTime = layAppointmentTime;
    this.layTitle = layTitle;
    this.tvAppointment = tvAppointment;
    this.tvAppointmentTime = tvAppointmentTime;
    this.tvCancelAppointment = tvCancelAppointment;
    this.tvChangeTime = tvChangeTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVersionCode = tvVersionCode;
    this.tvVersionInfo = tvVersionInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container. attachToParent is false, so
    // the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below rather than the inflater, so the value handed to bind is
    // the layout root, not the parent. An attachToParent of true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_update_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBookingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in the order written. If both tv_time and tv_title are missing, id holds
    // R.id.tv_time when the block is left, and only that name reaches the message.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lay_appointment_time;
      ShapeRelativeLayout layAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (layAppointmentTime == null) {
        break missingId;
      }

      id = R.id.lay_title;
      RelativeLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.tv_appointment;
      ShapeTextView tvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_appointment_time;
      TextView tvAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel_appointment;
      TextView tvCancelAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAppointment == null) {
        break missingId;
      }

      id = R.id.tv_change_time;
      TextView tvChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTime == null) {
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

      id = R.id.tv_version_code;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      id = R.id.tv_version_info;
      TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      return new ActivityUpdateBookingBinding((FrameLayout) rootView, ivClose, layAppointmentTime,
          layTitle, tvAppointment, tvAppointmentTime, tvCancelAppointment, tvChangeTime, tvTime,
          tvTitle, tvVersionCode, tvVersionInfo);
    }
    // getResourceName converts the numeric id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
