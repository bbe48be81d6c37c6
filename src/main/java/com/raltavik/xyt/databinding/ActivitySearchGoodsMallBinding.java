/*
 * Maps the views of the activity_search_goods_mall layout to typed fields: a search input, a back
 * icon, a title container, a hot-search container, a result RecyclerView and a search text view.
 * inflate builds the layout and passes its root to bind. bind resolves the seven children in order
 * and either returns a complete binding or throws on the first id that is missing.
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

import com.raltavik.xyt.R;

/**
 * 商城商品搜索界面
 */
public final class ActivitySearchGoodsMallBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to RelativeLayout before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchMsgAsgm;

  @NonNull
  public final LinearLayout homeTitleSearch;

  @NonNull
  public final ImageView ivBackAsgm;

  @NonNull
  public final LinearLayout llSearchGoodsmall;

  @NonNull
  public final LinearLayout llSearchHot;

  @NonNull
  public final RecyclerView rvGoodsmallSearch;

  @NonNull
  public final TextView tvSearchGoodsmall;

  /**
   * Private and called only from bind, after each of the seven lookups has returned a view.
   */
  private ActivitySearchGoodsMallBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchMsgAsgm, @NonNull LinearLayout homeTitleSearch,
      @NonNull ImageView ivBackAsgm, @NonNull LinearLayout llSearchGoodsmall,
      @NonNull LinearLayout llSearchHot, @NonNull RecyclerView rvGoodsmallSearch,
      @NonNull TextView tvSearchGoodsmall) {
    this.rootView = rootView;
    this.etSearchMsgAsgm = etSearchMsgAsgm;
    this.homeTitleSearch = homeTitleSearch;
    this.ivBackAsgm = ivBackAsgm;
    this.llSearchGoodsmall = llSearchGoodsmall;
    this.llSearchHot = llSearchHot;
    this.rvGoodsmallSearch = rvGoodsmallSearch;
    this.tvSearchGoodsmall = tvSearchGoodsmall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchGoodsMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGoodsMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching, if requested, happens in the next statement.
    View root = inflater.inflate(R.layout.activity_search_goods_mall, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGoodsMallBinding bind(@NonNull View rootView) {
    // Stays set to the last id tried, which is the failing one when the block is left by a break.
    int id;
    // Lookups are scoped to this root, so ids such as home_title_search and ll_search_hot that
    // other layouts also use resolve only to views inside this tree. If ll_search_hot were
    // missing, id would hold R.id.ll_search_hot when the break happens, and rv_goodsmall_search
    // and tv_search_goodsmall would not be looked up.
    missingId: {
      id = R.id.et_search_msg_asgm;
      EditText etSearchMsgAsgm = ViewBindings.findChildViewById(rootView, id);
      if (etSearchMsgAsgm == null) {
        break missingId;
      }

      id = R.id.home_title_search;
      LinearLayout homeTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleSearch == null) {
        break missingId;
      }

      id = R.id.iv_back_asgm;
      ImageView ivBackAsgm = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAsgm == null) {
        break missingId;
      }

      id = R.id.ll_search_goodsmall;
      LinearLayout llSearchGoodsmall = ViewBindings.findChildViewById(rootView, id);
      if (llSearchGoodsmall == null) {
        break missingId;
      }

      id = R.id.ll_search_hot;
      LinearLayout llSearchHot = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHot == null) {
        break missingId;
      }

      id = R.id.rv_goodsmall_search;
      RecyclerView rvGoodsmallSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsmallSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_goodsmall;
      TextView tvSearchGoodsmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchGoodsmall == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups returned null; the cast requires a
      // RelativeLayout root.
      return new ActivitySearchGoodsMallBinding((RelativeLayout) rootView, etSearchMsgAsgm,
          homeTitleSearch, ivBackAsgm, llSearchGoodsmall, llSearchHot, rvGoodsmallSearch,
          tvSearchGoodsmall);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
