/*
 * Binds the points (ji fen) list layout, which has only a back image, a RecyclerView and a
 * SmartRefreshLayout under a LinearLayout root. inflate creates the layout and hands its root to
 * bind, which finds the three children in order and throws with the id name of the first one
 * missing.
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
 * Binding for R.layout.activity_ji_fen.
 * Every field is non-null once bind returns.
 */
public final class ActivityJiFenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackAjf;

  @NonNull
  public final RecyclerView rvGoodsJifen;

  /**
   * Comes from the SmartRefresh library; the lookup expects exactly this class under
   * sr_goods_jifen.
   */
  @NonNull
  public final SmartRefreshLayout srGoodsJifen;

  private ActivityJiFenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackAjf,
      @NonNull RecyclerView rvGoodsJifen, @NonNull SmartRefreshLayout srGoodsJifen) {
    this.rootView = rootView;
    this.ivBackAjf = ivBackAjf;
    this.rvGoodsJifen = rvGoodsJifen;
    this.srGoodsJifen = srGoodsJifen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiFenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself for bind; attaching, if asked, is done next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ji_fen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs all three ids beneath rootView; for example, a layout without rv_goods_jifen throws
   * naming that id, since the lookup for it is the second one.
   */
  @NonNull
  public static ActivityJiFenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back_ajf;
      ImageView ivBackAjf = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAjf == null) {
        break missingId;
      }

      id = R.id.rv_goods_jifen;
      RecyclerView rvGoodsJifen = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsJifen == null) {
        break missingId;
      }

      id = R.id.sr_goods_jifen;
      SmartRefreshLayout srGoodsJifen = ViewBindings.findChildViewById(rootView, id);
      if (srGoodsJifen == null) {
        break missingId;
      }

      // The cast of the root runs last, so a non-LinearLayout root throws ClassCastException after
      // all three lookups pass.
      return new ActivityJiFenBinding((LinearLayout) rootView, ivBackAjf, rvGoodsJifen,
          srGoodsJifen);
    }
    // id still holds the value of the lookup that returned null, so getResourceName names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
