/*
 * Binds the order recharge layout, whose root is a FrameLayout, and also builds a nested binding
 * for an included layout. inflate creates the layout and passes its root to bind. bind finds the
 * include first, binds it with ActivityCustomLodingDialogLayoutBinding.bind, then finds the six
 * remaining views in order. A null at any step throws with the name of that id, and getRoot
 * returns the FrameLayout.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;

/**
 * Binding for R.layout.activity_order_dbrecharge.
 * Every field is non-null once bind returns.
 */
public final class ActivityOrderDbrechargeBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a FrameLayout, so getRoot and the cast in bind use
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding built from the included view, not the view itself; reach the included
   * views through this object.
   */
  @NonNull
  public final ActivityCustomLodingDialogLayoutBinding includeAcldl;

  @NonNull
  public final ImageView ivBackAodbr;

  @NonNull
  public final RecyclerView rvPayTypeOdbra;

  @NonNull
  public final TextView tvContactKefuOdbra;

  @NonNull
  public final TextView tvOrderNumberOdbra;

  @NonNull
  public final TextView tvOrderPriceOdbra;

  @NonNull
  public final TextView tvPayOdbra;

  private ActivityOrderDbrechargeBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityCustomLodingDialogLayoutBinding includeAcldl, @NonNull ImageView ivBackAodbr,
      @NonNull RecyclerView rvPayTypeOdbra, @NonNull TextView tvContactKefuOdbra,
      @NonNull TextView tvOrderNumberOdbra, @NonNull TextView tvOrderPriceOdbra,
      @NonNull TextView tvPayOdbra) {
    this.rootView = rootView;
    this.includeAcldl = includeAcldl;
    this.ivBackAodbr = ivBackAodbr;
    this.rvPayTypeOdbra = rvPayTypeOdbra;
    this.tvContactKefuOdbra = tvContactKefuOdbra;
    this.tvOrderNumberOdbra = tvOrderNumberOdbra;
    this.tvOrderPriceOdbra = tvOrderPriceOdbra;
    this.tvPayOdbra = tvPayOdbra;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDbrechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDbrechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the inflated root that bind searches; when attachToParent is
    // true, parent must be non-null for the add below.
    View root = inflater.inflate(R.layout.activity_order_dbrecharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the include and the six views below it under rootView; the first absent id ends the
   * call with an exception.
   */
  @NonNull
  public static ActivityOrderDbrechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_acldl;
      // The include is fetched as a plain View, because only the nested binding needs its concrete
      // type.
      View includeAcldl = ViewBindings.findChildViewById(rootView, id);
      if (includeAcldl == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before the later lookups,
      // using the included view as its root.
      ActivityCustomLodingDialogLayoutBinding binding_includeAcldl =
          ActivityCustomLodingDialogLayoutBinding.bind(includeAcldl);

      id = R.id.iv_back_aodbr;
      ImageView ivBackAodbr = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAodbr == null) {
        break missingId;
      }

      id = R.id.rv_pay_type_odbra;
      RecyclerView rvPayTypeOdbra = ViewBindings.findChildViewById(rootView, id);
      if (rvPayTypeOdbra == null) {
        break missingId;
      }

      id = R.id.tv_contact_kefu_odbra;
      TextView tvContactKefuOdbra = ViewBindings.findChildViewById(rootView, id);
      if (tvContactKefuOdbra == null) {
        break missingId;
      }

      id = R.id.tv_order_number_odbra;
      TextView tvOrderNumberOdbra = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberOdbra == null) {
        break missingId;
      }

      id = R.id.tv_order_price_odbra;
      TextView tvOrderPriceOdbra = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceOdbra == null) {
        break missingId;
      }

      id = R.id.tv_pay_odbra;
      TextView tvPayOdbra = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOdbra == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup succeeds, so a root of another
      // class throws ClassCastException at this point.
      return new ActivityOrderDbrechargeBinding((FrameLayout) rootView, binding_includeAcldl,
          ivBackAodbr, rvPayTypeOdbra, tvContactKefuOdbra, tvOrderNumberOdbra, tvOrderPriceOdbra,
          tvPayOdbra);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
