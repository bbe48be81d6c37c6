/*
 * Binds the activity_user_mall_order layout, whose root is a LinearLayout, to typed fields: an
 * ImageView, a RecyclerView, a SmartRefreshLayout, and three groups of six views that share the
 * suffixes All, RechargeNo, Send0, Send1, Send3 and Send4. inflate builds the tree and calls bind.
 * bind looks up all twenty-one children in a fixed order and passes them to the private
 * constructor. The first missing id stops binding with a NullPointerException that names it, so
 * every field of a returned binding is non-null.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_user_mall_order.
 * Every field is non-null once bind returns.
 */
public final class ActivityUserMallOrderBinding implements ViewBinding {
  /**
   * The root handed to bind, returned by getRoot and never reassigned.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackAumo;

  /**
   * The six LinearLayout fields from here on use the suffixes All, RechargeNo, Send0, Send1, Send3
   * and Send4, with no Send2. bind requires all six, so removing any one of them from the layout
   * makes binding fail.
   */
  @NonNull
  public final LinearLayout llUserMallOrderTypesAll;

  @NonNull
  public final LinearLayout llUserMallOrderTypesRechargeNo;

  @NonNull
  public final LinearLayout llUserMallOrderTypesSend0;

  @NonNull
  public final LinearLayout llUserMallOrderTypesSend1;

  @NonNull
  public final LinearLayout llUserMallOrderTypesSend3;

  @NonNull
  public final LinearLayout llUserMallOrderTypesSend4;

  /**
   * The RecyclerView and the SmartRefreshLayout are independent fields. bind checks only that each
   * exists, not how they are nested in the layout.
   */
  @NonNull
  public final RecyclerView rvUserMallOrderAumo;

  @NonNull
  public final SmartRefreshLayout srUserMallOrderAumo;

  /**
   * Six TextViews that repeat the suffixes of the LinearLayout group. Each must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final TextView tvUserMallOrderTypesAll;

  @NonNull
  public final TextView tvUserMallOrderTypesRechargeNo;

  @NonNull
  public final TextView tvUserMallOrderTypesSend0;

  @NonNull
  public final TextView tvUserMallOrderTypesSend1;

  @NonNull
  public final TextView tvUserMallOrderTypesSend3;

  @NonNull
  public final TextView tvUserMallOrderTypesSend4;

  /**
   * The six v fields are typed only as View, so callers need a cast to use methods of any
   * subclass. They repeat the same six suffixes.
   */
  @NonNull
  public final View vUserMallOrderTypesAll;

  @NonNull
  public final View vUserMallOrderTypesRechargeNo;

  @NonNull
  public final View vUserMallOrderTypesSend0;

  @NonNull
  public final View vUserMallOrderTypesSend1;

  @NonNull
  public final View vUserMallOrderTypesSend3;

