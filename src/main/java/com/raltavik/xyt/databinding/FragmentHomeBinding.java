/*
 * Wraps the views of the home fragment layout, whose root is a RelativeLayout, in one object. Its
 * twenty-two public final fields give direct access to the banner, title-bar icons, placeholder
 * rows, several lists, the scroll and refresh containers and the sorting labels. inflate builds
 * the layout from R.layout.fragment_home and passes it to bind, and bind can also be called on an
 * already inflated view. bind looks up each child in declared order and passes all of them to the
 * private constructor once every one is found. Otherwise it throws, naming the first id it could
 * not find, so no instance exists with a null field.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.raltavik.xyt.R;
import com.raltavik.xyt.db.MyViews.AutoPollHorizontalRecyclerView;
import com.raltavik.xyt.mall.MyViews.TopRefreshHeader;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final ImageView ivTitleBarBack;

  @NonNull
  public final ImageView ivZxjxBgHf;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHomeLuckyPlaceholderFh;

  @NonNull
  public final LinearLayout llHomeNavPlaceholderFh;

  @NonNull
  public final LinearLayout llHomePublishPlaceholderFh;

  @NonNull
  public final LinearLayout llMoreResultingFh;

  /**
   * Field types such as this one are checked at bind time. The generic lookup result is assigned
   * to this declared type, so a view of another class under the same id fails there with
   * ClassCastException.
   */
  @NonNull
  public final TopRefreshHeader rfHeader;

  @NonNull
  public final RecyclerView rvGoodslistHf;

  @NonNull
  public final AutoPollHorizontalRecyclerView rvHomeLuckyHf;

  @NonNull
  public final RecyclerView rvHomeNav;

  @NonNull
  public final RecyclerView rvHomePublishFh;

  @NonNull
  public final ScrollView slHome;

  @NonNull
  public final SmartRefreshLayout srHome;

  @NonNull
  public final TextView tvFastHf;

  @NonNull
  public final TextView tvHotHf;

  @NonNull
  public final TextView tvNewestHf;

  @NonNull
  public final TextView tvPriceDownHf;

  @NonNull
  public final TextView tvPriceUpHf;

  @NonNull
  public final ImageView tvTitleBarFaq;

  @NonNull
  public final ImageView tvTitleBarNotice;

  /**
   * Parameters follow the same order as the lookups in bind. Many share a type: four ImageViews,
   * five LinearLayouts, five TextViews and three RecyclerViews. Swapping two of the same type
   * would still compile but would put views in the wrong fields.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull Banner homeBanner,
      @NonNull ImageView ivTitleBarBack, @NonNull ImageView ivZxjxBgHf,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llHomeLuckyPlaceholderFh,
      @NonNull LinearLayout llHomeNavPlaceholderFh, @NonNull LinearLayout llHomePublishPlaceholderFh,
      @NonNull LinearLayout llMoreResultingFh, @NonNull TopRefreshHeader rfHeader,
      @NonNull RecyclerView rvGoodslistHf,
      @NonNull AutoPollHorizontalRecyclerView rvHomeLuckyHf, @NonNull RecyclerView rvHomeNav,
      @NonNull RecyclerView rvHomePublishFh, @NonNull ScrollView slHome,
      @NonNull SmartRefreshLayout srHome, @NonNull TextView tvFastHf, @NonNull TextView tvHotHf,
      @NonNull TextView tvNewestHf, @NonNull TextView tvPriceDownHf, @NonNull TextView tvPriceUpHf,
      @NonNull ImageView tvTitleBarFaq, @NonNull ImageView tvTitleBarNotice) {
    this.rootView = rootView;
    this.homeBanner = homeBanner;
    this.ivTitleBarBack = ivTitleBarBack;
    this.ivZxjxBgHf = ivZxjxBgHf;
    this.llContent = llContent;
    this.llHomeLuckyPlaceholderFh = llHomeLuckyPlaceholderFh;
    this.llHomeNavPlaceholderFh = llHomeNavPlaceholderFh;
    this.llHomePublishPlaceholderFh = llHomePublishPlaceholderFh;
    this.llMoreResultingFh = llMoreResultingFh;
    this.rfHeader = rfHeader;
    this.rvGoodslistHf = rvGoodslistHf;
    this.rvHomeLuckyHf = rvHomeLuckyHf;
    this.rvHomeNav = rvHomeNav;
    this.rvHomePublishFh = rvHomePublishFh;
    this.slHome = slHome;
    this.srHome = srHome;
    this.tvFastHf = tvFastHf;
    this.tvHotHf = tvHotHf;
    this.tvNewestHf = tvNewestHf;
    this.tvPriceDownHf = tvPriceDownHf;
    this.tvPriceUpHf = tvPriceUpHf;
    this.tvTitleBarFaq = tvTitleBarFaq;
    this.tvTitleBarNotice = tvTitleBarNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns the parent, not the inflated
    // root. bind would then search and cast the wrong view. parent here only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block acts as a single exit. Each failed lookup breaks out with id naming the
    // view that was not found, and every later lookup is skipped.
    missingId: {
      // Lookups run strictly in this order, starting at home_banner, so when several views are
      // absent only the first one in this sequence is reported.
      id = R.id.home_banner;
      Banner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.iv_titleBar_back;
      ImageView ivTitleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarBack == null) {
        break missingId;
      }

      id = R.id.iv_zxjx_bg_hf;
      ImageView ivZxjxBgHf = ViewBindings.findChildViewById(rootView, id);
      if (ivZxjxBgHf == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_home_lucky_placeholder_fh;
      LinearLayout llHomeLuckyPlaceholderFh = ViewBindings.findChildViewById(rootView, id);
      if (llHomeLuckyPlaceholderFh == null) {
        break missingId;
      }

      id = R.id.ll_home_nav_placeholder_fh;
      LinearLayout llHomeNavPlaceholderFh = ViewBindings.findChildViewById(rootView, id);
      if (llHomeNavPlaceholderFh == null) {
        break missingId;
      }

      id = R.id.ll_home_publish_placeholder_fh;
      LinearLayout llHomePublishPlaceholderFh = ViewBindings.findChildViewById(rootView, id);
      if (llHomePublishPlaceholderFh == null) {
        break missingId;
      }

      id = R.id.ll_more_resulting_fh;
      LinearLayout llMoreResultingFh = ViewBindings.findChildViewById(rootView, id);
      if (llMoreResultingFh == null) {
        break missingId;
      }

      id = R.id.rf_header;
      TopRefreshHeader rfHeader = ViewBindings.findChildViewById(rootView, id);
      if (rfHeader == null) {
        break missingId;
      }

      id = R.id.rv_goodslist_hf;
      RecyclerView rvGoodslistHf = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodslistHf == null) {
        break missingId;
      }

      id = R.id.rv_home_lucky_hf;
      AutoPollHorizontalRecyclerView rvHomeLuckyHf = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeLuckyHf == null) {
        break missingId;
      }

      id = R.id.rv_home_nav;
      RecyclerView rvHomeNav = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeNav == null) {
        break missingId;
      }

      id = R.id.rv_home_publish_fh;
      RecyclerView rvHomePublishFh = ViewBindings.findChildViewById(rootView, id);
      if (rvHomePublishFh == null) {
        break missingId;
      }

      id = R.id.sl_home;
      ScrollView slHome = ViewBindings.findChildViewById(rootView, id);
      if (slHome == null) {
        break missingId;
      }

      id = R.id.sr_home;
      SmartRefreshLayout srHome = ViewBindings.findChildViewById(rootView, id);
      if (srHome == null) {
        break missingId;
      }

      id = R.id.tv_fast_hf;
      TextView tvFastHf = ViewBindings.findChildViewById(rootView, id);
      if (tvFastHf == null) {
        break missingId;
      }

      id = R.id.tv_hot_hf;
      TextView tvHotHf = ViewBindings.findChildViewById(rootView, id);
      if (tvHotHf == null) {
        break missingId;
      }

      id = R.id.tv_newest_hf;
      TextView tvNewestHf = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestHf == null) {
        break missingId;
      }

      id = R.id.tv_priceDown_hf;
      TextView tvPriceDownHf = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDownHf == null) {
        break missingId;
      }

      id = R.id.tv_priceUp_hf;
      TextView tvPriceUpHf = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUpHf == null) {
        break missingId;
      }

      id = R.id.tv_titleBar_faq;
      ImageView tvTitleBarFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarFaq == null) {
        break missingId;
      }

      id = R.id.tv_titleBar_notice;
      ImageView tvTitleBarNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarNotice == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The cast then also requires
      // the root itself to be a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, homeBanner, ivTitleBarBack,
          ivZxjxBgHf, llContent, llHomeLuckyPlaceholderFh, llHomeNavPlaceholderFh,
          llHomePublishPlaceholderFh, llMoreResultingFh, rfHeader, rvGoodslistHf, rvHomeLuckyHf,
          rvHomeNav, rvHomePublishFh, slHome, srHome, tvFastHf, tvHotHf, tvNewestHf, tvPriceDownHf,
          tvPriceUpHf, tvTitleBarFaq, tvTitleBarNotice);
    }
    // getResourceName maps the int id to its full package:type/name form. For example, if
    // tv_hot_hf is missing after sixteen successful lookups, the message ends with that name. An
    // id unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore never returns null: a caller gets either a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
