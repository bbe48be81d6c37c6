/*
 * Collects the nineteen child views of the activity_user_ji_fen_order_detail layout, plus its
 * LinearLayout root, into one object with final public fields: two ImageViews, two LinearLayouts
 * and fifteen TextViews. Callers get an instance from inflate, which builds the view tree and
 * delegates to bind, or from bind directly on an existing tree. bind looks the children up one at
 * a time in a fixed order and calls the private constructor only if every lookup succeeded.
 * Otherwise it throws a NullPointerException naming the first missing id. The fields never change
 * after construction.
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
 * Binding for R.layout.activity_user_ji_fen_order_detail.
 * Every field is non-null once bind returns.
 */
public final class ActivityUserJiFenOrderDetailBinding implements ViewBinding {
  /**
   * The same LinearLayout that bind received; getRoot hands it out and nothing reassigns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackAujfod;

  @NonNull
  public final ImageView ivGoodsimgAujfod;

  /**
   * bind requires both address containers, llAddressEmptyAujfod and llAddressOkAujfod, so a layout
   * that holds only one of them fails to bind.
   */
  @NonNull
  public final LinearLayout llAddressEmptyAujfod;

  @NonNull
  public final LinearLayout llAddressOkAujfod;

  @NonNull
  public final TextView tvExpressNameAujfod;

  @NonNull
  public final TextView tvExpressNoAujfod;

  @NonNull
  public final TextView tvGoodsJiFenPriceAujfod;

  /**
   * The status TextViews with suffixes 1, 2 and 5, and the to-send 5 view, are separate fields.
   * Each is looked up on its own, and any one that is absent aborts binding.
   */
  @NonNull
  public final TextView tvOrderSendStatus1Aujfod;

  @NonNull
  public final TextView tvOrderSendStatus2Aujfod;

  @NonNull
  public final TextView tvOrderSendStatus5Aujfod;

  @NonNull
  public final TextView tvOrderToSendStatus5Aujfod;

  @NonNull
  public final TextView tvPriceJiFenTotalAujfod;

  @NonNull
  public final TextView tvStatusSendAujfod;

  @NonNull
  public final TextView tvSubtitleAujfod;

  @NonNull
  public final TextView tvTitleAujfod;

  /**
   * The four useraddress TextViews are found in the order default, full, name, phone, and this
   * order decides which missing id is reported first.
   */
  @NonNull
  public final TextView tvUseraddressDefaultAujfod;

  @NonNull
  public final TextView tvUseraddressFullAujfod;

  @NonNull
  public final TextView tvUseraddressNameAujfod;

  @NonNull
  public final TextView tvUseraddressPhoneAujfod;

