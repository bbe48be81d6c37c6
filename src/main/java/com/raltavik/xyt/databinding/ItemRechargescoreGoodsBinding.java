/*
 * Binds the item_rechargescore_goods layout: a LinearLayout root with one ImageView and nine
 * TextViews. inflate builds the tree and passes it to bind, which looks up the ten children one
 * after another, throws a NullPointerException with the name of the first id it cannot find, and
 * otherwise returns a binding holding every view. llItemGoodsmallGoods is the root itself rather
 * than a found child.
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

public final class ItemRechargescoreGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsimg;

  /**
   * Holds the same LinearLayout as rootView, so it is the object getRoot() returns.
   */
  @NonNull
  public final LinearLayout llItemGoodsmallGoods;

  @NonNull
  public final TextView tvBy;

  @NonNull
  public final TextView tvDz;

  @NonNull
  public final TextView tvHb;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRechargeScoreIrsg;

  @NonNull
  public final TextView tvRm;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTj;

  private ItemRechargescoreGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoodsimg, @NonNull LinearLayout llItemGoodsmallGoods,
      @NonNull TextView tvBy, @NonNull TextView tvDz, @NonNull TextView tvHb,
      @NonNull TextView tvPrice, @NonNull TextView tvRechargeScoreIrsg, @NonNull TextView tvRm,
      @NonNull TextView tvScore, @NonNull TextView tvTitle, @NonNull TextView tvTj) {
    this.rootView = rootView;
    this.ivGoodsimg = ivGoodsimg;
    this.llItemGoodsmallGoods = llItemGoodsmallGoods;
    this.tvBy = tvBy;
    this.tvDz = tvDz;
    this.tvHb = tvHb;
    this.tvPrice = tvPrice;
    this.tvRechargeScoreIrsg = tvRechargeScoreIrsg;
    this.tvRm = tvRm;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.tvTj = tvTj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargescoreGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargescoreGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attach stays
    // false so the addView below is the single attach step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_rechargescore_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargescoreGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null; with tv_dz and tv_title both
      // absent, only tv_dz is reported.
      ImageView ivGoodsimg = ViewBindings.findChildViewById(rootView, R.id.iv_goodsimg);
      if (ivGoodsimg == null) {
        id = R.id.iv_goodsimg;
        break missingId;
      }

      // A cast instead of a lookup: the library search covers only the root's descendants, so the
      // root's own id would never be found. A root that is not a LinearLayout throws
      // ClassCastException here, after iv_goodsimg is found.
      LinearLayout llItemGoodsmallGoods = (LinearLayout) rootView;

      TextView tvBy = ViewBindings.findChildViewById(rootView, R.id.tv_by);
      if (tvBy == null) {
        id = R.id.tv_by;
        break missingId;
      }

      TextView tvDz = ViewBindings.findChildViewById(rootView, R.id.tv_dz);
      if (tvDz == null) {
        id = R.id.tv_dz;
        break missingId;
      }

      TextView tvHb = ViewBindings.findChildViewById(rootView, R.id.tv_hb);
      if (tvHb == null) {
        id = R.id.tv_hb;
        break missingId;
      }

      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        id = R.id.tv_price;
        break missingId;
      }

      // The mixed-case id name tv_rechargeScore_irsg must match the layout exactly, since R ids
      // are case-sensitive Java identifiers.
      TextView tvRechargeScoreIrsg = ViewBindings.findChildViewById(rootView, R.id.tv_rechargeScore_irsg);
      if (tvRechargeScoreIrsg == null) {
        id = R.id.tv_rechargeScore_irsg;
        break missingId;
      }

      TextView tvRm = ViewBindings.findChildViewById(rootView, R.id.tv_rm);
      if (tvRm == null) {
        id = R.id.tv_rm;
        break missingId;
      }

      TextView tvScore = ViewBindings.findChildViewById(rootView, R.id.tv_score);
      if (tvScore == null) {
        id = R.id.tv_score;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      TextView tvTj = ViewBindings.findChildViewById(rootView, R.id.tv_tj);
      if (tvTj == null) {
        id = R.id.tv_tj;
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new ItemRechargescoreGoodsBinding((LinearLayout) rootView, ivGoodsimg,
          llItemGoodsmallGoods, tvBy, tvDz, tvHb, tvPrice, tvRechargeScoreIrsg, tvRm, tvScore,
          tvTitle, tvTj);
    }
    // For example, with tv_tj missing the message ends in ":id/tv_tj", the package:type/entry form
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
