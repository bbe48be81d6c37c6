/*
 * Gives typed access to an ImageView, a RecyclerView and a SmartRefreshLayout inside the
 * activity_user_ji_fen_order layout, whose root is a LinearLayout. inflate builds the tree and
 * forwards its root to bind. bind finds each child by id in field order and then either constructs
 * the binding or throws a NullPointerException naming the first id it could not find.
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
 * Binding for R.layout.activity_user_ji_fen_order.
 * Every field is non-null once bind returns.
 */
public final class ActivityUserJiFenOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackAujfo;

  @NonNull
  public final RecyclerView rvUserJifenOrder;

  @NonNull
  public final SmartRefreshLayout srUserJifenOrder;

  private ActivityUserJiFenOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackAujfo, @NonNull RecyclerView rvUserJifenOrder,
      @NonNull SmartRefreshLayout srUserJifenOrder) {
    this.rootView = rootView;
    this.ivBackAujfo = ivBackAujfo;
    this.rvUserJifenOrder = rvUserJifenOrder;
    this.srUserJifenOrder = srUserJifenOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserJiFenOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserJiFenOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // needs. Attaching, when asked for, happens afterwards through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_user_ji_fen_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserJiFenOrderBinding bind(@NonNull View rootView) {
    int id;
    // The block exits through a break at the first null lookup and skips the return, so only a
    // complete set of views reaches the constructor. srUserJifenOrder is checked last, so a layout
    // missing both it and the RecyclerView reports rv_user_jifen_order.
    missingId: {
      id = R.id.iv_back_aujfo;
      ImageView ivBackAujfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAujfo == null) {
        break missingId;
      }

      id = R.id.rv_user_jifen_order;
      RecyclerView rvUserJifenOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvUserJifenOrder == null) {
        break missingId;
      }

      id = R.id.sr_user_jifen_order;
      SmartRefreshLayout srUserJifenOrder = ViewBindings.findChildViewById(rootView, id);
      if (srUserJifenOrder == null) {
        break missingId;
      }

      return new ActivityUserJiFenOrderBinding((LinearLayout) rootView, ivBackAujfo,
          rvUserJifenOrder, srUserJifenOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
