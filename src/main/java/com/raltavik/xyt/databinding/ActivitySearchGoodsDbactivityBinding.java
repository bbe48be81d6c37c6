/*
 * Gives typed access to the views of the activity_search_goods_dbactivity layout: a search input,
 * a back icon, three keyword text views, a result RecyclerView inside a SmartRefreshLayout, and
 * the containers around them. inflate creates the tree from the layout and may attach it to a
 * parent, and bind then resolves all eleven child views. bind stops at the first id it cannot find
 * and throws with that id's name. A binding therefore exists only when all eleven views are
 * present.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.raltavik.xyt.R;

/**
 * 商品搜索界面
 */
public final class ActivitySearchGoodsDbactivityBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchMsgAsgdb;

  @NonNull
  public final LinearLayout homeTitleSearch;

  @NonNull
  public final ImageView ivBackAsgdb;

  @NonNull
  public final LinearLayout llSearchGoodsdb;

  @NonNull
  public final LinearLayout llSearchHot;

  /**
   * Typed as the androidx RecyclerView, so the layout must declare that class for this id or the
   * typed lookup in bind fails.
   */
  @NonNull
  public final RecyclerView rvGoodsdbSearch;

  /**
   * A SmartRefreshLayout from the third-party refresh library, which the layout must declare under
   * sr_goodsdb.
   */
  @NonNull
  public final SmartRefreshLayout srGoodsdb;

  @NonNull
  public final TextView tvKeywordsJingdongeka;

  @NonNull
  public final TextView tvKeywordsJintiao;

  @NonNull
  public final TextView tvKeywordsShouji;

  @NonNull
  public final TextView tvSearchGoodsdb;

  /**
   * Only bind calls this, once all eleven views have been found, so every field it assigns is
   * non-null.
   */
  private ActivitySearchGoodsDbactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchMsgAsgdb, @NonNull LinearLayout homeTitleSearch,
      @NonNull ImageView ivBackAsgdb, @NonNull LinearLayout llSearchGoodsdb,
      @NonNull LinearLayout llSearchHot, @NonNull RecyclerView rvGoodsdbSearch,
      @NonNull SmartRefreshLayout srGoodsdb, @NonNull TextView tvKeywordsJingdongeka,
      @NonNull TextView tvKeywordsJintiao, @NonNull TextView tvKeywordsShouji,
      @NonNull TextView tvSearchGoodsdb) {
    this.rootView = rootView;
    this.etSearchMsgAsgdb = etSearchMsgAsgdb;
    this.homeTitleSearch = homeTitleSearch;
    this.ivBackAsgdb = ivBackAsgdb;
    this.llSearchGoodsdb = llSearchGoodsdb;
    this.llSearchHot = llSearchHot;
    this.rvGoodsdbSearch = rvGoodsdbSearch;
    this.srGoodsdb = srGoodsdb;
    this.tvKeywordsJingdongeka = tvKeywordsJingdongeka;
    this.tvKeywordsJintiao = tvKeywordsJintiao;
    this.tvKeywordsShouji = tvKeywordsShouji;
    this.tvSearchGoodsdb = tvSearchGoodsdb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchGoodsDbactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, leaving the caller to place the root, for
    // example as an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGoodsDbactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, is used only to build
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_search_goods_dbactivity, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or addView throws NullPointerException.
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a failed lookup throws with root already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGoodsDbactivityBinding bind(@NonNull View rootView) {
    // Kept in scope past the labelled block, so the failing id is still known after a break.
    int id;
    // The lookups run in a fixed order and the first null breaks out. For example, if sr_goodsdb
    // is absent, the six lookups before it succeed, id is left at R.id.sr_goodsdb, and the four
    // text views after it are never searched. The typed lookup casts whatever view carries the id,
    // so a view of another class under that id throws ClassCastException rather than returning
    // null.
    missingId: {
      id = R.id.et_search_msg_asgdb;
      EditText etSearchMsgAsgdb = ViewBindings.findChildViewById(rootView, id);
      if (etSearchMsgAsgdb == null) {
        break missingId;
      }

      id = R.id.home_title_search;
      LinearLayout homeTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleSearch == null) {
        break missingId;
      }

      id = R.id.iv_back_asgdb;
      ImageView ivBackAsgdb = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAsgdb == null) {
        break missingId;
      }

      id = R.id.ll_search_goodsdb;
      LinearLayout llSearchGoodsdb = ViewBindings.findChildViewById(rootView, id);
      if (llSearchGoodsdb == null) {
        break missingId;
      }

      id = R.id.ll_search_hot;
      LinearLayout llSearchHot = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHot == null) {
        break missingId;
      }

      id = R.id.rv_goodsdb_search;
      RecyclerView rvGoodsdbSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsdbSearch == null) {
        break missingId;
      }

      id = R.id.sr_goodsdb;
      SmartRefreshLayout srGoodsdb = ViewBindings.findChildViewById(rootView, id);
      if (srGoodsdb == null) {
        break missingId;
      }

      id = R.id.tv_keywords_jingdongeka;
      TextView tvKeywordsJingdongeka = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordsJingdongeka == null) {
        break missingId;
      }

      id = R.id.tv_keywords_jintiao;
      TextView tvKeywordsJintiao = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordsJintiao == null) {
        break missingId;
      }

      id = R.id.tv_keywords_shouji;
      TextView tvKeywordsShouji = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordsShouji == null) {
        break missingId;
      }

      id = R.id.tv_search_goodsdb;
      TextView tvSearchGoodsdb = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchGoodsdb == null) {
        break missingId;
      }

      // Runs only after all eleven lookups returned views; a root that is not a RelativeLayout
      // makes the cast throw ClassCastException.
      return new ActivitySearchGoodsDbactivityBinding((RelativeLayout) rootView, etSearchMsgAsgdb,
          homeTitleSearch, ivBackAsgdb, llSearchGoodsdb, llSearchHot, rvGoodsdbSearch, srGoodsdb,
          tvKeywordsJingdongeka, tvKeywordsJintiao, tvKeywordsShouji, tvSearchGoodsdb);
    }
    // Converts the failing numeric id into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails loudly here rather than leaving any field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
