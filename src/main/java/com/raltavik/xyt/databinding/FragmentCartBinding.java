/*
 * Binds the fragment_cart layout, whose root is a RelativeLayout, and exposes two RelativeLayout
 * containers, a RecyclerView and four TextViews besides the root itself. inflate builds the tree
 * and calls bind. bind takes the root directly, then looks up six children by id in order and
 * throws a NullPointerException with the first missing id's name. rlDbcartRoot is not searched for
 * by id, so it can never be the view reported as missing.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;

/**
 * Binding for R.layout.fragment_cart.
 * Every field is non-null once bind returns.
 */
public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns both from the root.
   */
  @NonNull
  public final RelativeLayout rlDbcartRoot;

  @NonNull
  public final RelativeLayout rlEmptyOrNoLogin;

  @NonNull
  public final RelativeLayout rlLoginOKAndCartFull;

  @NonNull
  public final RecyclerView rvCartGoodsDb;

  @NonNull
  public final TextView tvEmptyOrOnLogin;

  @NonNull
  public final TextView tvGoHomeOrGoLogin;

  @NonNull
  public final TextView tvOrderSettlementFc;

  @NonNull
  public final TextView tvPriceDbc;

  /**
   * Private, so only bind creates instances, and it does so after every child lookup has
   * succeeded.
   */
  private FragmentCartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlDbcartRoot, @NonNull RelativeLayout rlEmptyOrNoLogin,
      @NonNull RelativeLayout rlLoginOKAndCartFull, @NonNull RecyclerView rvCartGoodsDb,
      @NonNull TextView tvEmptyOrOnLogin, @NonNull TextView tvGoHomeOrGoLogin,
      @NonNull TextView tvOrderSettlementFc, @NonNull TextView tvPriceDbc) {
    this.rootView = rootView;
    this.rlDbcartRoot = rlDbcartRoot;
    this.rlEmptyOrNoLogin = rlEmptyOrNoLogin;
    this.rlLoginOKAndCartFull = rlLoginOKAndCartFull;
    this.rvCartGoodsDb = rvCartGoodsDb;
    this.tvEmptyOrOnLogin = tvEmptyOrOnLogin;
    this.tvGoHomeOrGoLogin = tvGoHomeOrGoLogin;
    this.tvOrderSettlementFc = tvOrderSettlementFc;
    this.tvPriceDbc = tvPriceDbc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater returns the fragment_cart root rather than the
    // parent. Attaching is done afterwards with addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast instead of searched for, so rlDbcartRoot and rootView refer to one
      // object. A root that is not a RelativeLayout throws ClassCastException here, before any id
      // lookup.
      RelativeLayout rlDbcartRoot = (RelativeLayout) rootView;

      // id is first set here, before any check that can break, so the error path always has a
      // valid id to name. The cast above needs none.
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

      id = R.id.rv_cart_goods_db;
      RecyclerView rvCartGoodsDb = ViewBindings.findChildViewById(rootView, id);
      if (rvCartGoodsDb == null) {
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

      id = R.id.tv_order_settlement_fc;
      TextView tvOrderSettlementFc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSettlementFc == null) {
        break missingId;
      }

      id = R.id.tv_price_dbc;
      TextView tvPriceDbc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDbc == null) {
        break missingId;
      }

      // Reached only if all six lookups succeeded. The root is passed twice, as rootView and as
      // rlDbcartRoot.
      return new FragmentCartBinding((RelativeLayout) rootView, rlDbcartRoot, rlEmptyOrNoLogin,
          rlLoginOKAndCartFull, rvCartGoodsDb, tvEmptyOrOnLogin, tvGoHomeOrGoLogin,
          tvOrderSettlementFc, tvPriceDbc);
    }
    // Runs only after a break from the block above. It turns the failed id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
