/*
 * Wraps R.layout.activity_order_dbpay, giving typed, final access to its RelativeLayout root and
 * twelve child views, among them two CheckBoxes and a RecyclerView. Control runs from either
 * inflate overload into bind. bind finds the twelve views by id one at a time and passes them to
 * the private constructor only when none is missing. The first id not found ends binding with a
 * NullPointerException carrying that id's resource name. The object keeps no state beyond these
 * references and has no way to rebind.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;

/**
 * Its only factory path is bind. getRoot narrows the ViewBinding return type to RelativeLayout.
 */
public final class ActivityOrderDbpayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbChooseRedsAodp;

  @NonNull
  public final CheckBox cbChooseScoreAodp;

  /**
   * Its id is iv_back_aodbp, unlike the _aodp suffix on the other ids here, so a search by the
   * shared suffix will not find it.
   */
  @NonNull
  public final ImageView ivBackAodbp;

  @NonNull
  public final LinearLayout llGoodsdbListAodp;

  @NonNull
  public final LinearLayout llNoMoreScoreInfoAodp;

  /**
   * Only the reference is held. No adapter or layout manager is set here; that is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvOrderGoodsdbAodp;

  @NonNull
  public final TextView tvMemberScoreAodp;

  @NonNull
  public final TextView tvOrderDbBuyScoreAodp;

  @NonNull
  public final TextView tvOrderDbPayAodp;

  @NonNull
  public final TextView tvRedPackageNameChoosedAodp;

  @NonNull
  public final TextView tvTotalAmountAodp;

  @NonNull
  public final TextView tvTotalScoreAodp;

  /**
   * Stores the twelve views exactly as bind found them, with no further checks.
   */
  private ActivityOrderDbpayBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbChooseRedsAodp, @NonNull CheckBox cbChooseScoreAodp,
      @NonNull ImageView ivBackAodbp, @NonNull LinearLayout llGoodsdbListAodp,
      @NonNull LinearLayout llNoMoreScoreInfoAodp, @NonNull RecyclerView rvOrderGoodsdbAodp,
      @NonNull TextView tvMemberScoreAodp, @NonNull TextView tvOrderDbBuyScoreAodp,
      @NonNull TextView tvOrderDbPayAodp, @NonNull TextView tvRedPackageNameChoosedAodp,
      @NonNull TextView tvTotalAmountAodp, @NonNull TextView tvTotalScoreAodp) {
    this.rootView = rootView;
    this.cbChooseRedsAodp = cbChooseRedsAodp;
    this.cbChooseScoreAodp = cbChooseScoreAodp;
    this.ivBackAodbp = ivBackAodbp;
    this.llGoodsdbListAodp = llGoodsdbListAodp;
    this.llNoMoreScoreInfoAodp = llNoMoreScoreInfoAodp;
    this.rvOrderGoodsdbAodp = rvOrderGoodsdbAodp;
    this.tvMemberScoreAodp = tvMemberScoreAodp;
    this.tvOrderDbBuyScoreAodp = tvOrderDbBuyScoreAodp;
    this.tvOrderDbPayAodp = tvOrderDbPayAodp;
    this.tvRedPackageNameChoosedAodp = tvRedPackageNameChoosedAodp;
    this.tvTotalAmountAodp = tvTotalAmountAodp;
    this.tvTotalScoreAodp = tvTotalScoreAodp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root is returned detached and without
   * container LayoutParams.
   */
  @NonNull
  public static ActivityOrderDbpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDbpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. The addView below
    // runs only on request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_order_dbpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDbpayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // The order is fixed: with rv_order_goodsdb_aodp and tv_total_score_aodp both absent, only
    // rv_order_goodsdb_aodp is named, because its break comes first.
    missingId: {
      id = R.id.cb_choose_reds_aodp;
      CheckBox cbChooseRedsAodp = ViewBindings.findChildViewById(rootView, id);
      if (cbChooseRedsAodp == null) {
        break missingId;
      }

      id = R.id.cb_choose_score_aodp;
      CheckBox cbChooseScoreAodp = ViewBindings.findChildViewById(rootView, id);
      if (cbChooseScoreAodp == null) {
        break missingId;
      }

      id = R.id.iv_back_aodbp;
      ImageView ivBackAodbp = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAodbp == null) {
        break missingId;
      }

      id = R.id.ll_goodsdb_list_aodp;
      LinearLayout llGoodsdbListAodp = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsdbListAodp == null) {
        break missingId;
      }

      id = R.id.ll_no_more_score_info_aodp;
      LinearLayout llNoMoreScoreInfoAodp = ViewBindings.findChildViewById(rootView, id);
      if (llNoMoreScoreInfoAodp == null) {
        break missingId;
      }

      id = R.id.rv_order_goodsdb_aodp;
      // If the view with this id is not a RecyclerView, this assignment throws ClassCastException
      // rather than taking the missing-view path.
      RecyclerView rvOrderGoodsdbAodp = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderGoodsdbAodp == null) {
        break missingId;
      }

      id = R.id.tv_member_score_aodp;
      TextView tvMemberScoreAodp = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberScoreAodp == null) {
        break missingId;
      }

      id = R.id.tv_order_db_buyScore_aodp;
      TextView tvOrderDbBuyScoreAodp = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDbBuyScoreAodp == null) {
        break missingId;
      }

      id = R.id.tv_order_db_pay_aodp;
      TextView tvOrderDbPayAodp = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDbPayAodp == null) {
        break missingId;
      }

      id = R.id.tv_redPackage_name_choosed_aodp;
      TextView tvRedPackageNameChoosedAodp = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPackageNameChoosedAodp == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_aodp;
      TextView tvTotalAmountAodp = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountAodp == null) {
        break missingId;
      }

      id = R.id.tv_total_score_aodp;
      TextView tvTotalScoreAodp = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreAodp == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. A root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ActivityOrderDbpayBinding((RelativeLayout) rootView, cbChooseRedsAodp,
          cbChooseScoreAodp, ivBackAodbp, llGoodsdbListAodp, llNoMoreScoreInfoAodp,
          rvOrderGoodsdbAodp, tvMemberScoreAodp, tvOrderDbBuyScoreAodp, tvOrderDbPayAodp,
          tvRedPackageNameChoosedAodp, tvTotalAmountAodp, tvTotalScoreAodp);
    }
    // Resolves the last assigned id to its full resource name, for example one ending in
    // id/tv_total_amount_aodp, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