  @NonNull
  public final View vUserMallOrderTypesSend4;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check. The
   * argument order matches the lookup order in bind.
   */
  private ActivityUserMallOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackAumo, @NonNull LinearLayout llUserMallOrderTypesAll,
      @NonNull LinearLayout llUserMallOrderTypesRechargeNo,
      @NonNull LinearLayout llUserMallOrderTypesSend0,
      @NonNull LinearLayout llUserMallOrderTypesSend1,
      @NonNull LinearLayout llUserMallOrderTypesSend3,
      @NonNull LinearLayout llUserMallOrderTypesSend4, @NonNull RecyclerView rvUserMallOrderAumo,
      @NonNull SmartRefreshLayout srUserMallOrderAumo, @NonNull TextView tvUserMallOrderTypesAll,
      @NonNull TextView tvUserMallOrderTypesRechargeNo, @NonNull TextView tvUserMallOrderTypesSend0,
      @NonNull TextView tvUserMallOrderTypesSend1, @NonNull TextView tvUserMallOrderTypesSend3,
      @NonNull TextView tvUserMallOrderTypesSend4, @NonNull View vUserMallOrderTypesAll,
      @NonNull View vUserMallOrderTypesRechargeNo, @NonNull View vUserMallOrderTypesSend0,
      @NonNull View vUserMallOrderTypesSend1, @NonNull View vUserMallOrderTypesSend3,
      @NonNull View vUserMallOrderTypesSend4) {
    this.rootView = rootView;
    this.ivBackAumo = ivBackAumo;
    this.llUserMallOrderTypesAll = llUserMallOrderTypesAll;
    this.llUserMallOrderTypesRechargeNo = llUserMallOrderTypesRechargeNo;
    this.llUserMallOrderTypesSend0 = llUserMallOrderTypesSend0;
    this.llUserMallOrderTypesSend1 = llUserMallOrderTypesSend1;
    this.llUserMallOrderTypesSend3 = llUserMallOrderTypesSend3;
    this.llUserMallOrderTypesSend4 = llUserMallOrderTypesSend4;
    this.rvUserMallOrderAumo = rvUserMallOrderAumo;
    this.srUserMallOrderAumo = srUserMallOrderAumo;
    this.tvUserMallOrderTypesAll = tvUserMallOrderTypesAll;
    this.tvUserMallOrderTypesRechargeNo = tvUserMallOrderTypesRechargeNo;
    this.tvUserMallOrderTypesSend0 = tvUserMallOrderTypesSend0;
    this.tvUserMallOrderTypesSend1 = tvUserMallOrderTypesSend1;
    this.tvUserMallOrderTypesSend3 = tvUserMallOrderTypesSend3;
    this.tvUserMallOrderTypesSend4 = tvUserMallOrderTypesSend4;
    this.vUserMallOrderTypesAll = vUserMallOrderTypesAll;
    this.vUserMallOrderTypesRechargeNo = vUserMallOrderTypesRechargeNo;
    this.vUserMallOrderTypesSend0 = vUserMallOrderTypesSend0;
    this.vUserMallOrderTypesSend1 = vUserMallOrderTypesSend1;
    this.vUserMallOrderTypesSend3 = vUserMallOrderTypesSend3;
    this.vUserMallOrderTypesSend4 = vUserMallOrderTypesSend4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMallOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMallOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout root instead of the parent, which bind
    // requires. When attachToParent is true, the root is added manually, and a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.activity_user_mall_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMallOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed check jump past the return to the shared error path,
    // with id still set to the failed lookup. For example, if ll_user_mall_order_types_send3 is
    // absent, id stays at that value and all lookups after it, including the tv and v views, are
    // skipped.
    missingId: {
      id = R.id.iv_back_aumo;
      ImageView ivBackAumo = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAumo == null) {
        break missingId;
      }

      id = R.id.ll_user_mall_order_types_all;
      LinearLayout llUserMallOrderTypesAll = ViewBindings.findChildViewById(rootView, id);
      if (llUserMallOrderTypesAll == null) {
        break missingId;
      }

      id = R.id.ll_user_mall_order_types_recharge_no;
      LinearLayout llUserMallOrderTypesRechargeNo = ViewBindings.findChildViewById(rootView, id);
      if (llUserMallOrderTypesRechargeNo == null) {
        break missingId;
      }

      id = R.id.ll_user_mall_order_types_send0;
      LinearLayout llUserMallOrderTypesSend0 = ViewBindings.findChildViewById(rootView, id);
      if (llUserMallOrderTypesSend0 == null) {
        break missingId;
      }

      id = R.id.ll_user_mall_order_types_send1;
      LinearLayout llUserMallOrderTypesSend1 = ViewBindings.findChildViewById(rootView, id);
      if (llUserMallOrderTypesSend1 == null) {
        break missingId;
      }

      id = R.id.ll_user_mall_order_types_send3;
      LinearLayout llUserMallOrderTypesSend3 = ViewBindings.findChildViewById(rootView, id);
      if (llUserMallOrderTypesSend3 == null) {
        break missingId;
      }

      id = R.id.ll_user_mall_order_types_send4;
      LinearLayout llUserMallOrderTypesSend4 = ViewBindings.findChildViewById(rootView, id);
      if (llUserMallOrderTypesSend4 == null) {
        break missingId;
      }

      // The list and refresh views are checked after the six LinearLayouts and before the twelve
      // tv and v views, which decides which id is reported when several are missing.
      id = R.id.rv_user_mall_order_aumo;
      RecyclerView rvUserMallOrderAumo = ViewBindings.findChildViewById(rootView, id);
      if (rvUserMallOrderAumo == null) {
        break missingId;
      }

      id = R.id.sr_user_mall_order_aumo;
      SmartRefreshLayout srUserMallOrderAumo = ViewBindings.findChildViewById(rootView, id);
      if (srUserMallOrderAumo == null) {
        break missingId;
      }

      id = R.id.tv_user_mall_order_types_all;
      TextView tvUserMallOrderTypesAll = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMallOrderTypesAll == null) {
        break missingId;
      }

      id = R.id.tv_user_mall_order_types_recharge_no;
      TextView tvUserMallOrderTypesRechargeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMallOrderTypesRechargeNo == null) {
        break missingId;
      }

      id = R.id.tv_user_mall_order_types_send0;
      TextView tvUserMallOrderTypesSend0 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMallOrderTypesSend0 == null) {
        break missingId;
      }

      id = R.id.tv_user_mall_order_types_send1;
      TextView tvUserMallOrderTypesSend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMallOrderTypesSend1 == null) {
        break missingId;
      }

      id = R.id.tv_user_mall_order_types_send3;
      TextView tvUserMallOrderTypesSend3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMallOrderTypesSend3 == null) {
        break missingId;
      }

      id = R.id.tv_user_mall_order_types_send4;
      TextView tvUserMallOrderTypesSend4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMallOrderTypesSend4 == null) {
        break missingId;
      }

      // These lookups ask for a plain View, so any view type carrying these ids passes the check.
      id = R.id.v_user_mall_order_types_all;
      View vUserMallOrderTypesAll = ViewBindings.findChildViewById(rootView, id);
      if (vUserMallOrderTypesAll == null) {
        break missingId;
      }

      id = R.id.v_user_mall_order_types_recharge_no;
      View vUserMallOrderTypesRechargeNo = ViewBindings.findChildViewById(rootView, id);
      if (vUserMallOrderTypesRechargeNo == null) {
        break missingId;
      }

      id = R.id.v_user_mall_order_types_send0;
      View vUserMallOrderTypesSend0 = ViewBindings.findChildViewById(rootView, id);
      if (vUserMallOrderTypesSend0 == null) {
        break missingId;
      }

      id = R.id.v_user_mall_order_types_send1;
      View vUserMallOrderTypesSend1 = ViewBindings.findChildViewById(rootView, id);
      if (vUserMallOrderTypesSend1 == null) {
        break missingId;
      }

      id = R.id.v_user_mall_order_types_send3;
      View vUserMallOrderTypesSend3 = ViewBindings.findChildViewById(rootView, id);
      if (vUserMallOrderTypesSend3 == null) {
        break missingId;
      }

      id = R.id.v_user_mall_order_types_send4;
      View vUserMallOrderTypesSend4 = ViewBindings.findChildViewById(rootView, id);
      if (vUserMallOrderTypesSend4 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityUserMallOrderBinding((LinearLayout) rootView, ivBackAumo,
          llUserMallOrderTypesAll, llUserMallOrderTypesRechargeNo, llUserMallOrderTypesSend0,
          llUserMallOrderTypesSend1, llUserMallOrderTypesSend3, llUserMallOrderTypesSend4,
          rvUserMallOrderAumo, srUserMallOrderAumo, tvUserMallOrderTypesAll,
          tvUserMallOrderTypesRechargeNo, tvUserMallOrderTypesSend0, tvUserMallOrderTypesSend1,
          tvUserMallOrderTypesSend3, tvUserMallOrderTypesSend4, vUserMallOrderTypesAll,
          vUserMallOrderTypesRechargeNo, vUserMallOrderTypesSend0, vUserMallOrderTypesSend1,
          vUserMallOrderTypesSend3, vUserMallOrderTypesSend4);
    }
    // Reached only after a break. The message carries the resource name of the first missing view,
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
