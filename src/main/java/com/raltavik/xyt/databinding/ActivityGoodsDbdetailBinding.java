/*
 * Wraps the view tree of R.layout.activity_goods_dbdetail in one object whose final fields point
 * at its child views, so a screen reaches them without its own id lookups. Either inflate method
 * builds the tree and passes it to bind. bind looks up each id in a fixed order and only then
 * calls the private constructor. If a lookup comes back null, bind stops at that id and throws an
 * exception naming it instead of returning. The object holds nothing but these references, each
 * set once in the constructor.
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
import com.raltavik.xyt.db.MyViews.CustomProgressBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binding for R.layout.activity_goods_dbdetail.
 * Every field is non-null once bind returns.
 */
public final class ActivityGoodsDbdetailBinding implements ViewBinding {
  /**
   * The layout's top view, cast to LinearLayout in bind. The other fields are all found below it,
   * so this is the view a caller must place on screen for any of them to show.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the found view to the library's Banner type, so a view of another class with this
   * id fails with ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final Banner goodsDBDetailBanner;

  /**
   * Fields are declared in the same order that bind looks them up. That order decides which id is
   * reported when several views are missing.
   */
  @NonNull
  public final ImageView ivBackAgdbd;

  @NonNull
  public final ImageView ivTitleAdd;

  @NonNull
  public final ImageView ivWinnerHeadpicGda;

  /**
   * The LinearLayout fields from here to llWqjxContent are containers. Changing one's visibility
   * also applies to whatever the layout places inside it.
   */
  @NonNull
  public final LinearLayout llAddToCartAgd;

  @NonNull
  public final LinearLayout llCyjl;

  @NonNull
  public final LinearLayout llCyjlContent;

  @NonNull
  public final LinearLayout llDbCartAgd;

  @NonNull
  public final LinearLayout llGoToNewperiodAgd;

  @NonNull
  public final LinearLayout llGoodsContentGda;

  @NonNull
  public final LinearLayout llMemberBuyDetailsAgd;

  @NonNull
  public final LinearLayout llMemberHaveBuyAgd;

  /**
   * llMemberHaveBuyAgd, llMemberNoBuyAgd and llMemberNoLoginAgd have no visibility link to each
   * other here. Each must be shown or hidden on its own by the caller.
   */
  @NonNull
  public final LinearLayout llMemberNoBuyAgd;

  @NonNull
  public final LinearLayout llMemberNoLoginAgd;

  /**
   * llStatus0DbAgd, llStatus1DbAgd and llStatus2DbAgd are numbered 0 to 2, matched by
   * tvStatus0DbAgd to tvStatus2DbAgd below. The binding offers no array, so code choosing one by a
   * 0-based index must map the index to the field by hand.
   */
  @NonNull
  public final LinearLayout llStatus0DbAgd;

  @NonNull
  public final LinearLayout llStatus1DbAgd;

  @NonNull
  public final LinearLayout llStatus2DbAgd;

  @NonNull
  public final LinearLayout llWqjx;

  @NonNull
  public final LinearLayout llWqjxContent;

  /**
   * Typed as the app's CustomProgressBar, so the layout must declare that class or a subclass
   * under pb_goods_sell_db_agd, or bind fails with a cast error.
   */
  @NonNull
  public final CustomProgressBar pbGoodsSellDbAgd;

  /**
   * This class attaches no adapter to either RecyclerView. Any adapter the caller needs must be
   * set after bind returns.
   */
  @NonNull
  public final RecyclerView rvCyjlListAgd;

  @NonNull
  public final RecyclerView rvWqjxListAgd;

  /**
   * The binding only holds this refresh layout. Refresh listeners and finishing a refresh are left
   * entirely to the caller.
   */
  @NonNull
  public final SmartRefreshLayout srGoodsdbDetailAgd;

  @NonNull
  public final TextView tvAddDbcartAgd;

  @NonNull
  public final TextView tvAmountsCartDBAgd;

  @NonNull
  public final TextView tvBuyCartdbAgd;

  @NonNull
  public final TextView tvCalculationDetails1Gda;

  @NonNull
  public final TextView tvCalculationDetails2Gda;

  @NonNull
  public final TextView tvCountdown1PublishGda;

  @NonNull
  public final TextView tvCountdown2PublishGda;

  @NonNull
  public final TextView tvCountdown3PublishGda;

