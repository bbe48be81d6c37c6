/*
 * Keeps typed references to the views of the goods mall order detail layout, so callers reach each
 * view through a field instead of searching by id. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up every required child by resource id in a fixed order,
 * then either builds the instance or throws an exception naming the first id it could not find. An
 * instance holds only these final references, and getRoot gives back the LinearLayout that bind
 * received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;

/**
 * Binding for R.layout.activity_goods_mall_order_detail.
 * Every field is non-null once bind returns.
 */
public final class ActivityGoodsMallOrderDetailBinding implements ViewBinding {
  /**
   * The same object passed to bind, narrowed to LinearLayout; getRoot is the only reader of it in
   * this class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackAgmod;

  @NonNull
  public final ImageView ivGoodsimgAgmod;

  /**
   * This and the two address layouts below are bound independently of one another, and nothing in
   * this class decides which of them is shown, so that choice rests with whoever holds the
   * binding.
   */
  @NonNull
  public final LinearLayout llAddressAgmod;

  @NonNull
  public final LinearLayout llAddressEmptyAgmod;

  @NonNull
  public final LinearLayout llAddressOkAgmod;

  @NonNull
  public final TextView tvBuyAmountsAgmod;

  @NonNull
  public final TextView tvExpressNameAgmod;

  @NonNull
  public final TextView tvExpressNoAgmod;

  @NonNull
  public final TextView tvGiveScoresAgmod;

  @NonNull
  public final TextView tvGoodsMallPriceAgmod;

  @NonNull
  public final TextView tvMallOrderDatetimeAgmod;

  @NonNull
  public final TextView tvMallOrderNumberAgmod;

  @NonNull
  public final TextView tvOrderSendStatus1Agmod;

  @NonNull
  public final TextView tvOrderSendStatus2Agmod;

  @NonNull
  public final TextView tvOrderSendStatus5Agmod;

  @NonNull
  public final TextView tvOrderToSendStatus1Agmod;

  @NonNull
  public final TextView tvOrderToSendStatus5Agmod;

  @NonNull
  public final TextView tvPriceTotalAgmod;

  @NonNull
  public final TextView tvStatusSendAgmod;

  @NonNull
  public final TextView tvTitleAgmod;

  @NonNull
  public final TextView tvUseraddressDefaultAgmod;

  @NonNull
  public final TextView tvUseraddressFullAgmod;

  @NonNull
  public final TextView tvUseraddressNameAgmod;