  private ActivityUserJiFenOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackAujfod, @NonNull ImageView ivGoodsimgAujfod,
      @NonNull LinearLayout llAddressEmptyAujfod, @NonNull LinearLayout llAddressOkAujfod,
      @NonNull TextView tvExpressNameAujfod, @NonNull TextView tvExpressNoAujfod,
      @NonNull TextView tvGoodsJiFenPriceAujfod, @NonNull TextView tvOrderSendStatus1Aujfod,
      @NonNull TextView tvOrderSendStatus2Aujfod, @NonNull TextView tvOrderSendStatus5Aujfod,
      @NonNull TextView tvOrderToSendStatus5Aujfod, @NonNull TextView tvPriceJiFenTotalAujfod,
      @NonNull TextView tvStatusSendAujfod, @NonNull TextView tvSubtitleAujfod,
      @NonNull TextView tvTitleAujfod, @NonNull TextView tvUseraddressDefaultAujfod,
      @NonNull TextView tvUseraddressFullAujfod, @NonNull TextView tvUseraddressNameAujfod,
      @NonNull TextView tvUseraddressPhoneAujfod) {
    this.rootView = rootView;
    this.ivBackAujfod = ivBackAujfod;
    this.ivGoodsimgAujfod = ivGoodsimgAujfod;
    this.llAddressEmptyAujfod = llAddressEmptyAujfod;
    this.llAddressOkAujfod = llAddressOkAujfod;
    this.tvExpressNameAujfod = tvExpressNameAujfod;
    this.tvExpressNoAujfod = tvExpressNoAujfod;
    this.tvGoodsJiFenPriceAujfod = tvGoodsJiFenPriceAujfod;
    this.tvOrderSendStatus1Aujfod = tvOrderSendStatus1Aujfod;
    this.tvOrderSendStatus2Aujfod = tvOrderSendStatus2Aujfod;
    this.tvOrderSendStatus5Aujfod = tvOrderSendStatus5Aujfod;
    this.tvOrderToSendStatus5Aujfod = tvOrderToSendStatus5Aujfod;
    this.tvPriceJiFenTotalAujfod = tvPriceJiFenTotalAujfod;
    this.tvStatusSendAujfod = tvStatusSendAujfod;
    this.tvSubtitleAujfod = tvSubtitleAujfod;
    this.tvTitleAujfod = tvTitleAujfod;
    this.tvUseraddressDefaultAujfod = tvUseraddressDefaultAujfod;
    this.tvUseraddressFullAujfod = tvUseraddressFullAujfod;
    this.tvUseraddressNameAujfod = tvUseraddressNameAujfod;
    this.tvUseraddressPhoneAujfod = tvUseraddressPhoneAujfod;
  }

  /**
   * Returns the root typed as LinearLayout, narrower than the View that the ViewBinding interface
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserJiFenOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching, so the root
    // is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserJiFenOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not the parent, and
    // bind searches the right tree. Attaching happens separately below, and parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_ji_fen_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserJiFenOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id at the one that failed. For example,
    // if the first eight lookups succeed and tv_order_send_status2_aujfod is absent, id stays at
    // that value and the remaining ten views are never searched.
    missingId: {
      id = R.id.iv_back_aujfod;
      ImageView ivBackAujfod = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAujfod == null) {
        break missingId;
      }

      id = R.id.iv_goodsimg_aujfod;
      ImageView ivGoodsimgAujfod = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsimgAujfod == null) {
        break missingId;
      }

      id = R.id.ll_address_empty_aujfod;
      LinearLayout llAddressEmptyAujfod = ViewBindings.findChildViewById(rootView, id);
      if (llAddressEmptyAujfod == null) {
        break missingId;
      }

      id = R.id.ll_address_ok_aujfod;
      LinearLayout llAddressOkAujfod = ViewBindings.findChildViewById(rootView, id);
      if (llAddressOkAujfod == null) {
        break missingId;
      }

      id = R.id.tv_express_name_aujfod;
      TextView tvExpressNameAujfod = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNameAujfod == null) {
        break missingId;
      }

      id = R.id.tv_express_no_aujfod;
      TextView tvExpressNoAujfod = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNoAujfod == null) {
        break missingId;
      }

      id = R.id.tv_goods_ji_fen_price_aujfod;
      TextView tvGoodsJiFenPriceAujfod = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsJiFenPriceAujfod == null) {
        break missingId;
      }

      id = R.id.tv_order_send_status1_aujfod;
      TextView tvOrderSendStatus1Aujfod = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSendStatus1Aujfod == null) {
        break missingId;
      }

      id = R.id.tv_order_send_status2_aujfod;
      TextView tvOrderSendStatus2Aujfod = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSendStatus2Aujfod == null) {
        break missingId;
      }

      id = R.id.tv_order_send_status5_aujfod;
      TextView tvOrderSendStatus5Aujfod = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSendStatus5Aujfod == null) {
        break missingId;
      }

      id = R.id.tv_order_to_send_status5_aujfod;
      TextView tvOrderToSendStatus5Aujfod = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderToSendStatus5Aujfod == null) {
        break missingId;
      }

      id = R.id.tv_price_ji_fen_total_aujfod;
      TextView tvPriceJiFenTotalAujfod = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceJiFenTotalAujfod == null) {
        break missingId;
      }

      id = R.id.tv_status_send_aujfod;
      TextView tvStatusSendAujfod = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSendAujfod == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_aujfod;
      TextView tvSubtitleAujfod = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleAujfod == null) {
        break missingId;
      }

      id = R.id.tv_title_aujfod;
      TextView tvTitleAujfod = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAujfod == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_default_aujfod;
      TextView tvUseraddressDefaultAujfod = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressDefaultAujfod == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_full_aujfod;
      TextView tvUseraddressFullAujfod = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressFullAujfod == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_name_aujfod;
      TextView tvUseraddressNameAujfod = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressNameAujfod == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_phone_aujfod;
      TextView tvUseraddressPhoneAujfod = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressPhoneAujfod == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityUserJiFenOrderDetailBinding((LinearLayout) rootView, ivBackAujfod,
          ivGoodsimgAujfod, llAddressEmptyAujfod, llAddressOkAujfod, tvExpressNameAujfod,
          tvExpressNoAujfod, tvGoodsJiFenPriceAujfod, tvOrderSendStatus1Aujfod,
          tvOrderSendStatus2Aujfod, tvOrderSendStatus5Aujfod, tvOrderToSendStatus5Aujfod,
          tvPriceJiFenTotalAujfod, tvStatusSendAujfod, tvSubtitleAujfod, tvTitleAujfod,
          tvUseraddressDefaultAujfod, tvUseraddressFullAujfod, tvUseraddressNameAujfod,
          tvUseraddressPhoneAujfod);
    }
    // Runs only after a break. id holds the failed lookup's id, and getResourceName turns it into
    // a readable name such as com.raltavik.xyt:id/tv_order_send_status2_aujfod for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
