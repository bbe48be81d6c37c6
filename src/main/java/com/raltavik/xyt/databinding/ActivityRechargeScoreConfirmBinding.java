/*
 * Gives typed access to the fifteen required views of the activity_recharge_score_confirm layout
 * under a LinearLayout root. inflate creates the view tree and hands its root to bind, and bind
 * can also be called alone on an existing tree. bind resolves every id in the same order as the
 * fields and only then calls the private constructor, so a partly filled binding is never
 * returned.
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
 * Binding for R.layout.activity_recharge_score_confirm.
 * Every field is non-null once bind returns.
 */
public final class ActivityRechargeScoreConfirmBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackArsc;

  /**
   * ll_address_empty_rsca, ll_address_ok_rsca, ll_address_rsca and ll_user_address_rsca are four
   * distinct required ids; removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout llAddressEmptyRsca;

  @NonNull
  public final LinearLayout llAddressOkRsca;

  @NonNull
  public final LinearLayout llAddressRsca;

  @NonNull
  public final LinearLayout llUserAddressRsca;

  /**
   * Its id ends in _mo rather than _rsca, as do the price and score ids, so each is looked up by
   * that exact spelling.
   */
  @NonNull
  public final RecyclerView rvOrderGoodsMo;

  @NonNull
  public final TextView tvOrderConfirm;

  @NonNull
  public final TextView tvPrice1Mo;

  @NonNull
  public final TextView tvPrice2Mo;

  @NonNull
  public final TextView tvPriceMo;

  @NonNull
  public final TextView tvScoreMo;

  @NonNull
  public final TextView tvUseraddressDefaultRsca;

  @NonNull
  public final TextView tvUseraddressFullRsca;

  @NonNull
  public final TextView tvUseraddressNameRsca;

  @NonNull
  public final TextView tvUseraddressPhoneRsca;

  /**
   * Parameters are positional, and nine TextView parameters sit side by side, so swapping two of
   * them still compiles and binds the wrong views. Keep the field order, this parameter list and
   * the arguments of the new call in bind in step.
   */
  private ActivityRechargeScoreConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackArsc, @NonNull LinearLayout llAddressEmptyRsca,
      @NonNull LinearLayout llAddressOkRsca, @NonNull LinearLayout llAddressRsca,
      @NonNull LinearLayout llUserAddressRsca, @NonNull RecyclerView rvOrderGoodsMo,
      @NonNull TextView tvOrderConfirm, @NonNull TextView tvPrice1Mo, @NonNull TextView tvPrice2Mo,
      @NonNull TextView tvPriceMo, @NonNull TextView tvScoreMo,
      @NonNull TextView tvUseraddressDefaultRsca, @NonNull TextView tvUseraddressFullRsca,
      @NonNull TextView tvUseraddressNameRsca, @NonNull TextView tvUseraddressPhoneRsca) {
    this.rootView = rootView;
    this.ivBackArsc = ivBackArsc;
    this.llAddressEmptyRsca = llAddressEmptyRsca;
    this.llAddressOkRsca = llAddressOkRsca;
    this.llAddressRsca = llAddressRsca;
    this.llUserAddressRsca = llUserAddressRsca;
    this.rvOrderGoodsMo = rvOrderGoodsMo;
    this.tvOrderConfirm = tvOrderConfirm;
    this.tvPrice1Mo = tvPrice1Mo;
    this.tvPrice2Mo = tvPrice2Mo;
    this.tvPriceMo = tvPriceMo;
    this.tvScoreMo = tvScoreMo;
    this.tvUseraddressDefaultRsca = tvUseraddressDefaultRsca;
    this.tvUseraddressFullRsca = tvUseraddressFullRsca;
    this.tvUseraddressNameRsca = tvUseraddressNameRsca;
    this.tvUseraddressPhoneRsca = tvUseraddressPhoneRsca;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeScoreConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container
    // and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeScoreConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false because with true the inflater would return parent, and bind
    // would receive that instead of the layout root. parent only supplies layout params, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recharge_score_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeScoreConfirmBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and left alone on success, so after a break it names the
    // missing view. For example, if tv_order_confirm is missing, the six views found before it are
    // dropped and the eight later ids are never checked.
    int id;
    missingId: {
      id = R.id.iv_back_arsc;
      ImageView ivBackArsc = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArsc == null) {
        break missingId;
      }

      id = R.id.ll_address_empty_rsca;
      // The generic lookup infers LinearLayout from the variable, so a view of another class under
      // this id fails with ClassCastException rather than yielding null.
      LinearLayout llAddressEmptyRsca = ViewBindings.findChildViewById(rootView, id);
      if (llAddressEmptyRsca == null) {
        break missingId;
      }

      id = R.id.ll_address_ok_rsca;
      LinearLayout llAddressOkRsca = ViewBindings.findChildViewById(rootView, id);
      if (llAddressOkRsca == null) {
        break missingId;
      }

      id = R.id.ll_address_rsca;
      LinearLayout llAddressRsca = ViewBindings.findChildViewById(rootView, id);
      if (llAddressRsca == null) {
        break missingId;
      }

      id = R.id.ll_user_address_rsca;
      LinearLayout llUserAddressRsca = ViewBindings.findChildViewById(rootView, id);
      if (llUserAddressRsca == null) {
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

      id = R.id.tv_useraddress_default_rsca;
      TextView tvUseraddressDefaultRsca = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressDefaultRsca == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_full_rsca;
      TextView tvUseraddressFullRsca = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressFullRsca == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_name_rsca;
      TextView tvUseraddressNameRsca = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressNameRsca == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_phone_rsca;
      TextView tvUseraddressPhoneRsca = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressPhoneRsca == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the bound root has another
      // class, even when all ids were found.
      return new ActivityRechargeScoreConfirmBinding((LinearLayout) rootView, ivBackArsc,
          llAddressEmptyRsca, llAddressOkRsca, llAddressRsca, llUserAddressRsca, rvOrderGoodsMo,
          tvOrderConfirm, tvPrice1Mo, tvPrice2Mo, tvPriceMo, tvScoreMo, tvUseraddressDefaultRsca,
          tvUseraddressFullRsca, tvUseraddressNameRsca, tvUseraddressPhoneRsca);
    }
    // Reached only via a break; the int id is turned into its package:type/entry resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