  @NonNull
  public final TextView tvUseraddressPhoneAgmod;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it receives
   * views already checked for null, so it only stores them. The argument order must match the call
   * in bind: most parameters share the type TextView, so swapping two would still compile but
   * would wire a field to the wrong view.
   */
  private ActivityGoodsMallOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackAgmod, @NonNull ImageView ivGoodsimgAgmod,
      @NonNull LinearLayout llAddressAgmod, @NonNull LinearLayout llAddressEmptyAgmod,
      @NonNull LinearLayout llAddressOkAgmod, @NonNull TextView tvBuyAmountsAgmod,
      @NonNull TextView tvExpressNameAgmod, @NonNull TextView tvExpressNoAgmod,
      @NonNull TextView tvGiveScoresAgmod, @NonNull TextView tvGoodsMallPriceAgmod,
      @NonNull TextView tvMallOrderDatetimeAgmod, @NonNull TextView tvMallOrderNumberAgmod,
      @NonNull TextView tvOrderSendStatus1Agmod, @NonNull TextView tvOrderSendStatus2Agmod,
      @NonNull TextView tvOrderSendStatus5Agmod, @NonNull TextView tvOrderToSendStatus1Agmod,
      @NonNull TextView tvOrderToSendStatus5Agmod, @NonNull TextView tvPriceTotalAgmod,
      @NonNull TextView tvStatusSendAgmod, @NonNull TextView tvTitleAgmod,
      @NonNull TextView tvUseraddressDefaultAgmod, @NonNull TextView tvUseraddressFullAgmod,
      @NonNull TextView tvUseraddressNameAgmod, @NonNull TextView tvUseraddressPhoneAgmod) {
    this.rootView = rootView;
    this.ivBackAgmod = ivBackAgmod;
    this.ivGoodsimgAgmod = ivGoodsimgAgmod;
    this.llAddressAgmod = llAddressAgmod;
    this.llAddressEmptyAgmod = llAddressEmptyAgmod;
    this.llAddressOkAgmod = llAddressOkAgmod;
    this.tvBuyAmountsAgmod = tvBuyAmountsAgmod;
    this.tvExpressNameAgmod = tvExpressNameAgmod;
    this.tvExpressNoAgmod = tvExpressNoAgmod;
    this.tvGiveScoresAgmod = tvGiveScoresAgmod;
    this.tvGoodsMallPriceAgmod = tvGoodsMallPriceAgmod;
    this.tvMallOrderDatetimeAgmod = tvMallOrderDatetimeAgmod;
    this.tvMallOrderNumberAgmod = tvMallOrderNumberAgmod;
    this.tvOrderSendStatus1Agmod = tvOrderSendStatus1Agmod;
    this.tvOrderSendStatus2Agmod = tvOrderSendStatus2Agmod;
    this.tvOrderSendStatus5Agmod = tvOrderSendStatus5Agmod;
    this.tvOrderToSendStatus1Agmod = tvOrderToSendStatus1Agmod;
    this.tvOrderToSendStatus5Agmod = tvOrderToSendStatus5Agmod;
    this.tvPriceTotalAgmod = tvPriceTotalAgmod;
    this.tvStatusSendAgmod = tvStatusSendAgmod;
    this.tvTitleAgmod = tvTitleAgmod;
    this.tvUseraddressDefaultAgmod = tvUseraddressDefaultAgmod;
    this.tvUseraddressFullAgmod = tvUseraddressFullAgmod;
    this.tvUseraddressNameAgmod = tvUseraddressNameAgmod;
    this.tvUseraddressPhoneAgmod = tvUseraddressPhoneAgmod;
  }

  /**
   * Returns the root that bind received, never a parent it may have been attached to, so callers
   * can place or remove exactly the inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no layout params from a parent and the caller
   * must place it itself.
   */
  @NonNull
  public static ActivityGoodsMallOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it below.
   */
  @NonNull
  public static ActivityGoodsMallOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the inflated root rather than the parent,
    // which bind needs to search; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_goods_mall_order_detail, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, so it is appended after the parent's existing
      // children.
      parent.addView(root);
    }
    // bind runs even after attaching, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Also usable on a layout inflated elsewhere; every id listed below must exist beneath rootView,
   * or the call throws.
   */
  @NonNull
  public static ActivityGoodsMallOrderDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so once a null check breaks out, the code after the
    // block knows which view was missing.
    int id;
    // The labeled block lets each null check jump straight to the error path; reaching the return
    // inside it means all 24 lookups succeeded.
    missingId: {
      // The lookup order decides which id is reported when several are absent: if both
      // iv_back_agmod and tv_title_agmod are missing, only iv_back_agmod is named, because the
      // first null breaks out.
      id = R.id.iv_back_agmod;
      // The generic lookup result is assigned to the declared type without a check, so a view of
      // another class under this id fails with ClassCastException here instead of the exception at
      // the end.
      ImageView ivBackAgmod = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAgmod == null) {
        break missingId;
      }

      id = R.id.iv_goodsimg_agmod;
      ImageView ivGoodsimgAgmod = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsimgAgmod == null) {
        break missingId;
      }

      id = R.id.ll_address_agmod;
      LinearLayout llAddressAgmod = ViewBindings.findChildViewById(rootView, id);
      if (llAddressAgmod == null) {
        break missingId;
      }

      id = R.id.ll_address_empty_agmod;
      LinearLayout llAddressEmptyAgmod = ViewBindings.findChildViewById(rootView, id);
      if (llAddressEmptyAgmod == null) {
        break missingId;
      }

      id = R.id.ll_address_ok_agmod;
      LinearLayout llAddressOkAgmod = ViewBindings.findChildViewById(rootView, id);
      if (llAddressOkAgmod == null) {
        break missingId;
      }

      id = R.id.tv_buy_amounts_agmod;
      TextView tvBuyAmountsAgmod = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAmountsAgmod == null) {
        break missingId;
      }

      id = R.id.tv_express_name_agmod;
      TextView tvExpressNameAgmod = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNameAgmod == null) {
        break missingId;
      }

      id = R.id.tv_express_no_agmod;
      TextView tvExpressNoAgmod = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNoAgmod == null) {
        break missingId;
      }

      id = R.id.tv_give_scores_agmod;
      TextView tvGiveScoresAgmod = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveScoresAgmod == null) {
        break missingId;
      }

      id = R.id.tv_goods_mall_price_agmod;
      TextView tvGoodsMallPriceAgmod = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsMallPriceAgmod == null) {
        break missingId;
      }

      id = R.id.tv_mall_order_datetime_agmod;
      TextView tvMallOrderDatetimeAgmod = ViewBindings.findChildViewById(rootView, id);
      if (tvMallOrderDatetimeAgmod == null) {
        break missingId;
      }

      id = R.id.tv_mall_order_number_agmod;
      TextView tvMallOrderNumberAgmod = ViewBindings.findChildViewById(rootView, id);
      if (tvMallOrderNumberAgmod == null) {
        break missingId;
      }

      id = R.id.tv_order_send_status1_agmod;
      TextView tvOrderSendStatus1Agmod = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSendStatus1Agmod == null) {
        break missingId;
      }

      id = R.id.tv_order_send_status2_agmod;
      TextView tvOrderSendStatus2Agmod = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSendStatus2Agmod == null) {
        break missingId;
      }

      id = R.id.tv_order_send_status5_agmod;
      TextView tvOrderSendStatus5Agmod = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSendStatus5Agmod == null) {
        break missingId;
      }

      id = R.id.tv_order_to_send_status1_agmod;
      TextView tvOrderToSendStatus1Agmod = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderToSendStatus1Agmod == null) {
        break missingId;
      }

      id = R.id.tv_order_to_send_status5_agmod;
      TextView tvOrderToSendStatus5Agmod = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderToSendStatus5Agmod == null) {
        break missingId;
      }

      id = R.id.tv_price_total_agmod;
      TextView tvPriceTotalAgmod = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotalAgmod == null) {
        break missingId;
      }

      id = R.id.tv_status_send_agmod;
      TextView tvStatusSendAgmod = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSendAgmod == null) {
        break missingId;
      }

      id = R.id.tv_title_agmod;
      TextView tvTitleAgmod = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAgmod == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_default_agmod;
      TextView tvUseraddressDefaultAgmod = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressDefaultAgmod == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_full_agmod;
      TextView tvUseraddressFullAgmod = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressFullAgmod == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_name_agmod;
      TextView tvUseraddressNameAgmod = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressNameAgmod == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_phone_agmod;
      TextView tvUseraddressPhoneAgmod = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressPhoneAgmod == null) {
        break missingId;
      }

      // The root cast is the last check: a root that is not a LinearLayout throws
      // ClassCastException even when every child was found.
      return new ActivityGoodsMallOrderDetailBinding((LinearLayout) rootView, ivBackAgmod,
          ivGoodsimgAgmod, llAddressAgmod, llAddressEmptyAgmod, llAddressOkAgmod, tvBuyAmountsAgmod,
          tvExpressNameAgmod, tvExpressNoAgmod, tvGiveScoresAgmod, tvGoodsMallPriceAgmod,
          tvMallOrderDatetimeAgmod, tvMallOrderNumberAgmod, tvOrderSendStatus1Agmod,
          tvOrderSendStatus2Agmod, tvOrderSendStatus5Agmod, tvOrderToSendStatus1Agmod,
          tvOrderToSendStatus5Agmod, tvPriceTotalAgmod, tvStatusSendAgmod, tvTitleAgmod,
          tvUseraddressDefaultAgmod, tvUseraddressFullAgmod, tvUseraddressNameAgmod,
          tvUseraddressPhoneAgmod);
    }
    // Converts the numeric id into its full resource name ending in id/ plus the layout id, such
    // as id/tv_title_agmod, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so callers of either inflate overload receive it as
    // well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