  @NonNull
  public final TextView tvCyjl;

  @NonNull
  public final TextView tvGoToLoginAgd;

  @NonNull
  public final TextView tvGoToNewperiodAgd;

  @NonNull
  public final TextView tvGoodsSubTitleDbGda;

  @NonNull
  public final TextView tvGoodstitleDbGda;

  @NonNull
  public final TextView tvLotteryType1DbGda;

  @NonNull
  public final TextView tvLotteryType2DbGda;

  @NonNull
  public final TextView tvLotteryType3DbGda;

  @NonNull
  public final TextView tvMemberBuyAmountsAgd;

  @NonNull
  public final TextView tvPeriodDbGda;

  @NonNull
  public final TextView tvPriceArea100DbAgd;

  @NonNull
  public final TextView tvPriceArea10DbAgd;

  @NonNull
  public final TextView tvPriceAreaDbGda;

  @NonNull
  public final TextView tvPriceTotalDbGda;

  @NonNull
  public final TextView tvRemainAmountsDbGda;

  @NonNull
  public final TextView tvStatus0DbAgd;

  @NonNull
  public final TextView tvStatus1DbAgd;

  @NonNull
  public final TextView tvStatus2DbAgd;

  @NonNull
  public final TextView tvTotalAmountsDbGda;

  /**
   * The tvWinner fields from here to tvWinnerTimesPublishGda are bound like every other TextView.
   * The binding sets no text, so each shows whatever the layout declares until the caller changes
   * it.
   */
  @NonNull
  public final TextView tvWinnerBuyAmountsGda;

  @NonNull
  public final TextView tvWinnerBuyCodesGda;

  @NonNull
  public final TextView tvWinnerCityGda;

  @NonNull
  public final TextView tvWinnerIdGda;

  @NonNull
  public final TextView tvWinnerIpGda;

  @NonNull
  public final TextView tvWinnerLuckyCodeGda;

  @NonNull
  public final TextView tvWinnerNameGda;

  @NonNull
  public final TextView tvWinnerTimesBuyGda;

  @NonNull
  public final TextView tvWinnerTimesPublishGda;

  @NonNull
  public final TextView tvWqjx;

  /**
   * vCyjl and vWqjx are typed only as View, so any view class with these ids is accepted and no
   * cast can fail for them.
   */
  @NonNull
  public final View vCyjl;

  @NonNull
  public final View vWqjx;

