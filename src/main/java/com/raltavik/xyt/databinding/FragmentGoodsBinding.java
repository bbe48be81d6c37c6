/*
 * Holds typed references to the views of the fragment_goods layout, whose root is a LinearLayout.
 * The inflate overloads inflate the layout without attaching it, optionally add it to the parent,
 * and hand the root to bind. bind looks up five children in a fixed order and throws with the
 * first absent ID instead of returning a partial binding.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_goods.
 * Every field is non-null once bind returns.
 */
public final class FragmentGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitleSearchGoodsdb;

  /**
   * Typed as RecyclerView, so the view with ID rl_goods_DBCategorys in the layout must be a
   * RecyclerView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rlGoodsDBCategorys;

  @NonNull
  public final RecyclerView rvGoodsDb;

  @NonNull
  public final RecyclerView rvGoodsdbOrderby;

  /**
   * Typed as SmartRefreshLayout from the com.scwang refresh library, so the sr_goodsdb view in the
   * layout must be that class or a subclass of it.
   */
  @NonNull
  public final SmartRefreshLayout srGoodsdb;

  private FragmentGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitleSearchGoodsdb, @NonNull RecyclerView rlGoodsDBCategorys,
      @NonNull RecyclerView rvGoodsDb, @NonNull RecyclerView rvGoodsdbOrderby,
      @NonNull SmartRefreshLayout srGoodsdb) {
    this.rootView = rootView;
    this.llTitleSearchGoodsdb = llTitleSearchGoodsdb;
    this.rlGoodsDBCategorys = rlGoodsDBCategorys;
    this.rvGoodsDb = rvGoodsDb;
    this.rvGoodsdbOrderby = rvGoodsdbOrderby;
    this.srGoodsdb = srGoodsdb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the call returns the layout root rather than parent;
    // parent only supplies layout params. Attachment happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling through to the
    // exception with id still set to the failed ID.
    missingId: {
      id = R.id.ll_title_search_goodsdb;
      LinearLayout llTitleSearchGoodsdb = ViewBindings.findChildViewById(rootView, id);
      if (llTitleSearchGoodsdb == null) {
        break missingId;
      }

      id = R.id.rl_goods_DBCategorys;
      RecyclerView rlGoodsDBCategorys = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsDBCategorys == null) {
        break missingId;
      }

      id = R.id.rv_goods_db;
      RecyclerView rvGoodsDb = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsDb == null) {
        break missingId;
      }

      id = R.id.rv_goodsdb_orderby;
      RecyclerView rvGoodsdbOrderby = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsdbOrderby == null) {
        break missingId;
      }

      // Checked last, so if both this view and an earlier one are absent, only the earlier ID
      // appears in the message.
      id = R.id.sr_goodsdb;
      SmartRefreshLayout srGoodsdb = ViewBindings.findChildViewById(rootView, id);
      if (srGoodsdb == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups pass, so a layout with a root that is
      // not a LinearLayout throws ClassCastException here rather than the missing-view exception.
      return new FragmentGoodsBinding((LinearLayout) rootView, llTitleSearchGoodsdb,
          rlGoodsDBCategorys, rvGoodsDb, rvGoodsdbOrderby, srGoodsdb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
