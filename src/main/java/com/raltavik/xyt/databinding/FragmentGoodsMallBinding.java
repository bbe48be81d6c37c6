/*
 * Wraps the views of the goods-mall fragment layout in one object whose public final fields hold
 * each child view, so callers reach them without repeated lookups. inflate builds the layout and
 * hands it to bind, or bind can be called directly on a view that already exists. bind resolves
 * seven children in a fixed order and fails fast on the first one it cannot find. The private
 * constructor only stores references, so every instance comes out of bind with all fields
 * non-null.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.raltavik.xyt.R;

public final class FragmentGoodsMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitleSearchGoodsmall;

  @NonNull
  public final RecyclerView rlGoodsMallType;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvGoodsMall;

  @NonNull
  public final RecyclerView rvGoodsOrderby;

  @NonNull
  public final SmartRefreshLayout srGoodsmall;

  @NonNull
  public final ClassicsHeader srGoodsmallHeader;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private FragmentGoodsMallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitleSearchGoodsmall, @NonNull RecyclerView rlGoodsMallType,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvGoodsMall,
      @NonNull RecyclerView rvGoodsOrderby, @NonNull SmartRefreshLayout srGoodsmall,
      @NonNull ClassicsHeader srGoodsmallHeader) {
    this.rootView = rootView;
    this.llTitleSearchGoodsmall = llTitleSearchGoodsmall;
    this.rlGoodsMallType = rlGoodsMallType;
    this.rlTitle = rlTitle;
    this.rvGoodsMall = rvGoodsMall;
    this.rvGoodsOrderby = rvGoodsOrderby;
    this.srGoodsmall = srGoodsmall;
    this.srGoodsmallHeader = srGoodsmallHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsMallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without
    // attaching. Attaching happens by hand below, and a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_goods_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsMallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id still holding the failing view's id.
    // Reaching the return means all seven views were found.
    missingId: {
      id = R.id.ll_title_search_goodsmall;
      LinearLayout llTitleSearchGoodsmall = ViewBindings.findChildViewById(rootView, id);
      if (llTitleSearchGoodsmall == null) {
        break missingId;
      }

      id = R.id.rlGoodsMallType;
      RecyclerView rlGoodsMallType = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsMallType == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_goods_mall;
      RecyclerView rvGoodsMall = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsMall == null) {
        break missingId;
      }

      id = R.id.rv_goods_orderby;
      RecyclerView rvGoodsOrderby = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsOrderby == null) {
        break missingId;
      }

      id = R.id.sr_goodsmall;
      SmartRefreshLayout srGoodsmall = ViewBindings.findChildViewById(rootView, id);
      if (srGoodsmall == null) {
        break missingId;
      }

      id = R.id.sr_goodsmall_header;
      ClassicsHeader srGoodsmallHeader = ViewBindings.findChildViewById(rootView, id);
      if (srGoodsmallHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentGoodsMallBinding((LinearLayout) rootView, llTitleSearchGoodsmall,
          rlGoodsMallType, rlTitle, rvGoodsMall, rvGoodsOrderby, srGoodsmall, srGoodsmallHeader);
    }
    // For example, if rv_goods_mall is absent, the first three lookups pass, id is left at
    // R.id.rv_goods_mall, and getResourceName turns it into the full resource name quoted in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
