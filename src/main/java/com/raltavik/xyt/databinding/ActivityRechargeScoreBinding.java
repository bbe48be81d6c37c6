/*
 * Gives typed access to the three required views of the activity_recharge_score layout, whose root
 * must be a LinearLayout. Both inflate overloads end in bind. bind looks up iv_back_ars,
 * rv_dingzhi_goods_rsa and sr_goods_dingzhi_rsa in that order and throws on the first one missing.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_recharge_score.
 * Every field is non-null once bind returns.
 */
public final class ActivityRechargeScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackArs;

  @NonNull
  public final RecyclerView rvDingzhiGoodsRsa;

  /**
   * Typed as the SmartRefreshLayout library class; if the view under that id has another class,
   * the generic lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srGoodsDingzhiRsa;

  private ActivityRechargeScoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackArs,
      @NonNull RecyclerView rvDingzhiGoodsRsa, @NonNull SmartRefreshLayout srGoodsDingzhiRsa) {
    this.rootView = rootView;
    this.ivBackArs = ivBackArs;
    this.rvDingzhiGoodsRsa = rvDingzhiGoodsRsa;
    this.srGoodsDingzhiRsa = srGoodsDingzhiRsa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root itself; parent, if given,
    // only supplies layout params until addView below. Passing attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_recharge_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back_ars;
      ImageView ivBackArs = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArs == null) {
        break missingId;
      }

      id = R.id.rv_dingzhi_goods_rsa;
      RecyclerView rvDingzhiGoodsRsa = ViewBindings.findChildViewById(rootView, id);
      if (rvDingzhiGoodsRsa == null) {
        break missingId;
      }

      id = R.id.sr_goods_dingzhi_rsa;
      SmartRefreshLayout srGoodsDingzhiRsa = ViewBindings.findChildViewById(rootView, id);
      if (srGoodsDingzhiRsa == null) {
        break missingId;
      }

      return new ActivityRechargeScoreBinding((LinearLayout) rootView, ivBackArs, rvDingzhiGoodsRsa,
          srGoodsDingzhiRsa);
    }
    // Example: with rv_dingzhi_goods_rsa absent, id still holds that id, the ImageView already
    // found is dropped, and the message ends in id/rv_dingzhi_goods_rsa.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
