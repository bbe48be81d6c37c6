/*
 * Binds the item_mall_cart_goodslist layout to typed fields: a check box, an editable text field,
 * three images, eight text views, and llGoodsmallMc, which is the LinearLayout root itself rather
 * than a child. Both inflate overloads inflate the layout and pass the root to bind, and bind can
 * also be called on a view inflated elsewhere. bind performs thirteen id lookups in a fixed order,
 * casting the root to LinearLayout midway. It throws a NullPointerException naming the first
 * missing id, so construction happens only when every view is present.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;

public final class ItemMallCartGoodslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgreeOrder;

  @NonNull
  public final EditText etBuytimesMc;

  @NonNull
  public final ImageView ivAddBuytimes;

  @NonNull
  public final ImageView ivGoodsimgMc;

  @NonNull
  public final ImageView ivMinusBuytimes;

  @NonNull
  public final LinearLayout llGoodsmallMc;

  @NonNull
  public final TextView tvBy;

  @NonNull
  public final TextView tvDz;

  @NonNull
  public final TextView tvGivescoreMc;

  @NonNull
  public final TextView tvGoodspriceMc;

  @NonNull
  public final TextView tvGoodstitleMc;

  @NonNull
  public final TextView tvHb;

  @NonNull
  public final TextView tvRm;

  @NonNull
  public final TextView tvTj;

  /**
   * Private, so bind is the only way in; bind passes the same object for rootView and
   * llGoodsmallMc.
   */
  private ItemMallCartGoodslistBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAgreeOrder, @NonNull EditText etBuytimesMc,
      @NonNull ImageView ivAddBuytimes, @NonNull ImageView ivGoodsimgMc,
      @NonNull ImageView ivMinusBuytimes, @NonNull LinearLayout llGoodsmallMc,
      @NonNull TextView tvBy, @NonNull TextView tvDz, @NonNull TextView tvGivescoreMc,
      @NonNull TextView tvGoodspriceMc, @NonNull TextView tvGoodstitleMc, @NonNull TextView tvHb,
      @NonNull TextView tvRm, @NonNull TextView tvTj) {
    this.rootView = rootView;
    this.cbAgreeOrder = cbAgreeOrder;
    this.etBuytimesMc = etBuytimesMc;
    this.ivAddBuytimes = ivAddBuytimes;
    this.ivGoodsimgMc = ivGoodsimgMc;
    this.ivMinusBuytimes = ivMinusBuytimes;
    this.llGoodsmallMc = llGoodsmallMc;
    this.tvBy = tvBy;
    this.tvDz = tvDz;
    this.tvGivescoreMc = tvGivescoreMc;
    this.tvGoodspriceMc = tvGoodspriceMc;
    this.tvGoodstitleMc = tvGoodstitleMc;
    this.tvHb = tvHb;
    this.tvRm = tvRm;
    this.tvTj = tvTj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallCartGoodslistBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no LayoutParams; the view gets them
    // when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallCartGoodslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mall_cart_goodslist, parent, false);
    // parent is @Nullable overall but must be non-null whenever attachToParent is true, since
    // addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallCartGoodslistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.cb_agree_order;
      // Checked first: if cb_agree_order is missing, the exception names it even when other ids
      // are missing too, because the block is left at the first null.
      CheckBox cbAgreeOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeOrder == null) {
        break missingId;
      }

      id = R.id.et_buytimes_mc;
      // Assigned to EditText, so a view with this id but of another type throws ClassCastException
      // instead of being reported as missing.
      EditText etBuytimesMc = ViewBindings.findChildViewById(rootView, id);
      if (etBuytimesMc == null) {
        break missingId;
      }

      id = R.id.iv_add_buytimes;
      ImageView ivAddBuytimes = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBuytimes == null) {
        break missingId;
      }

      id = R.id.iv_goodsimg_mc;
      ImageView ivGoodsimgMc = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsimgMc == null) {
        break missingId;
      }

      id = R.id.iv_minus_buytimes;
      ImageView ivMinusBuytimes = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusBuytimes == null) {
        break missingId;
      }

      // The root is cast before the text views are looked up, so a root that is not a LinearLayout
      // fails here with ClassCastException, but only once the five views above were found.
      LinearLayout llGoodsmallMc = (LinearLayout) rootView;

      id = R.id.tv_by;
      TextView tvBy = ViewBindings.findChildViewById(rootView, id);
      if (tvBy == null) {
        break missingId;
      }

      id = R.id.tv_dz;
      TextView tvDz = ViewBindings.findChildViewById(rootView, id);
      if (tvDz == null) {
        break missingId;
      }

      id = R.id.tv_givescore_mc;
      TextView tvGivescoreMc = ViewBindings.findChildViewById(rootView, id);
      if (tvGivescoreMc == null) {
        break missingId;
      }

      id = R.id.tv_goodsprice_mc;
      TextView tvGoodspriceMc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodspriceMc == null) {
        break missingId;
      }

      id = R.id.tv_goodstitle_mc;
      TextView tvGoodstitleMc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodstitleMc == null) {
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

      // The root is cast a second time for the rootView field; it is the same object as
      // llGoodsmallMc.
      return new ItemMallCartGoodslistBinding((LinearLayout) rootView, cbAgreeOrder, etBuytimesMc,
          ivAddBuytimes, ivGoodsimgMc, ivMinusBuytimes, llGoodsmallMc, tvBy, tvDz, tvGivescoreMc,
          tvGoodspriceMc, tvGoodstitleMc, tvHb, tvRm, tvTj);
    }
    // Reached only through a break. Example: if only tv_tj is absent, the first twelve lookups
    // succeed and the message is the fixed prefix followed by a package:id/tv_tj resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
