/*
 * Binds the item_user_db_order layout to typed view references. inflate builds the views from the
 * layout and hands the root to bind, which looks up each required child by id and passes them all
 * to the private constructor. The root must be a LinearLayout, and one child field is the root
 * itself rather than a looked-up child. bind checks the children in a fixed order and stops at the
 * first absent one, throwing with that id's resource name, so a binding object exists only when
 * every field is filled. Instances hold no other state, and callers read the public final fields
 * directly.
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

public final class ItemUserDbOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; it is the same object
   * as llItemUserDBOrderIudo.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsimgIudo;

  @NonNull
  public final ImageView ivMemberLuckyIudo;

  @NonNull
  public final LinearLayout llGoodsdbStatus1Iudo;

  @NonNull
  public final LinearLayout llGoodsdbStatus2Iudo;

  /**
   * Not found by a child lookup: bind fills this with the root view cast to LinearLayout, so this
   * field and getRoot return one object.
   */
  @NonNull
  public final LinearLayout llItemUserDBOrderIudo;

  @NonNull
  public final LinearLayout llUserDbOrderGoodsInfoIudo;

  @NonNull
  public final TextView tvBuytimesIudo;

  @NonNull
  public final TextView tvGoodsPeriodIudo;

  @NonNull
  public final TextView tvGoodsTitleIudo;

  @NonNull
  public final TextView tvGoodsdbStatus1Iudo;

  @NonNull
  public final TextView tvToSeeBuyCodesIudo;

  @NonNull
  public final TextView tvUserDborderNewPeriodIudo;

  @NonNull
  public final TextView tvUserDborderWinnerBuyAmountsIudo;

  @NonNull
  public final TextView tvUserDborderWinnerNameIudo;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument arrives
   * non-null and is stored without further checks.
   */
  private ItemUserDbOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoodsimgIudo,
      @NonNull ImageView ivMemberLuckyIudo, @NonNull LinearLayout llGoodsdbStatus1Iudo,
      @NonNull LinearLayout llGoodsdbStatus2Iudo, @NonNull LinearLayout llItemUserDBOrderIudo,
      @NonNull LinearLayout llUserDbOrderGoodsInfoIudo, @NonNull TextView tvBuytimesIudo,
      @NonNull TextView tvGoodsPeriodIudo, @NonNull TextView tvGoodsTitleIudo,
      @NonNull TextView tvGoodsdbStatus1Iudo, @NonNull TextView tvToSeeBuyCodesIudo,
      @NonNull TextView tvUserDborderNewPeriodIudo,
      @NonNull TextView tvUserDborderWinnerBuyAmountsIudo,
      @NonNull TextView tvUserDborderWinnerNameIudo) {
    this.rootView = rootView;
    this.ivGoodsimgIudo = ivGoodsimgIudo;
    this.ivMemberLuckyIudo = ivMemberLuckyIudo;
    this.llGoodsdbStatus1Iudo = llGoodsdbStatus1Iudo;
    this.llGoodsdbStatus2Iudo = llGoodsdbStatus2Iudo;
    this.llItemUserDBOrderIudo = llItemUserDBOrderIudo;
    this.llUserDbOrderGoodsInfoIudo = llUserDbOrderGoodsInfoIudo;
    this.tvBuytimesIudo = tvBuytimesIudo;
    this.tvGoodsPeriodIudo = tvGoodsPeriodIudo;
    this.tvGoodsTitleIudo = tvGoodsTitleIudo;
    this.tvGoodsdbStatus1Iudo = tvGoodsdbStatus1Iudo;
    this.tvToSeeBuyCodesIudo = tvToSeeBuyCodesIudo;
    this.tvUserDborderNewPeriodIudo = tvUserDborderNewPeriodIudo;
    this.tvUserDborderWinnerBuyAmountsIudo = tvUserDborderWinnerBuyAmountsIudo;
    this.tvUserDborderWinnerNameIudo = tvUserDborderWinnerNameIudo;
  }

  /**
   * Returns the narrowed LinearLayout type instead of View, so callers can use the root as a
   * LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not turned into
   * layout params for any container.
   */
  @NonNull
  public static ItemUserDbOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDbOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root rather than parent,
    // while parent can still supply layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_user_db_order, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated and creates no views itself, so it can be used apart
   * from inflate.
   */
  @NonNull
  public static ItemUserDbOrderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each step stores its id before the lookup, so only the first absent view in this order is
    // reported and the lookups after it never run.
    missingId: {
      id = R.id.iv_goodsimg_iudo;
      ImageView ivGoodsimgIudo = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsimgIudo == null) {
        break missingId;
      }

      id = R.id.iv_member_lucky_iudo;
      ImageView ivMemberLuckyIudo = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberLuckyIudo == null) {
        break missingId;
      }

      id = R.id.ll_goodsdb_status_1_iudo;
      LinearLayout llGoodsdbStatus1Iudo = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsdbStatus1Iudo == null) {
        break missingId;
      }

      id = R.id.ll_goodsdb_status_2_iudo;
      LinearLayout llGoodsdbStatus2Iudo = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsdbStatus2Iudo == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout llItemUserDBOrderIudo = (LinearLayout) rootView;

      id = R.id.ll_user_db_order_goods_info_iudo;
      LinearLayout llUserDbOrderGoodsInfoIudo = ViewBindings.findChildViewById(rootView, id);
      if (llUserDbOrderGoodsInfoIudo == null) {
        break missingId;
      }

      id = R.id.tv_buytimes_iudo;
      TextView tvBuytimesIudo = ViewBindings.findChildViewById(rootView, id);
      if (tvBuytimesIudo == null) {
        break missingId;
      }

      id = R.id.tv_goods_period_iudo;
      TextView tvGoodsPeriodIudo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPeriodIudo == null) {
        break missingId;
      }

      id = R.id.tv_goods_title_iudo;
      TextView tvGoodsTitleIudo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitleIudo == null) {
        break missingId;
      }

      id = R.id.tv_goodsdb_status_1_iudo;
      TextView tvGoodsdbStatus1Iudo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsdbStatus1Iudo == null) {
        break missingId;
      }

      id = R.id.tv_to_see_buy_codes_iudo;
      TextView tvToSeeBuyCodesIudo = ViewBindings.findChildViewById(rootView, id);
      if (tvToSeeBuyCodesIudo == null) {
        break missingId;
      }

      id = R.id.tv_user_dborder_new_period_iudo;
      TextView tvUserDborderNewPeriodIudo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDborderNewPeriodIudo == null) {
        break missingId;
      }

      id = R.id.tv_user_dborder_winner_buy_amounts_iudo;
      TextView tvUserDborderWinnerBuyAmountsIudo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDborderWinnerBuyAmountsIudo == null) {
        break missingId;
      }

      id = R.id.tv_user_dborder_winner_name_iudo;
      TextView tvUserDborderWinnerNameIudo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDborderWinnerNameIudo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root is cast again for the
      // rootView parameter.
      return new ItemUserDbOrderBinding((LinearLayout) rootView, ivGoodsimgIudo, ivMemberLuckyIudo,
          llGoodsdbStatus1Iudo, llGoodsdbStatus2Iudo, llItemUserDBOrderIudo,
          llUserDbOrderGoodsInfoIudo, tvBuytimesIudo, tvGoodsPeriodIudo, tvGoodsTitleIudo,
          tvGoodsdbStatus1Iudo, tvToSeeBuyCodesIudo, tvUserDborderNewPeriodIudo,
          tvUserDborderWinnerBuyAmountsIudo, tvUserDborderWinnerNameIudo);
    }
    // getResourceName turns the numeric id into its resource name, so a layout lacking
    // tv_goods_title_iudo yields a message ending in id/tv_goods_title_iudo.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the message built above, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