  /**
   * Private, so bind is the only way to get an instance. Many neighbouring parameters share a
   * type, so swapping two same-typed arguments in bind's call would still compile but wire the
   * wrong views.
   */
  private ActivityGoodsDbdetailBinding(@NonNull LinearLayout rootView,
      @NonNull Banner goodsDBDetailBanner, @NonNull ImageView ivBackAgdbd,
      @NonNull ImageView ivTitleAdd, @NonNull ImageView ivWinnerHeadpicGda,
      @NonNull LinearLayout llAddToCartAgd, @NonNull LinearLayout llCyjl,
      @NonNull LinearLayout llCyjlContent, @NonNull LinearLayout llDbCartAgd,
      @NonNull LinearLayout llGoToNewperiodAgd, @NonNull LinearLayout llGoodsContentGda,
      @NonNull LinearLayout llMemberBuyDetailsAgd, @NonNull LinearLayout llMemberHaveBuyAgd,
      @NonNull LinearLayout llMemberNoBuyAgd, @NonNull LinearLayout llMemberNoLoginAgd,
      @NonNull LinearLayout llStatus0DbAgd, @NonNull LinearLayout llStatus1DbAgd,
      @NonNull LinearLayout llStatus2DbAgd, @NonNull LinearLayout llWqjx,
      @NonNull LinearLayout llWqjxContent, @NonNull CustomProgressBar pbGoodsSellDbAgd,
      @NonNull RecyclerView rvCyjlListAgd, @NonNull RecyclerView rvWqjxListAgd,
      @NonNull SmartRefreshLayout srGoodsdbDetailAgd, @NonNull TextView tvAddDbcartAgd,
      @NonNull TextView tvAmountsCartDBAgd, @NonNull TextView tvBuyCartdbAgd,
      @NonNull TextView tvCalculationDetails1Gda, @NonNull TextView tvCalculationDetails2Gda,
      @NonNull TextView tvCountdown1PublishGda, @NonNull TextView tvCountdown2PublishGda,
      @NonNull TextView tvCountdown3PublishGda, @NonNull TextView tvCyjl,
      @NonNull TextView tvGoToLoginAgd, @NonNull TextView tvGoToNewperiodAgd,
      @NonNull TextView tvGoodsSubTitleDbGda, @NonNull TextView tvGoodstitleDbGda,
      @NonNull TextView tvLotteryType1DbGda, @NonNull TextView tvLotteryType2DbGda,
      @NonNull TextView tvLotteryType3DbGda, @NonNull TextView tvMemberBuyAmountsAgd,
      @NonNull TextView tvPeriodDbGda, @NonNull TextView tvPriceArea100DbAgd,
      @NonNull TextView tvPriceArea10DbAgd, @NonNull TextView tvPriceAreaDbGda,
      @NonNull TextView tvPriceTotalDbGda, @NonNull TextView tvRemainAmountsDbGda,
      @NonNull TextView tvStatus0DbAgd, @NonNull TextView tvStatus1DbAgd,
      @NonNull TextView tvStatus2DbAgd, @NonNull TextView tvTotalAmountsDbGda,
      @NonNull TextView tvWinnerBuyAmountsGda, @NonNull TextView tvWinnerBuyCodesGda,
      @NonNull TextView tvWinnerCityGda, @NonNull TextView tvWinnerIdGda,
      @NonNull TextView tvWinnerIpGda, @NonNull TextView tvWinnerLuckyCodeGda,
      @NonNull TextView tvWinnerNameGda, @NonNull TextView tvWinnerTimesBuyGda,
      @NonNull TextView tvWinnerTimesPublishGda, @NonNull TextView tvWqjx, @NonNull View vCyjl,
      @NonNull View vWqjx) {
    // Each line copies one argument into its same-named final field. There is no null check here
    // because bind has already turned away every null before calling.
    this.rootView = rootView;
    this.goodsDBDetailBanner = goodsDBDetailBanner;
    this.ivBackAgdbd = ivBackAgdbd;
    this.ivTitleAdd = ivTitleAdd;
    this.ivWinnerHeadpicGda = ivWinnerHeadpicGda;
    this.llAddToCartAgd = llAddToCartAgd;
    this.llCyjl = llCyjl;
    this.llCyjlContent = llCyjlContent;
    this.llDbCartAgd = llDbCartAgd;
    this.llGoToNewperiodAgd = llGoToNewperiodAgd;
    this.llGoodsContentGda = llGoodsContentGda;
    this.llMemberBuyDetailsAgd = llMemberBuyDetailsAgd;
    this.llMemberHaveBuyAgd = llMemberHaveBuyAgd;
    this.llMemberNoBuyAgd = llMemberNoBuyAgd;
    this.llMemberNoLoginAgd = llMemberNoLoginAgd;
    this.llStatus0DbAgd = llStatus0DbAgd;
    this.llStatus1DbAgd = llStatus1DbAgd;
    this.llStatus2DbAgd = llStatus2DbAgd;
    this.llWqjx = llWqjx;
    this.llWqjxContent = llWqjxContent;
    this.pbGoodsSellDbAgd = pbGoodsSellDbAgd;
    this.rvCyjlListAgd = rvCyjlListAgd;
    this.rvWqjxListAgd = rvWqjxListAgd;
    this.srGoodsdbDetailAgd = srGoodsdbDetailAgd;
    this.tvAddDbcartAgd = tvAddDbcartAgd;
    this.tvAmountsCartDBAgd = tvAmountsCartDBAgd;
    this.tvBuyCartdbAgd = tvBuyCartdbAgd;
    this.tvCalculationDetails1Gda = tvCalculationDetails1Gda;
    this.tvCalculationDetails2Gda = tvCalculationDetails2Gda;
    this.tvCountdown1PublishGda = tvCountdown1PublishGda;
    this.tvCountdown2PublishGda = tvCountdown2PublishGda;
    this.tvCountdown3PublishGda = tvCountdown3PublishGda;
    this.tvCyjl = tvCyjl;
    this.tvGoToLoginAgd = tvGoToLoginAgd;
    this.tvGoToNewperiodAgd = tvGoToNewperiodAgd;
    this.tvGoodsSubTitleDbGda = tvGoodsSubTitleDbGda;
    this.tvGoodstitleDbGda = tvGoodstitleDbGda;
    this.tvLotteryType1DbGda = tvLotteryType1DbGda;
    this.tvLotteryType2DbGda = tvLotteryType2DbGda;
    this.tvLotteryType3DbGda = tvLotteryType3DbGda;
    this.tvMemberBuyAmountsAgd = tvMemberBuyAmountsAgd;
    this.tvPeriodDbGda = tvPeriodDbGda;
    this.tvPriceArea100DbAgd = tvPriceArea100DbAgd;
    this.tvPriceArea10DbAgd = tvPriceArea10DbAgd;
    this.tvPriceAreaDbGda = tvPriceAreaDbGda;
    this.tvPriceTotalDbGda = tvPriceTotalDbGda;
    this.tvRemainAmountsDbGda = tvRemainAmountsDbGda;
    this.tvStatus0DbAgd = tvStatus0DbAgd;
    this.tvStatus1DbAgd = tvStatus1DbAgd;
    this.tvStatus2DbAgd = tvStatus2DbAgd;
    this.tvTotalAmountsDbGda = tvTotalAmountsDbGda;
    this.tvWinnerBuyAmountsGda = tvWinnerBuyAmountsGda;
    this.tvWinnerBuyCodesGda = tvWinnerBuyCodesGda;
    this.tvWinnerCityGda = tvWinnerCityGda;
    this.tvWinnerIdGda = tvWinnerIdGda;
    this.tvWinnerIpGda = tvWinnerIpGda;
    this.tvWinnerLuckyCodeGda = tvWinnerLuckyCodeGda;
    this.tvWinnerNameGda = tvWinnerNameGda;
    this.tvWinnerTimesBuyGda = tvWinnerTimesBuyGda;
    this.tvWinnerTimesPublishGda = tvWinnerTimesPublishGda;
    this.tvWqjx = tvWqjx;
    this.vCyjl = vCyjl;
    this.vWqjx = vWqjx;
  }

