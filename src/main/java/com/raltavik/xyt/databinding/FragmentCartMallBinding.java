/*
 * Gives typed, final references to the views of the fragment_cart_mall layout, so callers do not
 * need repeated findViewById calls. Both inflate overloads inflate that layout and pass its root
 * to bind. bind looks up fourteen children by ID in a fixed order, then either builds the binding
 * through the private constructor or throws with the first ID it could not find. The root must be
 * a RelativeLayout, and it is exposed both by getRoot and by rlMallcartRoot, so those two return
 * the same view. Nothing here sets text, listeners or adapters; the binding only holds references.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Binding for R.layout.fragment_cart_mall.
 * Every field is non-null once bind returns.
 */
public final class FragmentCartMallBinding implements ViewBinding {
  /**
   * Backs getRoot. Its declared type is RelativeLayout because bind casts the inflated root to
   * that class, so a layout whose root is another class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAgreeAll;

  @NonNull
  public final LinearLayout llMallcartDeleteMc;

  @NonNull
  public final LinearLayout llMallcartJiesuanMc;

  @NonNull
  public final RelativeLayout rlEmptyOrNoLogin;

  @NonNull
  public final RelativeLayout rlLoginOKAndCartFull;

  /**
   * Filled with the root view itself instead of a child lookup, so it is the same object that
   * getRoot returns and can never cause a missing-view error.
   */
  @NonNull
  public final RelativeLayout rlMallcartRoot;

  @NonNull
  public final RecyclerView rvCartGoodsMall;

  @NonNull
  public final TextView tvAgreeAllMc;

  @NonNull
  public final TextView tvEmptyOrOnLogin;

  @NonNull
  public final TextView tvGoHomeOrGoLogin;

  @NonNull
  public final TextView tvGuanliMc;

  @NonNull
  public final TextView tvOrderDelete;

  @NonNull
  public final TextView tvOrderSettlement;

  @NonNull
  public final TextView tvPriceMc;

  @NonNull
  public final TextView tvScoreMc;

  private FragmentCartMallBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAgreeAll,
      @NonNull LinearLayout llMallcartDeleteMc, @NonNull LinearLayout llMallcartJiesuanMc,
      @NonNull RelativeLayout rlEmptyOrNoLogin, @NonNull RelativeLayout rlLoginOKAndCartFull,
      @NonNull RelativeLayout rlMallcartRoot, @NonNull RecyclerView rvCartGoodsMall,
      @NonNull TextView tvAgreeAllMc, @NonNull TextView tvEmptyOrOnLogin,
      @NonNull TextView tvGoHomeOrGoLogin, @NonNull TextView tvGuanliMc,
      @NonNull TextView tvOrderDelete, @NonNull TextView tvOrderSettlement,
      @NonNull TextView tvPriceMc, @NonNull TextView tvScoreMc) {
    this.rootView = rootView;
    this.cbAgreeAll = cbAgreeAll;
    this.llMallcartDeleteMc = llMallcartDeleteMc;
    this.llMallcartJiesuanMc = llMallcartJiesuanMc;
    this.rlEmptyOrNoLogin = rlEmptyOrNoLogin;
    this.rlLoginOKAndCartFull = rlLoginOKAndCartFull;
    this.rlMallcartRoot = rlMallcartRoot;
    this.rvCartGoodsMall = rvCartGoodsMall;
    this.tvAgreeAllMc = tvAgreeAllMc;
    this.tvEmptyOrOnLogin = tvEmptyOrOnLogin;
    this.tvGoHomeOrGoLogin = tvGoHomeOrGoLogin;
    this.tvGuanliMc = tvGuanliMc;
    this.tvOrderDelete = tvOrderDelete;
    this.tvOrderSettlement = tvOrderSettlement;
    this.tvPriceMc = tvPriceMc;
    this.tvScoreMc = tvScoreMc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to be resolved
    // against; the three-argument overload is the one to use when the destination container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while forcing attachToRoot to false lets the inflater build layout params
    // suited to parent without adding the view. The call then returns the layout's own root rather
    // than parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_cart_mall, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so this branch needs a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartMallBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a break leaves the labelled block it still holds the ID
    // that failed, which is what the message after the block reports.
    int id;
    missingId: {
      id = R.id.cb_agree_all;
      // findChildViewById searches below rootView and returns null when no descendant has the ID.
      // A view that has the ID but is of another class passes the null test and fails with
      // ClassCastException at this assignment instead.
      CheckBox cbAgreeAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeAll == null) {
        break missingId;
      }

      id = R.id.ll_mallcart_delete_mc;
      LinearLayout llMallcartDeleteMc = ViewBindings.findChildViewById(rootView, id);
      if (llMallcartDeleteMc == null) {
        break missingId;
      }

      id = R.id.ll_mallcart_jiesuan_mc;
      LinearLayout llMallcartJiesuanMc = ViewBindings.findChildViewById(rootView, id);
      if (llMallcartJiesuanMc == null) {
        break missingId;
      }

      id = R.id.rl_empty_or_no_login;
      RelativeLayout rlEmptyOrNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyOrNoLogin == null) {
        break missingId;
      }

      id = R.id.rl_login_OKAnd_cart_full;
      RelativeLayout rlLoginOKAndCartFull = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginOKAndCartFull == null) {
        break missingId;
      }

      // Cast rather than looked up, so this step has no null check. With a root that is not a
      // RelativeLayout it throws ClassCastException here, after the five lookups above have
      // already succeeded.
      RelativeLayout rlMallcartRoot = (RelativeLayout) rootView;

      id = R.id.rv_cart_goods_mall;
      RecyclerView rvCartGoodsMall = ViewBindings.findChildViewById(rootView, id);
      if (rvCartGoodsMall == null) {
        break missingId;
      }

      id = R.id.tv_agree_all_mc;
      TextView tvAgreeAllMc = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeAllMc == null) {
        break missingId;
      }

      id = R.id.tv_empty_or_on_login;
      TextView tvEmptyOrOnLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyOrOnLogin == null) {
        break missingId;
      }

      id = R.id.tv_go_home_or_go_login;
      TextView tvGoHomeOrGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHomeOrGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_guanli_mc;
      TextView tvGuanliMc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuanliMc == null) {
        break missingId;
      }

      id = R.id.tv_order_delete;
      TextView tvOrderDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDelete == null) {
        break missingId;
      }

      id = R.id.tv_order_settlement;
      TextView tvOrderSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSettlement == null) {
        break missingId;
      }

      id = R.id.tv_price_mc;
      TextView tvPriceMc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMc == null) {
        break missingId;
      }

      // Each check breaks at the first null, so only the earliest absent ID is reported: with
      // tv_price_mc and tv_score_mc both absent, the message names tv_price_mc and this lookup
      // never runs.
      id = R.id.tv_score_mc;
      TextView tvScoreMc = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreMc == null) {
        break missingId;
      }

      return new FragmentCartMallBinding((RelativeLayout) rootView, cbAgreeAll, llMallcartDeleteMc,
          llMallcartJiesuanMc, rlEmptyOrNoLogin, rlLoginOKAndCartFull, rlMallcartRoot,
          rvCartGoodsMall, tvAgreeAllMc, tvEmptyOrOnLogin, tvGoHomeOrGoLogin, tvGuanliMc,
          tvOrderDelete, tvOrderSettlement, tvPriceMc, tvScoreMc);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message carries a
    // name ending in, for example, id/tv_score_mc rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
