/*
 * Gives typed access to the thirty-five required views of the activity_user_dbwins_detail layout
 * under a LinearLayout root: two ImageViews, five LinearLayouts and twenty-eight TextViews.
 * inflate builds the tree and passes its root to bind, and bind may also be called directly on a
 * tree inflated elsewhere. bind looks up every id in field order and calls the private constructor
 * only after the last one succeeds, so a caller never holds a binding with unset fields. A failed
 * lookup ends in a NullPointerException naming the first absent id.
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
 * Binding for R.layout.activity_user_dbwins_detail.
 * Every field is non-null once bind returns.
 */
public final class ActivityUserDbwinsDetailBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as LinearLayout rather than as a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id ends in audbwd, while every other id here ends in audwd; lookups and layout edits must
   * use the exact spelling.
   */
  @NonNull
  public final ImageView ivBackAudbwd;

  @NonNull
  public final ImageView ivGoodsimgAudwd;

  /**
   * ll_address_empty_audwd, ll_address_ok_audwd, ll_address_ok1_audwd and ll_address_ok2_audwd are
   * four separate required ids, and dropping any of them from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout llAddressEmptyAudwd;

  @NonNull
  public final LinearLayout llAddressOk1Audwd;

  @NonNull
  public final LinearLayout llAddressOk2Audwd;

  @NonNull
  public final LinearLayout llAddressOkAudwd;

  /**
   * llCopyAudwd and tvCopyAudwd come from different ids, ll_copy_audwd and tv_copy_audwd, and have
   * different types, so they are separate references.
   */
  @NonNull
  public final LinearLayout llCopyAudwd;

  @NonNull
  public final TextView tvAgreeRechargeScoreOrMoneyAudwd;

  @NonNull
  public final TextView tvAgreeRechargeTypeNameAudwd;

  @NonNull
  public final TextView tvBuytimesAudwd;

  @NonNull
  public final TextView tvCopyAudwd;

  @NonNull
  public final TextView tvExpressNameAudwd;

  @NonNull
  public final TextView tvExpressNoAudwd;

  /**
   * The digits in these status ids are part of the literal names. No field exists here for status3
   * or status4, and nothing indexes these fields by number.
   */
  @NonNull
  public final TextView tvOrderSendStatus0Audwd;

  @NonNull
  public final TextView tvOrderSendStatus1Audwd;

  @NonNull
  public final TextView tvOrderSendStatus2Audwd;

  @NonNull
  public final TextView tvOrderSendStatus5Audwd;

  @NonNull
  public final TextView tvOrderToAgreeRecharge1Audwd;

  @NonNull
  public final TextView tvOrderToAgreeRecharge2Audwd;

  @NonNull
  public final TextView tvOrderToSendStatus1Audwd;

  @NonNull
  public final TextView tvOrderToSendStatus5Audwd;

  @NonNull
  public final TextView tvOrderToShowStatus1Audwd;

  @NonNull
  public final TextView tvPeriodAudwd;

  @NonNull
  public final TextView tvPriceAreaAudwd;

  @NonNull
  public final TextView tvPriceAudwd;

  @NonNull
  public final TextView tvPublishDatetimeAudwd;

  @NonNull
  public final TextView tvReciveTypeAudwd;

  @NonNull
  public final TextView tvStatusSendAudwd;

  @NonNull
  public final TextView tvTitleAudwd;

  @NonNull
  public final TextView tvUseraddressDefaultAudwd;

  @NonNull
  public final TextView tvUseraddressFullAudwd;

  @NonNull
  public final TextView tvUseraddressNameAudwd;

  @NonNull
  public final TextView tvUseraddressPhoneAudwd;

  /**
   * This and tvUseraddressZfbNumberAudwd are the last two lookups in bind, so they are reached
   * only after all thirty-three earlier ids resolve.
   */
  @NonNull
  public final TextView tvUseraddressZfbNameAudwd;

  @NonNull
  public final TextView tvUseraddressZfbNumberAudwd;

  /**
   * All thirty-six parameters are positional, and twenty-eight of them share the TextView type, so
   * swapping two TextView arguments still compiles and silently binds the wrong views. Keep the
   * field list, this parameter list, the assignments and the new call in bind in the same order.
   */
  private ActivityUserDbwinsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackAudbwd, @NonNull ImageView ivGoodsimgAudwd,
      @NonNull LinearLayout llAddressEmptyAudwd, @NonNull LinearLayout llAddressOk1Audwd,
      @NonNull LinearLayout llAddressOk2Audwd, @NonNull LinearLayout llAddressOkAudwd,
      @NonNull LinearLayout llCopyAudwd, @NonNull TextView tvAgreeRechargeScoreOrMoneyAudwd,
      @NonNull TextView tvAgreeRechargeTypeNameAudwd, @NonNull TextView tvBuytimesAudwd,
      @NonNull TextView tvCopyAudwd, @NonNull TextView tvExpressNameAudwd,
      @NonNull TextView tvExpressNoAudwd, @NonNull TextView tvOrderSendStatus0Audwd,
      @NonNull TextView tvOrderSendStatus1Audwd, @NonNull TextView tvOrderSendStatus2Audwd,
      @NonNull TextView tvOrderSendStatus5Audwd, @NonNull TextView tvOrderToAgreeRecharge1Audwd,
      @NonNull TextView tvOrderToAgreeRecharge2Audwd, @NonNull TextView tvOrderToSendStatus1Audwd,
      @NonNull TextView tvOrderToSendStatus5Audwd, @NonNull TextView tvOrderToShowStatus1Audwd,
      @NonNull TextView tvPeriodAudwd, @NonNull TextView tvPriceAreaAudwd,
      @NonNull TextView tvPriceAudwd, @NonNull TextView tvPublishDatetimeAudwd,
      @NonNull TextView tvReciveTypeAudwd, @NonNull TextView tvStatusSendAudwd,
      @NonNull TextView tvTitleAudwd, @NonNull TextView tvUseraddressDefaultAudwd,
      @NonNull TextView tvUseraddressFullAudwd, @NonNull TextView tvUseraddressNameAudwd,
      @NonNull TextView tvUseraddressPhoneAudwd, @NonNull TextView tvUseraddressZfbNameAudwd,
      @NonNull TextView tvUseraddressZfbNumberAudwd) {
    // Plain assignments with no checks; the non-null guarantee rests on bind being the only
    // caller, which holds because the constructor is private and only bind calls it.
    this.rootView = rootView;
    this.ivBackAudbwd = ivBackAudbwd;
    this.ivGoodsimgAudwd = ivGoodsimgAudwd;
    this.llAddressEmptyAudwd = llAddressEmptyAudwd;
    this.llAddressOk1Audwd = llAddressOk1Audwd;
    this.llAddressOk2Audwd = llAddressOk2Audwd;
    this.llAddressOkAudwd = llAddressOkAudwd;
    this.llCopyAudwd = llCopyAudwd;
    this.tvAgreeRechargeScoreOrMoneyAudwd = tvAgreeRechargeScoreOrMoneyAudwd;
    this.tvAgreeRechargeTypeNameAudwd = tvAgreeRechargeTypeNameAudwd;
    this.tvBuytimesAudwd = tvBuytimesAudwd;
    this.tvCopyAudwd = tvCopyAudwd;
    this.tvExpressNameAudwd = tvExpressNameAudwd;
    this.tvExpressNoAudwd = tvExpressNoAudwd;
    this.tvOrderSendStatus0Audwd = tvOrderSendStatus0Audwd;
    this.tvOrderSendStatus1Audwd = tvOrderSendStatus1Audwd;
    this.tvOrderSendStatus2Audwd = tvOrderSendStatus2Audwd;
    this.tvOrderSendStatus5Audwd = tvOrderSendStatus5Audwd;
    this.tvOrderToAgreeRecharge1Audwd = tvOrderToAgreeRecharge1Audwd;
    this.tvOrderToAgreeRecharge2Audwd = tvOrderToAgreeRecharge2Audwd;
    this.tvOrderToSendStatus1Audwd = tvOrderToSendStatus1Audwd;
    this.tvOrderToSendStatus5Audwd = tvOrderToSendStatus5Audwd;
    this.tvOrderToShowStatus1Audwd = tvOrderToShowStatus1Audwd;
    this.tvPeriodAudwd = tvPeriodAudwd;
    this.tvPriceAreaAudwd = tvPriceAreaAudwd;
    this.tvPriceAudwd = tvPriceAudwd;
    this.tvPublishDatetimeAudwd = tvPublishDatetimeAudwd;
    this.tvReciveTypeAudwd = tvReciveTypeAudwd;
    this.tvStatusSendAudwd = tvStatusSendAudwd;
    this.tvTitleAudwd = tvTitleAudwd;
    this.tvUseraddressDefaultAudwd = tvUseraddressDefaultAudwd;
    this.tvUseraddressFullAudwd = tvUseraddressFullAudwd;
    this.tvUseraddressNameAudwd = tvUseraddressNameAudwd;
    this.tvUseraddressPhoneAudwd = tvUseraddressPhoneAudwd;
    this.tvUseraddressZfbNameAudwd = tvUseraddressZfbNameAudwd;
    // Fields are final, so these references cannot be reassigned after construction; a new view
    // tree needs its own bind call.
    this.tvUseraddressZfbNumberAudwd = tvUseraddressZfbNumberAudwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind was given; it is the inflated layout root only when bind was
    // reached through inflate.
    return rootView;
  }

  @NonNull
  public static ActivityUserDbwinsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no layout params from a
    // container and is not added anywhere, so the caller must attach it, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDbwinsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned View is the layout root; with true,
    // LayoutInflater would return parent and bind would receive that instead. parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_dbwins_detail, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException from addView.
    // Because the view is added before bind runs, a bind failure still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDbwinsDetailBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and not changed after a success, so on a break it holds
    // exactly the id that was missing.
    int id;
    // The labeled block works like a jump: every miss breaks out to the throw below, and only the
    // return inside it leaves the method normally.
    missingId: {
      id = R.id.iv_back_audbwd;
      // findChildViewById infers the ImageView type from the variable; a view of another class
      // under this id throws ClassCastException here rather than producing null.
      ImageView ivBackAudbwd = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAudbwd == null) {
        break missingId;
      }

      id = R.id.iv_goodsimg_audwd;
      ImageView ivGoodsimgAudwd = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsimgAudwd == null) {
        break missingId;
      }

      id = R.id.ll_address_empty_audwd;
      LinearLayout llAddressEmptyAudwd = ViewBindings.findChildViewById(rootView, id);
      if (llAddressEmptyAudwd == null) {
        break missingId;
      }

      id = R.id.ll_address_ok1_audwd;
      LinearLayout llAddressOk1Audwd = ViewBindings.findChildViewById(rootView, id);
      if (llAddressOk1Audwd == null) {
        break missingId;
      }

      id = R.id.ll_address_ok2_audwd;
      LinearLayout llAddressOk2Audwd = ViewBindings.findChildViewById(rootView, id);
      if (llAddressOk2Audwd == null) {
        break missingId;
      }

      id = R.id.ll_address_ok_audwd;
      LinearLayout llAddressOkAudwd = ViewBindings.findChildViewById(rootView, id);
      if (llAddressOkAudwd == null) {
        break missingId;
      }

      id = R.id.ll_copy_audwd;
      LinearLayout llCopyAudwd = ViewBindings.findChildViewById(rootView, id);
      if (llCopyAudwd == null) {
        break missingId;
      }

      id = R.id.tv_agree_recharge_score_or_money_audwd;
      // Example: if tv_agree_recharge_score_or_money_audwd is missing, the seven views found
      // before it are discarded, id holds that id, and the twenty-seven later ids are never
      // checked.
      TextView tvAgreeRechargeScoreOrMoneyAudwd = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeRechargeScoreOrMoneyAudwd == null) {
        break missingId;
      }

      id = R.id.tv_agree_recharge_type_name_audwd;
      TextView tvAgreeRechargeTypeNameAudwd = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeRechargeTypeNameAudwd == null) {
        break missingId;
      }

      id = R.id.tv_buytimes_audwd;
      TextView tvBuytimesAudwd = ViewBindings.findChildViewById(rootView, id);
      if (tvBuytimesAudwd == null) {
        break missingId;
      }

      id = R.id.tv_copy_audwd;
      TextView tvCopyAudwd = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAudwd == null) {
        break missingId;
      }

      id = R.id.tv_express_name_audwd;
      TextView tvExpressNameAudwd = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNameAudwd == null) {
        break missingId;
      }

      id = R.id.tv_express_no_audwd;
      TextView tvExpressNoAudwd = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNoAudwd == null) {
        break missingId;
      }

      id = R.id.tv_order_send_status0_audwd;
      TextView tvOrderSendStatus0Audwd = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSendStatus0Audwd == null) {
        break missingId;
      }

      id = R.id.tv_order_send_status1_audwd;
      TextView tvOrderSendStatus1Audwd = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSendStatus1Audwd == null) {
        break missingId;
      }

      id = R.id.tv_order_send_status2_audwd;
      TextView tvOrderSendStatus2Audwd = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSendStatus2Audwd == null) {
        break missingId;
      }

      id = R.id.tv_order_send_status5_audwd;
      TextView tvOrderSendStatus5Audwd = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSendStatus5Audwd == null) {
        break missingId;
      }

      id = R.id.tv_order_to_agree_recharge1_audwd;
      TextView tvOrderToAgreeRecharge1Audwd = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderToAgreeRecharge1Audwd == null) {
        break missingId;
      }

      id = R.id.tv_order_to_agree_recharge2_audwd;
      TextView tvOrderToAgreeRecharge2Audwd = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderToAgreeRecharge2Audwd == null) {
        break missingId;
      }

      id = R.id.tv_order_to_send_status1_audwd;
      TextView tvOrderToSendStatus1Audwd = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderToSendStatus1Audwd == null) {
        break missingId;
      }

      id = R.id.tv_order_to_send_status5_audwd;
      TextView tvOrderToSendStatus5Audwd = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderToSendStatus5Audwd == null) {
        break missingId;
      }

      id = R.id.tv_order_to_show_status1_audwd;
      // Like every lookup here, this searches only below rootView; a view with this id elsewhere
      // in the window does not count.
      TextView tvOrderToShowStatus1Audwd = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderToShowStatus1Audwd == null) {
        break missingId;
      }

      id = R.id.tv_period_audwd;
      TextView tvPeriodAudwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodAudwd == null) {
        break missingId;
      }

      id = R.id.tv_price_area_audwd;
      TextView tvPriceAreaAudwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAreaAudwd == null) {
        break missingId;
      }

      id = R.id.tv_price_audwd;
      TextView tvPriceAudwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAudwd == null) {
        break missingId;
      }

      id = R.id.tv_publish_datetime_audwd;
      TextView tvPublishDatetimeAudwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishDatetimeAudwd == null) {
        break missingId;
      }

      id = R.id.tv_recive_type_audwd;
      TextView tvReciveTypeAudwd = ViewBindings.findChildViewById(rootView, id);
      if (tvReciveTypeAudwd == null) {
        break missingId;
      }

      id = R.id.tv_status_send_audwd;
      TextView tvStatusSendAudwd = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSendAudwd == null) {
        break missingId;
      }

      id = R.id.tv_title_audwd;
      TextView tvTitleAudwd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAudwd == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_default_audwd;
      TextView tvUseraddressDefaultAudwd = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressDefaultAudwd == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_full_audwd;
      TextView tvUseraddressFullAudwd = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressFullAudwd == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_name_audwd;
      TextView tvUseraddressNameAudwd = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressNameAudwd == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_phone_audwd;
      TextView tvUseraddressPhoneAudwd = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressPhoneAudwd == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_zfb_name_audwd;
      TextView tvUseraddressZfbNameAudwd = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressZfbNameAudwd == null) {
        break missingId;
      }

      // Last check; getting past it means all thirty-five views were found.
      id = R.id.tv_useraddress_zfb_number_audwd;
      TextView tvUseraddressZfbNumberAudwd = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressZfbNumberAudwd == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if rootView has another class, even with
      // all ids found. The first argument must stay the root, and the rest follow field order.
      return new ActivityUserDbwinsDetailBinding((LinearLayout) rootView, ivBackAudbwd,
          ivGoodsimgAudwd, llAddressEmptyAudwd, llAddressOk1Audwd, llAddressOk2Audwd,
          llAddressOkAudwd, llCopyAudwd, tvAgreeRechargeScoreOrMoneyAudwd,
          tvAgreeRechargeTypeNameAudwd, tvBuytimesAudwd, tvCopyAudwd, tvExpressNameAudwd,
          tvExpressNoAudwd, tvOrderSendStatus0Audwd, tvOrderSendStatus1Audwd,
          tvOrderSendStatus2Audwd, tvOrderSendStatus5Audwd, tvOrderToAgreeRecharge1Audwd,
          tvOrderToAgreeRecharge2Audwd, tvOrderToSendStatus1Audwd, tvOrderToSendStatus5Audwd,
          tvOrderToShowStatus1Audwd, tvPeriodAudwd, tvPriceAreaAudwd, tvPriceAudwd,
          tvPublishDatetimeAudwd, tvReciveTypeAudwd, tvStatusSendAudwd, tvTitleAudwd,
          tvUseraddressDefaultAudwd, tvUseraddressFullAudwd, tvUseraddressNameAudwd,
          tvUseraddressPhoneAudwd, tvUseraddressZfbNameAudwd, tvUseraddressZfbNumberAudwd);
    }
    // Reached only by a break; getResourceName maps the int id to its package:type/entry name, so
    // the message ends in, for example, id/tv_title_audwd. The exception type is
    // NullPointerException, although nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
