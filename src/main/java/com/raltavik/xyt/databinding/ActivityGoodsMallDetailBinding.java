/*
 * Wraps the view tree of R.layout.activity_goods_mall_detail in one object whose final fields hold
 * its child views. inflate builds the tree, and bind checks each required id in turn before the
 * private constructor stores the results. If an id is absent, bind throws an exception naming it
 * and no instance is made. Apart from these references, the class keeps no state.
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
import com.youth.banner.Banner;

/**
 * Binding for R.layout.activity_goods_mall_detail.
 * Every field is non-null once bind returns.
 */
public final class ActivityGoodsMallDetailBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout. bind casts the given root to this type, and getRoot
   * hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The found view is cast to Banner where bind assigns it, so a view of a different class under
   * this id fails with ClassCastException.
   */
  @NonNull
  public final Banner goodsMallDetailBanner;

  /**
   * iv_title_add is also an id used by the other detail binding. Each binding searches only its
   * own root, so the two never pick up each other's view.
   */
  @NonNull
  public final ImageView ivTitleAdd;

  @NonNull
  public final ImageView ivTitleBack;

  /**
   * llGmxz with llGmxzContent, and llTwxq with llTwxqContent, are separate containers. The binding
   * links neither pair, so showing or hiding content is up to the caller.
   */
  @NonNull
  public final LinearLayout llGmxz;

  @NonNull
  public final LinearLayout llGmxzContent;

  @NonNull
  public final LinearLayout llMallCartMg;

  @NonNull
  public final LinearLayout llNosendAddress;

  @NonNull
  public final LinearLayout llTwxq;

  @NonNull
  public final LinearLayout llTwxqContent;

  /**
   * No adapter is attached here. The caller must set one on this RecyclerView after bind.
   */
  @NonNull
  public final RecyclerView rvGoodsimgDetailList;

  @NonNull
  public final TextView tvAddMallcartMg;

  @NonNull
  public final TextView tvAmountsCartMall;

  @NonNull
  public final TextView tvBuyCartmallMg;

  @NonNull
  public final TextView tvDz;

  @NonNull
  public final TextView tvGmxz;

  @NonNull
  public final TextView tvGoodsMallGiveScore;

  @NonNull
  public final TextView tvGoodsMallPriceTotal;

  @NonNull
  public final TextView tvGoodsMallSubTitle;

  @NonNull
  public final TextView tvGoodsMallTitle;

  /**
   * tvDz, tvHb, tvRm and tvTj are plain TextViews looked up one after another. bind gives them no
   * text, so they show what the layout declares.
   */
  @NonNull
  public final TextView tvHb;

  @NonNull
  public final TextView tvRm;

  @NonNull
  public final TextView tvTj;

  @NonNull
  public final TextView tvTwxq;

  /**
   * vGmxz and vTwxq are plain View fields, so bind accepts any class under these ids.
   */
  @NonNull
  public final View vGmxz;

  @NonNull
  public final View vTwxq;

  /**
   * Private, so only bind creates instances. Many adjacent parameters share a type, so a reordered
   * argument list would compile but mix up views.
   */
  private ActivityGoodsMallDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Banner goodsMallDetailBanner, @NonNull ImageView ivTitleAdd,
      @NonNull ImageView ivTitleBack, @NonNull LinearLayout llGmxz,
      @NonNull LinearLayout llGmxzContent, @NonNull LinearLayout llMallCartMg,
      @NonNull LinearLayout llNosendAddress, @NonNull LinearLayout llTwxq,
      @NonNull LinearLayout llTwxqContent, @NonNull RecyclerView rvGoodsimgDetailList,
      @NonNull TextView tvAddMallcartMg, @NonNull TextView tvAmountsCartMall,
      @NonNull TextView tvBuyCartmallMg, @NonNull TextView tvDz, @NonNull TextView tvGmxz,
      @NonNull TextView tvGoodsMallGiveScore, @NonNull TextView tvGoodsMallPriceTotal,
      @NonNull TextView tvGoodsMallSubTitle, @NonNull TextView tvGoodsMallTitle,
      @NonNull TextView tvHb, @NonNull TextView tvRm, @NonNull TextView tvTj,
      @NonNull TextView tvTwxq, @NonNull View vGmxz, @NonNull View vTwxq) {
    // No null checks here: bind reaches the constructor only after every lookup returned a view.
    this.rootView = rootView;
    this.goodsMallDetailBanner = goodsMallDetailBanner;
    this.ivTitleAdd = ivTitleAdd;
    this.ivTitleBack = ivTitleBack;
    this.llGmxz = llGmxz;
    this.llGmxzContent = llGmxzContent;
    this.llMallCartMg = llMallCartMg;
    this.llNosendAddress = llNosendAddress;
    this.llTwxq = llTwxq;
    this.llTwxqContent = llTwxqContent;
    this.rvGoodsimgDetailList = rvGoodsimgDetailList;
    this.tvAddMallcartMg = tvAddMallcartMg;
    this.tvAmountsCartMall = tvAmountsCartMall;
    this.tvBuyCartmallMg = tvBuyCartmallMg;
    this.tvDz = tvDz;
    this.tvGmxz = tvGmxz;
    this.tvGoodsMallGiveScore = tvGoodsMallGiveScore;
    this.tvGoodsMallPriceTotal = tvGoodsMallPriceTotal;
    this.tvGoodsMallSubTitle = tvGoodsMallSubTitle;
    this.tvGoodsMallTitle = tvGoodsMallTitle;
    this.tvHb = tvHb;
    this.tvRm = tvRm;
    this.tvTj = tvTj;
    this.tvTwxq = tvTwxq;
    this.vGmxz = vGmxz;
    this.vTwxq = vTwxq;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout and returns the same final field on
   * each call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached variant: with no parent, the root's layout_ attributes are not resolved into
   * LayoutParams.
   */
  @NonNull
  public static ActivityGoodsMallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityGoodsMallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root with parent-style
    // LayoutParams, while the add is done separately below.
    View root = inflater.inflate(R.layout.activity_goods_mall_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after an attach, the new tree is already inside parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root. A different root type fails at the cast in
   * the constructor call, after all lookups have passed.
   */
  @NonNull
  public static ActivityGoodsMallDetailBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the id that failed is still known after the break.
    int id;
    // The block returns at its end, so the lines after it run only after a break.
    missingId: {
      // Checks run in declaration order and stop at the first null. With both banner and v_twxq
      // missing, the message names only the banner.
      id = R.id.goods_mall_detail_banner;
      Banner goodsMallDetailBanner = ViewBindings.findChildViewById(rootView, id);
      if (goodsMallDetailBanner == null) {
        break missingId;
      }

      // Each step sets id before looking it up. That is why the error message names the view that
      // was actually missing.
      id = R.id.iv_title_add;
      ImageView ivTitleAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleAdd == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.ll_gmxz;
      LinearLayout llGmxz = ViewBindings.findChildViewById(rootView, id);
      if (llGmxz == null) {
        break missingId;
      }

      id = R.id.ll_gmxz_content;
      LinearLayout llGmxzContent = ViewBindings.findChildViewById(rootView, id);
      if (llGmxzContent == null) {
        break missingId;
      }

      id = R.id.ll_mall_cart_mg;
      LinearLayout llMallCartMg = ViewBindings.findChildViewById(rootView, id);
      if (llMallCartMg == null) {
        break missingId;
      }

      id = R.id.ll_nosend_address;
      LinearLayout llNosendAddress = ViewBindings.findChildViewById(rootView, id);
      if (llNosendAddress == null) {
        break missingId;
      }

      id = R.id.ll_twxq;
      LinearLayout llTwxq = ViewBindings.findChildViewById(rootView, id);
      if (llTwxq == null) {
        break missingId;
      }

      id = R.id.ll_twxq_content;
      LinearLayout llTwxqContent = ViewBindings.findChildViewById(rootView, id);
      if (llTwxqContent == null) {
        break missingId;
      }

      id = R.id.rv_goodsimg_detail_list;
      RecyclerView rvGoodsimgDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsimgDetailList == null) {
        break missingId;
      }

      id = R.id.tv_add_mallcart_mg;
      TextView tvAddMallcartMg = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMallcartMg == null) {
        break missingId;
      }

      id = R.id.tv_amounts_cart_mall;
      TextView tvAmountsCartMall = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountsCartMall == null) {
        break missingId;
      }

      id = R.id.tv_buy_cartmall_mg;
      TextView tvBuyCartmallMg = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCartmallMg == null) {
        break missingId;
      }

      id = R.id.tv_dz;
      TextView tvDz = ViewBindings.findChildViewById(rootView, id);
      if (tvDz == null) {
        break missingId;
      }

      id = R.id.tv_gmxz;
      TextView tvGmxz = ViewBindings.findChildViewById(rootView, id);
      if (tvGmxz == null) {
        break missingId;
      }

      id = R.id.tv_goods_mall_give_score;
      TextView tvGoodsMallGiveScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsMallGiveScore == null) {
        break missingId;
      }

      id = R.id.tv_goods_mall_price_total;
      TextView tvGoodsMallPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsMallPriceTotal == null) {
        break missingId;
      }

      id = R.id.tv_goods_mall_sub_title;
      TextView tvGoodsMallSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsMallSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_mall_title;
      TextView tvGoodsMallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsMallTitle == null) {
        break missingId;
      }

      id = R.id.tv_hb;
      TextView tvHb = ViewBindings.findChildViewById(rootView, id);
      if (tvHb == null) {
        break missingId;
      }

      id = R.id.tv_rm;
      TextView tvRm = ViewBindings.findChildViewById(rootView, id);
      if (tvRm == null) {
        break missingId;
      }

      id = R.id.tv_tj;
      TextView tvTj = ViewBindings.findChildViewById(rootView, id);
      if (tvTj == null) {
        break missingId;
      }

      id = R.id.tv_twxq;
      TextView tvTwxq = ViewBindings.findChildViewById(rootView, id);
      if (tvTwxq == null) {
        break missingId;
      }

      id = R.id.v_gmxz;
      View vGmxz = ViewBindings.findChildViewById(rootView, id);
      if (vGmxz == null) {
        break missingId;
      }

      // Last check. When it passes, all locals given to the constructor are non-null.
      id = R.id.v_twxq;
      View vTwxq = ViewBindings.findChildViewById(rootView, id);
      if (vTwxq == null) {
        break missingId;
      }

      // The only construction site. The cast of rootView to LinearLayout happens here, and
      // arguments follow the constructor's order.
      return new ActivityGoodsMallDetailBinding((LinearLayout) rootView, goodsMallDetailBanner,
          ivTitleAdd, ivTitleBack, llGmxz, llGmxzContent, llMallCartMg, llNosendAddress, llTwxq,
          llTwxqContent, rvGoodsimgDetailList, tvAddMallcartMg, tvAmountsCartMall, tvBuyCartmallMg,
          tvDz, tvGmxz, tvGoodsMallGiveScore, tvGoodsMallPriceTotal, tvGoodsMallSubTitle,
          tvGoodsMallTitle, tvHb, tvRm, tvTj, tvTwxq, vGmxz, vTwxq);
    }
    // getResourceName returns the package:type/entry form, such as a name ending in id/tv_twxq,
    // which matches the id as written in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so every caller that gets a binding back has all of its
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