  /**
   * Returns the same LinearLayout on each call and narrows ViewBinding's View return type, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: the parent is null and attach is false. The root's layout_ attributes
   * are therefore not turned into parent LayoutParams.
   */
  @NonNull
  public static ActivityGoodsDbdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityGoodsDbdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false lets parent create matching LayoutParams for the root
    // while leaving the add to the next step. The returned view is therefore the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.activity_goods_dbdetail, parent, false);
    if (attachToParent) {
      // addView keeps the LayoutParams the inflater already set on root, so the layout's size
      // attributes survive the attach.
      parent.addView(root);
    }
    // bind runs after the optional add. If a view is missing, the exception is thrown while root
    // already sits inside parent, and the caller gets no binding for it.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, not just one from inflate. rootView must be this layout's
   * LinearLayout root, or the cast in the constructor call throws ClassCastException after every
   * lookup has passed.
   */
  @NonNull
  public static ActivityGoodsDbdetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // The block ends in a return, so the lines after it run only when a break missingId fires.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both goods_DBDetail_banner
      // and v_wqjx are absent, only the banner's name reaches the message.
      id = R.id.goods_DBDetail_banner;
      // The generic result is cast to Banner at this assignment. A null result passes the cast and
      // is caught by the check below.
      Banner goodsDBDetailBanner = ViewBindings.findChildViewById(rootView, id);
      if (goodsDBDetailBanner == null) {
        break missingId;
      }

