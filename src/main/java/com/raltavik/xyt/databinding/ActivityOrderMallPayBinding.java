/*
 * Wraps the views of the activity_order_mall_pay layout in typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads end in bind, which can also be called on a
 * tree that is already inflated. bind resolves each id in field order and builds the object only
 * after all of them are found. The include_acldl child is held as an
 * ActivityCustomLodingDialogLayoutBinding rather than as a plain view.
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
 * Binding for R.layout.activity_order_mall_pay.
 * Every field is non-null once bind returns.
 */
public final class ActivityOrderMallPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Built by handing the include_acldl view to that class's bind, before the remaining ids here
   * are looked up.
   */
  @NonNull
  public final ActivityCustomLodingDialogLayoutBinding includeAcldl;

  @NonNull
  public final ImageView ivBackAomp;

  @NonNull
  public final RecyclerView rvPayTypeMp;

  @NonNull
  public final TextView tvOrderNumberMp;

  @NonNull
  public final TextView tvOrderPriceMp;

  @NonNull
  public final TextView tvPayMp;

  private ActivityOrderMallPayBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityCustomLodingDialogLayoutBinding includeAcldl, @NonNull ImageView ivBackAomp,
      @NonNull RecyclerView rvPayTypeMp, @NonNull TextView tvOrderNumberMp,
      @NonNull TextView tvOrderPriceMp, @NonNull TextView tvPayMp) {
    this.rootView = rootView;
    this.includeAcldl = includeAcldl;
    this.ivBackAomp = ivBackAomp;
    this.rvPayTypeMp = rvPayTypeMp;
    this.tvOrderNumberMp = tvOrderNumberMp;
    this.tvOrderPriceMp = tvOrderPriceMp;
    this.tvPayMp = tvPayMp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderMallPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderMallPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned View is the layout root and not parent; parent
    // only supplies layout params. Attaching is done by hand, and parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_mall_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderMallPayBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing view. For example, if
    // iv_back_aomp is absent, the include binding already made is dropped and the four later ids
    // are never checked.
    int id;
    missingId: {
      id = R.id.include_acldl;
      View includeAcldl = ViewBindings.findChildViewById(rootView, id);
      if (includeAcldl == null) {
        break missingId;
      }
      ActivityCustomLodingDialogLayoutBinding binding_includeAcldl =
          ActivityCustomLodingDialogLayoutBinding.bind(includeAcldl);

      id = R.id.iv_back_aomp;
      ImageView ivBackAomp = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAomp == null) {
        break missingId;
      }

      id = R.id.rv_pay_type_mp;
      RecyclerView rvPayTypeMp = ViewBindings.findChildViewById(rootView, id);
      if (rvPayTypeMp == null) {
        break missingId;
      }

      id = R.id.tv_order_number_mp;
      TextView tvOrderNumberMp = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberMp == null) {
        break missingId;
      }

      id = R.id.tv_order_price_mp;
      TextView tvOrderPriceMp = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceMp == null) {
        break missingId;
      }

      id = R.id.tv_pay_mp;
      TextView tvPayMp = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMp == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, even when every id was found.
      return new ActivityOrderMallPayBinding((FrameLayout) rootView, binding_includeAcldl,
          ivBackAomp, rvPayTypeMp, tvOrderNumberMp, tvOrderPriceMp, tvPayMp);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
