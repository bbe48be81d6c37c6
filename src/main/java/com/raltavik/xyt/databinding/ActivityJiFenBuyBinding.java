/*
 * Inflates or wraps the layout R.layout.activity_ji_fen_buy and keeps typed, final references to
 * fifteen of its child views plus its RelativeLayout root. Both inflate overloads end in bind.
 * bind looks up each view by id in a fixed order and reaches the private constructor only after
 * every lookup has succeeded, so any instance has all fields non-null. A missing view stops the
 * lookups at that point and becomes a NullPointerException naming the id; the cast of the root to
 * RelativeLayout is checked last. An instance holds no other state and never changes after
 * construction.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;

/**
 * Callers can use this generically through ViewBinding.getRoot. The class is final and its
 * constructor private, so bind is the only way to obtain an instance.
 */
public final class ActivityJiFenBuyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackAjfb;

  @NonNull
  public final ImageView ivGoodsimgAjfb;

  @NonNull
  public final LinearLayout llAddressAjfb;

  @NonNull
  public final LinearLayout llAddressEmptyAjfb;

  @NonNull
  public final LinearLayout llAddressOkAjfb;

  @NonNull
  public final TextView tvGoodsJiFenPriceAjfb;

  @NonNull
  public final TextView tvOrderToDuihuanAjfb;

  @NonNull
  public final TextView tvPriceJiFenTotalAjfb;

  @NonNull
  public final TextView tvPriceYunfeiAjfb;

  @NonNull
  public final TextView tvSubtitleAjfb;

  @NonNull
  public final TextView tvTitleAjfb;

  @NonNull
  public final TextView tvUseraddressDefaultAjfb;

  @NonNull
  public final TextView tvUseraddressFullAjfb;

  @NonNull
  public final TextView tvUseraddressNameAjfb;

  @NonNull
  public final TextView tvUseraddressPhoneAjfb;

  private ActivityJiFenBuyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBackAjfb,
      @NonNull ImageView ivGoodsimgAjfb, @NonNull LinearLayout llAddressAjfb,
      @NonNull LinearLayout llAddressEmptyAjfb, @NonNull LinearLayout llAddressOkAjfb,
      @NonNull TextView tvGoodsJiFenPriceAjfb, @NonNull TextView tvOrderToDuihuanAjfb,
      @NonNull TextView tvPriceJiFenTotalAjfb, @NonNull TextView tvPriceYunfeiAjfb,
      @NonNull TextView tvSubtitleAjfb, @NonNull TextView tvTitleAjfb,
      @NonNull TextView tvUseraddressDefaultAjfb, @NonNull TextView tvUseraddressFullAjfb,
      @NonNull TextView tvUseraddressNameAjfb, @NonNull TextView tvUseraddressPhoneAjfb) {
    this.rootView = rootView;
    this.ivBackAjfb = ivBackAjfb;
    this.ivGoodsimgAjfb = ivGoodsimgAjfb;
    this.llAddressAjfb = llAddressAjfb;
    this.llAddressEmptyAjfb = llAddressEmptyAjfb;
    this.llAddressOkAjfb = llAddressOkAjfb;
    this.tvGoodsJiFenPriceAjfb = tvGoodsJiFenPriceAjfb;
    this.tvOrderToDuihuanAjfb = tvOrderToDuihuanAjfb;
    this.tvPriceJiFenTotalAjfb = tvPriceJiFenTotalAjfb;
    this.tvPriceYunfeiAjfb = tvPriceYunfeiAjfb;
    this.tvSubtitleAjfb = tvSubtitleAjfb;
    this.tvTitleAjfb = tvTitleAjfb;
    this.tvUseraddressDefaultAjfb = tvUseraddressDefaultAjfb;
    this.tvUseraddressFullAjfb = tvUseraddressFullAjfb;
    this.tvUseraddressNameAjfb = tvUseraddressNameAjfb;
    this.tvUseraddressPhoneAjfb = tvUseraddressPhoneAjfb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the root is attached to nothing.
   */
  @NonNull
  public static ActivityJiFenBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiFenBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build LayoutParams from it. attachToRoot is
    // always false, so the call returns the inflated layout itself rather than the parent, and any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_ji_fen_buy, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiFenBuyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // Each step assigns id before its lookup, and the lookups follow field order. For example, if
    // both iv_goodsimg_ajfb and tv_title_ajfb were absent, only iv_goodsimg_ajfb would be
    // reported.
    missingId: {
      id = R.id.iv_back_ajfb;
      // findChildViewById returns null rather than throwing when no view under rootView has the
      // id, which is what lets each step fall into the break.
      ImageView ivBackAjfb = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAjfb == null) {
        break missingId;
      }

      id = R.id.iv_goodsimg_ajfb;
      ImageView ivGoodsimgAjfb = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsimgAjfb == null) {
        break missingId;
      }

      id = R.id.ll_address_ajfb;
      LinearLayout llAddressAjfb = ViewBindings.findChildViewById(rootView, id);
      if (llAddressAjfb == null) {
        break missingId;
      }

      id = R.id.ll_address_empty_ajfb;
      LinearLayout llAddressEmptyAjfb = ViewBindings.findChildViewById(rootView, id);
      if (llAddressEmptyAjfb == null) {
        break missingId;
      }

      id = R.id.ll_address_ok_ajfb;
      LinearLayout llAddressOkAjfb = ViewBindings.findChildViewById(rootView, id);
      if (llAddressOkAjfb == null) {
        break missingId;
      }

      id = R.id.tv_goodsJiFen_price_ajfb;
      TextView tvGoodsJiFenPriceAjfb = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsJiFenPriceAjfb == null) {
        break missingId;
      }

      id = R.id.tv_order_to_duihuan_ajfb;
      TextView tvOrderToDuihuanAjfb = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderToDuihuanAjfb == null) {
        break missingId;
      }

      id = R.id.tv_priceJiFen_total_ajfb;
      TextView tvPriceJiFenTotalAjfb = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceJiFenTotalAjfb == null) {
        break missingId;
      }

      id = R.id.tv_price_yunfei_ajfb;
      TextView tvPriceYunfeiAjfb = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYunfeiAjfb == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_ajfb;
      TextView tvSubtitleAjfb = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleAjfb == null) {
        break missingId;
      }

      id = R.id.tv_title_ajfb;
      TextView tvTitleAjfb = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAjfb == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_default_ajfb;
      TextView tvUseraddressDefaultAjfb = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressDefaultAjfb == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_full_ajfb;
      TextView tvUseraddressFullAjfb = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressFullAjfb == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_name_ajfb;
      TextView tvUseraddressNameAjfb = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressNameAjfb == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_phone_ajfb;
      TextView tvUseraddressPhoneAjfb = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressPhoneAjfb == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups pass. A rootView that is not a RelativeLayout
      // then fails with ClassCastException instead of the missing-view message.
      return new ActivityJiFenBuyBinding((RelativeLayout) rootView, ivBackAjfb, ivGoodsimgAjfb,
          llAddressAjfb, llAddressEmptyAjfb, llAddressOkAjfb, tvGoodsJiFenPriceAjfb,
          tvOrderToDuihuanAjfb, tvPriceJiFenTotalAjfb, tvPriceYunfeiAjfb, tvSubtitleAjfb,
          tvTitleAjfb, tvUseraddressDefaultAjfb, tvUseraddressFullAjfb, tvUseraddressNameAjfb,
          tvUseraddressPhoneAjfb);
    }
    // getResourceName turns the int id back into its full package:type/entry name, so the message
    // ends in something like id/tv_title_ajfb rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
