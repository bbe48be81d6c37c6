/*
 * Binds the mall order confirmation layout to typed fields: three address layouts, a goods
 * RecyclerView, a confirm text, price and score texts and four address texts, all under a
 * LinearLayout root. inflate creates the layout and passes its root to bind, which looks up all 14
 * required children by id in a fixed order. The first null lookup stops bind and throws with that
 * id's name. Otherwise the private constructor stores the views, and getRoot returns the root.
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

/**
 * Binding for R.layout.activity_order_mall_confirm.
 * Every field is non-null once bind returns.
 */
public final class ActivityOrderMallConfirmBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; only getRoot reads it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackAomc;

  /**
   * The three address layouts are bound independently, and nothing in this class decides which of
   * them is visible, so callers handle that.
   */
  @NonNull
  public final LinearLayout llAddressEmptyMo;

  @NonNull
  public final LinearLayout llAddressMo;

  @NonNull
  public final LinearLayout llAddressOkMo;

  @NonNull
  public final RecyclerView rvOrderGoodsMo;

  @NonNull
  public final TextView tvOrderConfirm;

  /**
   * The three price texts are separate fields with similar names; keep each lookup in bind paired
   * with the right id when editing.
   */
  @NonNull
  public final TextView tvPrice1Mo;

  @NonNull
  public final TextView tvPrice2Mo;

  @NonNull
  public final TextView tvPriceMo;

  @NonNull
  public final TextView tvScoreMo;

  @NonNull
  public final TextView tvUseraddressDefaultMo;

  @NonNull
  public final TextView tvUseraddressFullMo;

  @NonNull
  public final TextView tvUseraddressNameMo;

  @NonNull
  public final TextView tvUseraddressPhoneMo;

  /**
   * Private, so bind is the only caller; the 14 views arrive already checked for null, and their
   * order must match the call in bind, since a swap between TextView parameters would still
   * compile.
   */
  private ActivityOrderMallConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackAomc, @NonNull LinearLayout llAddressEmptyMo,
      @NonNull LinearLayout llAddressMo, @NonNull LinearLayout llAddressOkMo,
      @NonNull RecyclerView rvOrderGoodsMo, @NonNull TextView tvOrderConfirm,
      @NonNull TextView tvPrice1Mo, @NonNull TextView tvPrice2Mo, @NonNull TextView tvPriceMo,
      @NonNull TextView tvScoreMo, @NonNull TextView tvUseraddressDefaultMo,
      @NonNull TextView tvUseraddressFullMo, @NonNull TextView tvUseraddressNameMo,
      @NonNull TextView tvUseraddressPhoneMo) {
    this.rootView = rootView;
    this.ivBackAomc = ivBackAomc;
    this.llAddressEmptyMo = llAddressEmptyMo;
    this.llAddressMo = llAddressMo;
    this.llAddressOkMo = llAddressOkMo;
    this.rvOrderGoodsMo = rvOrderGoodsMo;
    this.tvOrderConfirm = tvOrderConfirm;
    this.tvPrice1Mo = tvPrice1Mo;
    this.tvPrice2Mo = tvPrice2Mo;
    this.tvPriceMo = tvPriceMo;
    this.tvScoreMo = tvScoreMo;
    this.tvUseraddressDefaultMo = tvUseraddressDefaultMo;
    this.tvUseraddressFullMo = tvUseraddressFullMo;
    this.tvUseraddressNameMo = tvUseraddressNameMo;
    this.tvUseraddressPhoneMo = tvUseraddressPhoneMo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderMallConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderMallConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root, which bind needs, instead of the parent; the
    // parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_order_mall_confirm, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case; the
      // root is appended as the last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view inflated elsewhere as long as all 14 ids exist beneath it; the first absent
   * one, in the order below, is the one reported.
   */
  @NonNull
  public static ActivityOrderMallConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this block to the error lines after it, so the return inside
    // is reached only when every lookup succeeded.
    missingId: {
      id = R.id.iv_back_aomc;
      ImageView ivBackAomc = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAomc == null) {
        break missingId;
      }

      // For example, if ll_address_empty_mo and tv_score_mo are both missing, only
      // ll_address_empty_mo is reported, because it is looked up earlier.
      id = R.id.ll_address_empty_mo;
      LinearLayout llAddressEmptyMo = ViewBindings.findChildViewById(rootView, id);
      if (llAddressEmptyMo == null) {
        break missingId;
      }

      id = R.id.ll_address_mo;
      LinearLayout llAddressMo = ViewBindings.findChildViewById(rootView, id);
      if (llAddressMo == null) {
        break missingId;
      }

      id = R.id.ll_address_ok_mo;
      LinearLayout llAddressOkMo = ViewBindings.findChildViewById(rootView, id);
      if (llAddressOkMo == null) {
        break missingId;
      }

      id = R.id.rv_order_goods_mo;
      RecyclerView rvOrderGoodsMo = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderGoodsMo == null) {
        break missingId;
      }

      id = R.id.tv_order_confirm;
      TextView tvOrderConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderConfirm == null) {
        break missingId;
      }

      id = R.id.tv_price1_mo;
      TextView tvPrice1Mo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1Mo == null) {
        break missingId;
      }

      id = R.id.tv_price2_mo;
      TextView tvPrice2Mo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2Mo == null) {
        break missingId;
      }

      id = R.id.tv_price_mo;
      TextView tvPriceMo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMo == null) {
        break missingId;
      }

      id = R.id.tv_score_mo;
      TextView tvScoreMo = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreMo == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_default_mo;
      TextView tvUseraddressDefaultMo = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressDefaultMo == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_full_mo;
      TextView tvUseraddressFullMo = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressFullMo == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_name_mo;
      TextView tvUseraddressNameMo = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressNameMo == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_phone_mo;
      TextView tvUseraddressPhoneMo = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressPhoneMo == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout throws ClassCastException
      // even when all children were found.
      return new ActivityOrderMallConfirmBinding((LinearLayout) rootView, ivBackAomc,
          llAddressEmptyMo, llAddressMo, llAddressOkMo, rvOrderGoodsMo, tvOrderConfirm, tvPrice1Mo,
          tvPrice2Mo, tvPriceMo, tvScoreMo, tvUseraddressDefaultMo, tvUseraddressFullMo,
          tvUseraddressNameMo, tvUseraddressPhoneMo);
    }
    // getResourceName turns the id into a readable name ending in id/ plus the layout id, and the
    // exception thrown next carries it to callers of bind and inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
