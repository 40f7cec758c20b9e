/*
 * Binds the activity_device_info layout, whose root is a ScrollView, to 29 typed child references.
 * These are three ImageViews; eight containers of RelativeLayout, LinearLayout and the
 * ShapeConstraintLayout type from the com.hjq.shape library; and eighteen text views, one of them
 * a ShapeTextView. Instances come only from bind, which is called directly or through either
 * inflate overload. bind checks every id in order of id name and returns a binding only when all
 * 29 are present and of their declared types, so callers can use every field without null checks.
 */
package com.cytaza.xingfenqinxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.cytaza.xingfenqinxuan.R;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  /**
   * Unlike most of these bindings, the root is a ScrollView, so getRoot returns ScrollView and the
   * cast at the end of bind expects one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivCloudStorage;

  @NonNull
  public final ImageView ivElderlyCare;

  @NonNull
  public final ImageView ivOutdoorSecurity;

  /**
   * Each of the three ShapeConstraintLayout fields shares its name stem with one ImageView and one
   * TextView. The binding only holds these references and links none of them to the others.
   */
  @NonNull
  public final ShapeConstraintLayout layCloudStorage;

  @NonNull
  public final RelativeLayout layDeviceNo;

  @NonNull
  public final ShapeConstraintLayout layElderlyCare;

  @NonNull
  public final RelativeLayout layIccid;

  @NonNull
  public final RelativeLayout layImei;

  /**
   * layNoPackage and layPackage are both required by bind, whichever of them a screen shows.
   * Removing either from the layout, even one kept hidden, makes bind throw.
   */
  @NonNull
  public final LinearLayout layNoPackage;

  @NonNull
  public final ShapeConstraintLayout layOutdoorSecurity;

  @NonNull
  public final RelativeLayout layPackage;

  @NonNull
  public final TextView tvCloudStorage;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceIdCopy;

  @NonNull
  public final TextView tvDeviceNo;

  @NonNull
  public final TextView tvDeviceNoCopy;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvElderlyCare;

  @NonNull
  public final TextView tvIccid;

  @NonNull
  public final TextView tvIccidCopy;

  @NonNull
  public final TextView tvIccidType;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvImeiCopy;

  @NonNull
  public final TextView tvOutdoorSecurity;

  @NonNull
  public final TextView tvPackageRecharge;

  @NonNull
  public final TextView tvPackageTime;

  /**
   * The only ShapeTextView field. Its lookup in bind casts to this type, so the element with id
   * tv_restart must be a ShapeTextView or a subclass.
   */
  @NonNull
  public final ShapeTextView tvRestart;

  @NonNull
  public final TextView tvRestoreFactory;

  @NonNull
  public final TextView tvVersionUpdate;

  /**
   * Takes 30 positional arguments, seventeen of them plain TextView. A swapped pair among those
   * would compile yet leave two fields pointing at each other's views, so the call in bind must
   * keep exactly this order.
   */
  private ActivityDeviceInfoBinding(@NonNull ScrollView rootView, @NonNull ImageView ivCloudStorage,
      @NonNull ImageView ivElderlyCare, @NonNull ImageView ivOutdoorSecurity,
      @NonNull ShapeConstraintLayout layCloudStorage, @NonNull RelativeLayout layDeviceNo,
      @NonNull ShapeConstraintLayout layElderlyCare, @NonNull RelativeLayout layIccid,
      @NonNull RelativeLayout layImei, @NonNull LinearLayout layNoPackage,
      @NonNull ShapeConstraintLayout layOutdoorSecurity, @NonNull RelativeLayout layPackage,
      @NonNull TextView tvCloudStorage, @NonNull TextView tvDeviceId,
      @NonNull TextView tvDeviceIdCopy, @NonNull TextView tvDeviceNo,
      @NonNull TextView tvDeviceNoCopy, @NonNull TextView tvDeviceType,
      @NonNull TextView tvElderlyCare, @NonNull TextView tvIccid, @NonNull TextView tvIccidCopy,
      @NonNull TextView tvIccidType, @NonNull TextView tvImei, @NonNull TextView tvImeiCopy,
      @NonNull TextView tvOutdoorSecurity, @NonNull TextView tvPackageRecharge,
      @NonNull TextView tvPackageTime, @NonNull ShapeTextView tvRestart,
      @NonNull TextView tvRestoreFactory, @NonNull TextView tvVersionUpdate) {
    this.rootView = rootView;
    this.ivCloudStorage = ivCloudStorage;
    this.ivElderlyCare = ivElderlyCare;
    this.ivOutdoorSecurity = ivOutdoorSecurity;
    this.layCloudStorage = layCloudStorage;
    this.layDeviceNo = layDeviceNo;
    this.layElderlyCare = layElderlyCare;
    this.layIccid = layIccid;
    this.layImei = layImei;
    this.layNoPackage = layNoPackage;
    this.layOutdoorSecurity = layOutdoorSecurity;
    this.layPackage = layPackage;
    this.tvCloudStorage = tvCloudStorage;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceIdCopy = tvDeviceIdCopy;
    this.tvDeviceNo = tvDeviceNo;
    this.tvDeviceNoCopy = tvDeviceNoCopy;
    this.tvDeviceType = tvDeviceType;
    this.tvElderlyCare = tvElderlyCare;
    this.tvIccid = tvIccid;
    this.tvIccidCopy = tvIccidCopy;
    this.tvIccidType = tvIccidType;
    this.tvImei = tvImei;
    this.tvImeiCopy = tvImeiCopy;
    this.tvOutdoorSecurity = tvOutdoorSecurity;
    this.tvPackageRecharge = tvPackageRecharge;
    this.tvPackageTime = tvPackageTime;
    this.tvRestart = tvRestart;
    this.tvRestoreFactory = tvRestoreFactory;
    this.tvVersionUpdate = tvVersionUpdate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received, so the object a caller passes to setContentView
    // is the same one whose children these fields refer to.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, which leaves the inflated root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false lets the root take layout params from parent
    // while still returning the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    // parent is only touched here, so it may be null exactly when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // The generic lookup is cast to the declared local type at assignment. A view found under
      // this id but of another class throws ClassCastException here, not the missing-view error.
      id = R.id.iv_cloud_storage;
      ImageView ivCloudStorage = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudStorage == null) {
        break missingId;
      }

      id = R.id.iv_elderly_care;
      ImageView ivElderlyCare = ViewBindings.findChildViewById(rootView, id);
      if (ivElderlyCare == null) {
        break missingId;
      }

      id = R.id.iv_outdoor_security;
      ImageView ivOutdoorSecurity = ViewBindings.findChildViewById(rootView, id);
      if (ivOutdoorSecurity == null) {
        break missingId;
      }

      // The first of three ShapeConstraintLayout lookups. Changing that element in the layout to a
      // plain ConstraintLayout would break this cast.
      id = R.id.lay_cloud_storage;
      ShapeConstraintLayout layCloudStorage = ViewBindings.findChildViewById(rootView, id);
      if (layCloudStorage == null) {
        break missingId;
      }

      id = R.id.lay_device_no;
      RelativeLayout layDeviceNo = ViewBindings.findChildViewById(rootView, id);
      if (layDeviceNo == null) {
        break missingId;
      }

      id = R.id.lay_elderly_care;
      ShapeConstraintLayout layElderlyCare = ViewBindings.findChildViewById(rootView, id);
      if (layElderlyCare == null) {
        break missingId;
      }

      // The first missing id wins. If lay_iccid and lay_imei are both absent, the exception names
      // lay_iccid and lay_imei is never checked.
      id = R.id.lay_iccid;
      RelativeLayout layIccid = ViewBindings.findChildViewById(rootView, id);
      if (layIccid == null) {
        break missingId;
      }

      id = R.id.lay_imei;
      RelativeLayout layImei = ViewBindings.findChildViewById(rootView, id);
      if (layImei == null) {
        break missingId;
      }

      id = R.id.lay_no_package;
      LinearLayout layNoPackage = ViewBindings.findChildViewById(rootView, id);
      if (layNoPackage == null) {
        break missingId;
      }

      id = R.id.lay_outdoor_security;
      ShapeConstraintLayout layOutdoorSecurity = ViewBindings.findChildViewById(rootView, id);
      if (layOutdoorSecurity == null) {
        break missingId;
      }

      id = R.id.lay_package;
      RelativeLayout layPackage = ViewBindings.findChildViewById(rootView, id);
      if (layPackage == null) {
        break missingId;
      }

      // The eighteen text-view lookups start here. Every one of them is required, so each id must
      // stay in the layout for bind to succeed.
      id = R.id.tv_cloud_storage;
      TextView tvCloudStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudStorage == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_id_copy;
      TextView tvDeviceIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIdCopy == null) {
        break missingId;
      }

      id = R.id.tv_device_no;
      TextView tvDeviceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNo == null) {
        break missingId;
      }

      id = R.id.tv_device_no_copy;
      TextView tvDeviceNoCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNoCopy == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_elderly_care;
      TextView tvElderlyCare = ViewBindings.findChildViewById(rootView, id);
      if (tvElderlyCare == null) {
        break missingId;
      }

      id = R.id.tv_iccid;
      TextView tvIccid = ViewBindings.findChildViewById(rootView, id);
      if (tvIccid == null) {
        break missingId;
      }

      id = R.id.tv_iccid_copy;
      TextView tvIccidCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvIccidCopy == null) {
        break missingId;
      }

      id = R.id.tv_iccid_type;
      TextView tvIccidType = ViewBindings.findChildViewById(rootView, id);
      if (tvIccidType == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_imei_copy;
      TextView tvImeiCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiCopy == null) {
        break missingId;
      }

      id = R.id.tv_outdoor_security;
      TextView tvOutdoorSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvOutdoorSecurity == null) {
        break missingId;
      }

      id = R.id.tv_package_recharge;
      TextView tvPackageRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageRecharge == null) {
        break missingId;
      }

      id = R.id.tv_package_time;
      TextView tvPackageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTime == null) {
        break missingId;
      }

      // Unlike its neighbours, this lookup is typed ShapeTextView, matching the tvRestart field.
      id = R.id.tv_restart;
      ShapeTextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_restore_factory;
      TextView tvRestoreFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreFactory == null) {
        break missingId;
      }

      id = R.id.tv_version_update;
      TextView tvVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionUpdate == null) {
        break missingId;
      }

      // Reached only after all 29 lookups return non-null. The root must be a ScrollView or the
      // cast throws, and the arguments follow the constructor's parameter order one for one.
      return new ActivityDeviceInfoBinding((ScrollView) rootView, ivCloudStorage, ivElderlyCare,
          ivOutdoorSecurity, layCloudStorage, layDeviceNo, layElderlyCare, layIccid, layImei,
          layNoPackage, layOutdoorSecurity, layPackage, tvCloudStorage, tvDeviceId, tvDeviceIdCopy,
          tvDeviceNo, tvDeviceNoCopy, tvDeviceType, tvElderlyCare, tvIccid, tvIccidCopy,
          tvIccidType, tvImei, tvImeiCopy, tvOutdoorSecurity, tvPackageRecharge, tvPackageTime,
          tvRestart, tvRestoreFactory, tvVersionUpdate);
    }
    // Resolves the int id held at the break to its qualified "package:id/entry" name, so the
    // message identifies which of the 29 views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