      // Every later step repeats the same moves: set id, look it up, break on null. Setting id
      // before the lookup is what lets the message name the right view.
      id = R.id.iv_back_agdbd;
      ImageView ivBackAgdbd = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAgdbd == null) {
        break missingId;
      }

      id = R.id.iv_title_add;
      ImageView ivTitleAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleAdd == null) {
        break missingId;
      }

      id = R.id.iv_winner_headpic_gda;
      ImageView ivWinnerHeadpicGda = ViewBindings.findChildViewById(rootView, id);
      if (ivWinnerHeadpicGda == null) {
        break missingId;
      }

      id = R.id.ll_add_to_cart_agd;
      LinearLayout llAddToCartAgd = ViewBindings.findChildViewById(rootView, id);
      if (llAddToCartAgd == null) {
        break missingId;
      }

      id = R.id.ll_cyjl;
      LinearLayout llCyjl = ViewBindings.findChildViewById(rootView, id);
      if (llCyjl == null) {
        break missingId;
      }

      id = R.id.ll_cyjl_content;
      LinearLayout llCyjlContent = ViewBindings.findChildViewById(rootView, id);
      if (llCyjlContent == null) {
        break missingId;
      }

      id = R.id.ll_db_cart_agd;
      LinearLayout llDbCartAgd = ViewBindings.findChildViewById(rootView, id);
      if (llDbCartAgd == null) {
        break missingId;
      }

      id = R.id.ll_go_to_newperiod_agd;
      LinearLayout llGoToNewperiodAgd = ViewBindings.findChildViewById(rootView, id);
      if (llGoToNewperiodAgd == null) {
        break missingId;
      }

      id = R.id.ll_goods_content_gda;
      LinearLayout llGoodsContentGda = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsContentGda == null) {
        break missingId;
      }

      id = R.id.ll_member_buy_details_agd;
      LinearLayout llMemberBuyDetailsAgd = ViewBindings.findChildViewById(rootView, id);
      if (llMemberBuyDetailsAgd == null) {
        break missingId;
      }

      id = R.id.ll_member_have_buy_agd;
      LinearLayout llMemberHaveBuyAgd = ViewBindings.findChildViewById(rootView, id);
      if (llMemberHaveBuyAgd == null) {
        break missingId;
      }

      id = R.id.ll_member_no_buy_agd;
      LinearLayout llMemberNoBuyAgd = ViewBindings.findChildViewById(rootView, id);
      if (llMemberNoBuyAgd == null) {
        break missingId;
      }

      id = R.id.ll_member_no_login_agd;
      LinearLayout llMemberNoLoginAgd = ViewBindings.findChildViewById(rootView, id);
      if (llMemberNoLoginAgd == null) {
        break missingId;
      }

      // The three status containers are checked 0, then 1, then 2. A layout missing both status1
      // and status2 reports status1.
      id = R.id.ll_status0_db_agd;
      LinearLayout llStatus0DbAgd = ViewBindings.findChildViewById(rootView, id);
      if (llStatus0DbAgd == null) {
        break missingId;
      }

      id = R.id.ll_status1_db_agd;
      LinearLayout llStatus1DbAgd = ViewBindings.findChildViewById(rootView, id);
      if (llStatus1DbAgd == null) {
        break missingId;
      }

      id = R.id.ll_status2_db_agd;
      LinearLayout llStatus2DbAgd = ViewBindings.findChildViewById(rootView, id);
      if (llStatus2DbAgd == null) {
        break missingId;
      }

      id = R.id.ll_wqjx;
      LinearLayout llWqjx = ViewBindings.findChildViewById(rootView, id);
      if (llWqjx == null) {
        break missingId;
      }

      id = R.id.ll_wqjx_content;
      LinearLayout llWqjxContent = ViewBindings.findChildViewById(rootView, id);
      if (llWqjxContent == null) {
        break missingId;
      }

      id = R.id.pb_goods_sell_db_agd;
      // The cast to CustomProgressBar happens here, before the null check. A plain view of another
      // class with this id throws ClassCastException rather than the missing-view error.
      CustomProgressBar pbGoodsSellDbAgd = ViewBindings.findChildViewById(rootView, id);
      if (pbGoodsSellDbAgd == null) {
        break missingId;
      }

      id = R.id.rv_cyjl_list_agd;
      RecyclerView rvCyjlListAgd = ViewBindings.findChildViewById(rootView, id);
      if (rvCyjlListAgd == null) {
        break missingId;
      }

      id = R.id.rv_wqjx_list_agd;
      RecyclerView rvWqjxListAgd = ViewBindings.findChildViewById(rootView, id);
      if (rvWqjxListAgd == null) {
        break missingId;
      }

      id = R.id.sr_goodsdb_detail_agd;
      // As with the progress bar, a view with this id that is not a SmartRefreshLayout fails at
      // this cast, not at the null check.
      SmartRefreshLayout srGoodsdbDetailAgd = ViewBindings.findChildViewById(rootView, id);
      if (srGoodsdbDetailAgd == null) {
        break missingId;
      }

      id = R.id.tv_add_dbcart_agd;
      TextView tvAddDbcartAgd = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDbcartAgd == null) {
        break missingId;
      }

      // This id mixes upper and lower case. R field names are case-sensitive, so the layout must
      // use exactly tv_amounts_cart_DBAgd.
      id = R.id.tv_amounts_cart_DBAgd;
      TextView tvAmountsCartDBAgd = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountsCartDBAgd == null) {
        break missingId;
      }

      id = R.id.tv_buy_cartdb_agd;
      TextView tvBuyCartdbAgd = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCartdbAgd == null) {
        break missingId;
      }

      id = R.id.tv_calculation_details1_gda;
      TextView tvCalculationDetails1Gda = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculationDetails1Gda == null) {
        break missingId;
      }

      id = R.id.tv_calculation_details2_gda;
      TextView tvCalculationDetails2Gda = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculationDetails2Gda == null) {
        break missingId;
      }

      id = R.id.tv_countdown1_publish_gda;
      TextView tvCountdown1PublishGda = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown1PublishGda == null) {
        break missingId;
      }

      id = R.id.tv_countdown2_publish_gda;
      TextView tvCountdown2PublishGda = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown2PublishGda == null) {
        break missingId;
      }

      id = R.id.tv_countdown3_publish_gda;
      TextView tvCountdown3PublishGda = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown3PublishGda == null) {
        break missingId;
      }

      id = R.id.tv_cyjl;
      TextView tvCyjl = ViewBindings.findChildViewById(rootView, id);
      if (tvCyjl == null) {
        break missingId;
      }

      id = R.id.tv_go_to_login_agd;
      TextView tvGoToLoginAgd = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToLoginAgd == null) {
        break missingId;
      }

      id = R.id.tv_go_to_newperiod_agd;
      TextView tvGoToNewperiodAgd = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToNewperiodAgd == null) {
        break missingId;
      }

      id = R.id.tv_goods_sub_title_db_gda;
      TextView tvGoodsSubTitleDbGda = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSubTitleDbGda == null) {
        break missingId;
      }

      id = R.id.tv_goodstitle_db_gda;
      TextView tvGoodstitleDbGda = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodstitleDbGda == null) {
        break missingId;
      }

      id = R.id.tv_lottery_type1_db_gda;
      TextView tvLotteryType1DbGda = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryType1DbGda == null) {
        break missingId;
      }

      id = R.id.tv_lottery_type2_db_gda;
      TextView tvLotteryType2DbGda = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryType2DbGda == null) {
        break missingId;
      }

      id = R.id.tv_lottery_type3_db_gda;
      TextView tvLotteryType3DbGda = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryType3DbGda == null) {
        break missingId;
      }

      id = R.id.tv_member_buy_amounts_agd;
      TextView tvMemberBuyAmountsAgd = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBuyAmountsAgd == null) {
        break missingId;
      }

      id = R.id.tv_period_db_gda;
      TextView tvPeriodDbGda = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodDbGda == null) {
        break missingId;
      }

      id = R.id.tv_price_area100_db_agd;
      TextView tvPriceArea100DbAgd = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceArea100DbAgd == null) {
        break missingId;
      }

      id = R.id.tv_price_area10_db_agd;
      TextView tvPriceArea10DbAgd = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceArea10DbAgd == null) {
        break missingId;
      }

      id = R.id.tv_price_area_db_gda;
      TextView tvPriceAreaDbGda = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAreaDbGda == null) {
        break missingId;
      }

      id = R.id.tv_price_total_db_gda;
      TextView tvPriceTotalDbGda = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotalDbGda == null) {
        break missingId;
      }

      id = R.id.tv_remain_amounts_db_gda;
      TextView tvRemainAmountsDbGda = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainAmountsDbGda == null) {
        break missingId;
      }

      id = R.id.tv_status0_db_agd;
      TextView tvStatus0DbAgd = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus0DbAgd == null) {
        break missingId;
      }

      id = R.id.tv_status1_db_agd;
      TextView tvStatus1DbAgd = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus1DbAgd == null) {
        break missingId;
      }

      id = R.id.tv_status2_db_agd;
      TextView tvStatus2DbAgd = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2DbAgd == null) {
        break missingId;
      }

      id = R.id.tv_total_amounts_db_gda;
      TextView tvTotalAmountsDbGda = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountsDbGda == null) {
        break missingId;
      }

      id = R.id.tv_winner_buy_amounts_gda;
      TextView tvWinnerBuyAmountsGda = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerBuyAmountsGda == null) {
        break missingId;
      }

      id = R.id.tv_winner_buy_codes_gda;
      TextView tvWinnerBuyCodesGda = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerBuyCodesGda == null) {
        break missingId;
      }

      id = R.id.tv_winner_city_gda;
      TextView tvWinnerCityGda = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerCityGda == null) {
        break missingId;
      }

      id = R.id.tv_winner_id_gda;
      TextView tvWinnerIdGda = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerIdGda == null) {
        break missingId;
      }

      id = R.id.tv_winner_ip_gda;
      TextView tvWinnerIpGda = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerIpGda == null) {
        break missingId;
      }

      id = R.id.tv_winner_lucky_code_gda;
      TextView tvWinnerLuckyCodeGda = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerLuckyCodeGda == null) {
        break missingId;
      }

      id = R.id.tv_winner_name_gda;
      TextView tvWinnerNameGda = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerNameGda == null) {
        break missingId;
      }

      id = R.id.tv_winner_times_buy_gda;
      TextView tvWinnerTimesBuyGda = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerTimesBuyGda == null) {
        break missingId;
      }

      id = R.id.tv_winner_times_publish_gda;
      TextView tvWinnerTimesPublishGda = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerTimesPublishGda == null) {
        break missingId;
      }

      id = R.id.tv_wqjx;
      TextView tvWqjx = ViewBindings.findChildViewById(rootView, id);
      if (tvWqjx == null) {
        break missingId;
      }

      // Because vCyjl is typed as View, only a missing id can fail here, never a wrong class.
      id = R.id.v_cyjl;
      View vCyjl = ViewBindings.findChildViewById(rootView, id);
      if (vCyjl == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local handed to the constructor is known to be
      // non-null.
      id = R.id.v_wqjx;
      View vWqjx = ViewBindings.findChildViewById(rootView, id);
      if (vWqjx == null) {
        break missingId;
      }

      // The only place an instance is made. rootView is cast to LinearLayout here, and the
      // arguments must stay in the constructor's parameter order.
      return new ActivityGoodsDbdetailBinding((LinearLayout) rootView, goodsDBDetailBanner,
          ivBackAgdbd, ivTitleAdd, ivWinnerHeadpicGda, llAddToCartAgd, llCyjl, llCyjlContent,
          llDbCartAgd, llGoToNewperiodAgd, llGoodsContentGda, llMemberBuyDetailsAgd,
          llMemberHaveBuyAgd, llMemberNoBuyAgd, llMemberNoLoginAgd, llStatus0DbAgd, llStatus1DbAgd,
          llStatus2DbAgd, llWqjx, llWqjxContent, pbGoodsSellDbAgd, rvCyjlListAgd, rvWqjxListAgd,
          srGoodsdbDetailAgd, tvAddDbcartAgd, tvAmountsCartDBAgd, tvBuyCartdbAgd,
          tvCalculationDetails1Gda, tvCalculationDetails2Gda, tvCountdown1PublishGda,
          tvCountdown2PublishGda, tvCountdown3PublishGda, tvCyjl, tvGoToLoginAgd,
          tvGoToNewperiodAgd, tvGoodsSubTitleDbGda, tvGoodstitleDbGda, tvLotteryType1DbGda,
          tvLotteryType2DbGda, tvLotteryType3DbGda, tvMemberBuyAmountsAgd, tvPeriodDbGda,
          tvPriceArea100DbAgd, tvPriceArea10DbAgd, tvPriceAreaDbGda, tvPriceTotalDbGda,
          tvRemainAmountsDbGda, tvStatus0DbAgd, tvStatus1DbAgd, tvStatus2DbAgd, tvTotalAmountsDbGda,
          tvWinnerBuyAmountsGda, tvWinnerBuyCodesGda, tvWinnerCityGda, tvWinnerIdGda, tvWinnerIpGda,
          tvWinnerLuckyCodeGda, tvWinnerNameGda, tvWinnerTimesBuyGda, tvWinnerTimesPublishGda,
          tvWqjx, vCyjl, vWqjx);
    }
    // getResourceName gives the full package:type/entry form. If ll_cyjl is the failing id, the
    // name ends in id/ll_cyjl, which points straight at the view in the XML. The local String may
    // share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
