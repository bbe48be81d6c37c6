/*
 * Binds the views of the fragment_home_mall layout to typed fields, so callers reach them without
 * repeated findViewById calls. Control runs from inflate, which inflates the layout and optionally
 * attaches it, into bind, which resolves each required child by its id and then passes them all to
 * the private constructor. A binding exists only when every listed child was found; otherwise bind
 * throws a NullPointerException naming the first id it could not resolve. Once built, the object
 * holds final references to those view objects and never looks them up again.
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
import com.raltavik.xyt.mall.MyViews.AutoPollRecyclerView;
import com.raltavik.xyt.mall.MyViews.TopRefreshHeader;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding with getRoot narrowed to RelativeLayout, which matches the cast bind
 * applies to the root before constructing.
 */
public final class FragmentHomeMallBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so outside code reaches it only through getRoot; it is the
   * very view passed to bind, not a child found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of the public child references; each is final, assigned once in the constructor, and
   * non-null on any binding bind returns, because bind checks every lookup before it constructs.
   */
  @NonNull
  public final ImageView homeTileSearchIc;

  @NonNull
  public final LinearLayout homeTitleSearch;

  @NonNull
  public final Banner homebanner;

  @NonNull
  public final ImageView ivBgHm;

  @NonNull
  public final ImageView ivCoinAnimFh;

  @NonNull
  public final ImageView ivJjjxGoodsHomemall;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSearchHmf;

  @NonNull
  public final ImageView ivZxjxUserHeadpicHomemall;

  @NonNull
  public final LinearLayout llCjToDbHomemall;

  @NonNull
  public final LinearLayout llDingzhiHomemall;

  @NonNull
  public final LinearLayout llHomeLuckyPlaceholderHm;

  @NonNull
  public final LinearLayout llInviteHomemall;

  @NonNull
  public final LinearLayout llJifenDuobaoMall;

  @NonNull
  public final LinearLayout llJifenHuangouHomemall;

  @NonNull
  public final LinearLayout llJifenShangchengMall;

  @NonNull
  public final LinearLayout llLotteryHomemall;

  @NonNull
  public final LinearLayout llLuckyListHm;

  @NonNull
  public final LinearLayout llNavState0Hm;

  @NonNull
  public final LinearLayout llNavState1Hm;

  @NonNull
  public final LinearLayout llNewUserHelpHomemall;

  @NonNull
  public final LinearLayout llNewestAnnounce;

  @NonNull
  public final LinearLayout llNewestAnnounce2;

  @NonNull
  public final LinearLayout llNewsHomemall;

  @NonNull
  public final LinearLayout llUpcomingAnnounce;

  @NonNull
  public final LinearLayout llUpcomingAnnounce2;

  @NonNull
  public final LinearLayout llZuiXinDuiHuanHomemall;

  @NonNull
  public final LinearLayout llZuiXinJieXiaoHomemall;

  @NonNull
  public final TopRefreshHeader rfHeader;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvColumn;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final AutoPollHorizontalRecyclerView rvHomeLuckyHm;

  @NonNull
  public final AutoPollRecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final ScrollView slHome;

  @NonNull
  public final SmartRefreshLayout srHome;

  @NonNull
  public final TextView tvZxjxUserHeadpicHomemall;

  /**
   * Private, so bind is the only way to obtain an instance; it stores each argument as given with
   * no checks of its own, relying on bind having rejected nulls. Argument order must match the
   * call in bind exactly, since many neighbouring parameters share a type, such as the run of
   * LinearLayouts, and a swap there would still compile.
   */
  private FragmentHomeMallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homeTileSearchIc, @NonNull LinearLayout homeTitleSearch,
      @NonNull Banner homebanner, @NonNull ImageView ivBgHm, @NonNull ImageView ivCoinAnimFh,
      @NonNull ImageView ivJjjxGoodsHomemall, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSearchHmf, @NonNull ImageView ivZxjxUserHeadpicHomemall,
      @NonNull LinearLayout llCjToDbHomemall, @NonNull LinearLayout llDingzhiHomemall,
      @NonNull LinearLayout llHomeLuckyPlaceholderHm, @NonNull LinearLayout llInviteHomemall,
      @NonNull LinearLayout llJifenDuobaoMall, @NonNull LinearLayout llJifenHuangouHomemall,
      @NonNull LinearLayout llJifenShangchengMall, @NonNull LinearLayout llLotteryHomemall,
      @NonNull LinearLayout llLuckyListHm, @NonNull LinearLayout llNavState0Hm,
      @NonNull LinearLayout llNavState1Hm, @NonNull LinearLayout llNewUserHelpHomemall,
      @NonNull LinearLayout llNewestAnnounce, @NonNull LinearLayout llNewestAnnounce2,
      @NonNull LinearLayout llNewsHomemall, @NonNull LinearLayout llUpcomingAnnounce,
      @NonNull LinearLayout llUpcomingAnnounce2, @NonNull LinearLayout llZuiXinDuiHuanHomemall,
      @NonNull LinearLayout llZuiXinJieXiaoHomemall, @NonNull TopRefreshHeader rfHeader,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvColumn,
      @NonNull RecyclerView rvGoods, @NonNull AutoPollHorizontalRecyclerView rvHomeLuckyHm,
      @NonNull AutoPollRecyclerView rvSearch, @NonNull RecyclerView rvType,
      @NonNull ScrollView slHome, @NonNull SmartRefreshLayout srHome,
      @NonNull TextView tvZxjxUserHeadpicHomemall) {
    this.rootView = rootView;
    this.homeTileSearchIc = homeTileSearchIc;
    this.homeTitleSearch = homeTitleSearch;
    this.homebanner = homebanner;
    this.ivBgHm = ivBgHm;
    this.ivCoinAnimFh = ivCoinAnimFh;
    this.ivJjjxGoodsHomemall = ivJjjxGoodsHomemall;
    this.ivLogo = ivLogo;
    this.ivSearchHmf = ivSearchHmf;
    this.ivZxjxUserHeadpicHomemall = ivZxjxUserHeadpicHomemall;
    this.llCjToDbHomemall = llCjToDbHomemall;
    this.llDingzhiHomemall = llDingzhiHomemall;
    this.llHomeLuckyPlaceholderHm = llHomeLuckyPlaceholderHm;
    this.llInviteHomemall = llInviteHomemall;
    this.llJifenDuobaoMall = llJifenDuobaoMall;
    this.llJifenHuangouHomemall = llJifenHuangouHomemall;
    this.llJifenShangchengMall = llJifenShangchengMall;
    this.llLotteryHomemall = llLotteryHomemall;
    this.llLuckyListHm = llLuckyListHm;
    this.llNavState0Hm = llNavState0Hm;
    this.llNavState1Hm = llNavState1Hm;
    this.llNewUserHelpHomemall = llNewUserHelpHomemall;
    this.llNewestAnnounce = llNewestAnnounce;
    this.llNewestAnnounce2 = llNewestAnnounce2;
    this.llNewsHomemall = llNewsHomemall;
    this.llUpcomingAnnounce = llUpcomingAnnounce;
    this.llUpcomingAnnounce2 = llUpcomingAnnounce2;
    this.llZuiXinDuiHuanHomemall = llZuiXinDuiHuanHomemall;
    this.llZuiXinJieXiaoHomemall = llZuiXinJieXiaoHomemall;
    this.rfHeader = rfHeader;
    this.rlTitle = rlTitle;
    this.rvColumn = rvColumn;
    this.rvGoods = rvGoods;
    this.rvHomeLuckyHm = rvHomeLuckyHm;
    this.rvSearch = rvSearch;
    this.rvType = rvType;
    this.slHome = slHome;
    this.srHome = srHome;
    this.tvZxjxUserHeadpicHomemall = tvZxjxUserHeadpicHomemall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view bind received; when the binding came from inflate, this is the
    // freshly inflated layout root, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentHomeMallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root element's layout_ attributes, so
    // a caller adding this root to a container must supply layout parameters itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the parent only supplies layout parameters
    // for the root; attaching is done separately below so that root stays the inflated layout,
    // since LayoutInflater returns the parent instead when it attaches.
    View root = inflater.inflate(R.layout.fragment_home_mall, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing, bind still throws even though the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere; rootView must be a RelativeLayout that contains every
   * id listed below.
   */
  @NonNull
  public static FragmentHomeMallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out, skipping the return at its end, so the code
    // after the block runs only when some view is missing, and id then still holds that view's id.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one missing view is ever
      // reported. For example, with both rv_goods and sl_home absent, the block breaks at rv_goods
      // and never checks sl_home.
      id = R.id.home_tile_search_ic;
      ImageView homeTileSearchIc = ViewBindings.findChildViewById(rootView, id);
      if (homeTileSearchIc == null) {
        break missingId;
      }

      id = R.id.home_title_search;
      LinearLayout homeTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleSearch == null) {
        break missingId;
      }

      id = R.id.homebanner;
      Banner homebanner = ViewBindings.findChildViewById(rootView, id);
      if (homebanner == null) {
        break missingId;
      }

      id = R.id.iv_bg_hm;
      ImageView ivBgHm = ViewBindings.findChildViewById(rootView, id);
      if (ivBgHm == null) {
        break missingId;
      }

      id = R.id.iv_coin_anim_fh;
      ImageView ivCoinAnimFh = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinAnimFh == null) {
        break missingId;
      }

      id = R.id.iv_jjjx_goods_homemall;
      ImageView ivJjjxGoodsHomemall = ViewBindings.findChildViewById(rootView, id);
      if (ivJjjxGoodsHomemall == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_search_hmf;
      ImageView ivSearchHmf = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchHmf == null) {
        break missingId;
      }

      id = R.id.iv_zxjx_user_headpic_homemall;
      ImageView ivZxjxUserHeadpicHomemall = ViewBindings.findChildViewById(rootView, id);
      if (ivZxjxUserHeadpicHomemall == null) {
        break missingId;
      }

      id = R.id.ll_cj_to_db_homemall;
      LinearLayout llCjToDbHomemall = ViewBindings.findChildViewById(rootView, id);
      if (llCjToDbHomemall == null) {
        break missingId;
      }

      id = R.id.ll_dingzhi_homemall;
      LinearLayout llDingzhiHomemall = ViewBindings.findChildViewById(rootView, id);
      if (llDingzhiHomemall == null) {
        break missingId;
      }

      id = R.id.ll_home_lucky_placeholder_hm;
      LinearLayout llHomeLuckyPlaceholderHm = ViewBindings.findChildViewById(rootView, id);
      if (llHomeLuckyPlaceholderHm == null) {
        break missingId;
      }

      id = R.id.ll_invite_homemall;
      LinearLayout llInviteHomemall = ViewBindings.findChildViewById(rootView, id);
      if (llInviteHomemall == null) {
        break missingId;
      }

      id = R.id.ll_jifen_duobao_mall;
      LinearLayout llJifenDuobaoMall = ViewBindings.findChildViewById(rootView, id);
      if (llJifenDuobaoMall == null) {
        break missingId;
      }

      id = R.id.ll_jifen_huangou_homemall;
      LinearLayout llJifenHuangouHomemall = ViewBindings.findChildViewById(rootView, id);
      if (llJifenHuangouHomemall == null) {
        break missingId;
      }

      id = R.id.ll_jifen_shangcheng_mall;
      LinearLayout llJifenShangchengMall = ViewBindings.findChildViewById(rootView, id);
      if (llJifenShangchengMall == null) {
        break missingId;
      }

      id = R.id.ll_lottery_homemall;
      LinearLayout llLotteryHomemall = ViewBindings.findChildViewById(rootView, id);
      if (llLotteryHomemall == null) {
        break missingId;
      }

      id = R.id.ll_lucky_list_hm;
      LinearLayout llLuckyListHm = ViewBindings.findChildViewById(rootView, id);
      if (llLuckyListHm == null) {
        break missingId;
      }

      id = R.id.ll_nav_state0_hm;
      LinearLayout llNavState0Hm = ViewBindings.findChildViewById(rootView, id);
      if (llNavState0Hm == null) {
        break missingId;
      }

      id = R.id.ll_nav_state1_hm;
      LinearLayout llNavState1Hm = ViewBindings.findChildViewById(rootView, id);
      if (llNavState1Hm == null) {
        break missingId;
      }

      id = R.id.ll_newUserHelp_homemall;
      LinearLayout llNewUserHelpHomemall = ViewBindings.findChildViewById(rootView, id);
      if (llNewUserHelpHomemall == null) {
        break missingId;
      }

      id = R.id.ll_newest_announce;
      LinearLayout llNewestAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (llNewestAnnounce == null) {
        break missingId;
      }

      id = R.id.ll_newest_announce2;
      LinearLayout llNewestAnnounce2 = ViewBindings.findChildViewById(rootView, id);
      if (llNewestAnnounce2 == null) {
        break missingId;
      }

      id = R.id.ll_news_homemall;
      LinearLayout llNewsHomemall = ViewBindings.findChildViewById(rootView, id);
      if (llNewsHomemall == null) {
        break missingId;
      }

      id = R.id.ll_upcoming_announce;
      LinearLayout llUpcomingAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (llUpcomingAnnounce == null) {
        break missingId;
      }

      id = R.id.ll_upcoming_announce2;
      LinearLayout llUpcomingAnnounce2 = ViewBindings.findChildViewById(rootView, id);
      if (llUpcomingAnnounce2 == null) {
        break missingId;
      }

      id = R.id.ll_ZuiXinDuiHuan_homemall;
      LinearLayout llZuiXinDuiHuanHomemall = ViewBindings.findChildViewById(rootView, id);
      if (llZuiXinDuiHuanHomemall == null) {
        break missingId;
      }

      id = R.id.ll_ZuiXinJieXiao_homemall;
      LinearLayout llZuiXinJieXiaoHomemall = ViewBindings.findChildViewById(rootView, id);
      if (llZuiXinJieXiaoHomemall == null) {
        break missingId;
      }

      id = R.id.rf_header;
      TopRefreshHeader rfHeader = ViewBindings.findChildViewById(rootView, id);
      if (rfHeader == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_column;
      RecyclerView rvColumn = ViewBindings.findChildViewById(rootView, id);
      if (rvColumn == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rv_home_lucky_hm;
      // findChildViewById is generic, so the assignment casts its result to the declared type; if
      // the layout declares a different class for this id, the failure is a ClassCastException
      // here rather than the missing-view message.
      AutoPollHorizontalRecyclerView rvHomeLuckyHm = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeLuckyHm == null) {
        break missingId;
      }

      id = R.id.rv_search;
      AutoPollRecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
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

      id = R.id.tv_zxjx_user_headpic_homemall;
      TextView tvZxjxUserHeadpicHomemall = ViewBindings.findChildViewById(rootView, id);
      if (tvZxjxUserHeadpicHomemall == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded, so a root that is not a
      // RelativeLayout fails here with ClassCastException, while a tree missing a child fails
      // first through the labelled break.
      return new FragmentHomeMallBinding((RelativeLayout) rootView, homeTileSearchIc,
          homeTitleSearch, homebanner, ivBgHm, ivCoinAnimFh, ivJjjxGoodsHomemall, ivLogo,
          ivSearchHmf, ivZxjxUserHeadpicHomemall, llCjToDbHomemall, llDingzhiHomemall,
          llHomeLuckyPlaceholderHm, llInviteHomemall, llJifenDuobaoMall, llJifenHuangouHomemall,
          llJifenShangchengMall, llLotteryHomemall, llLuckyListHm, llNavState0Hm, llNavState1Hm,
          llNewUserHelpHomemall, llNewestAnnounce, llNewestAnnounce2, llNewsHomemall,
          llUpcomingAnnounce, llUpcomingAnnounce2, llZuiXinDuiHuanHomemall,
          llZuiXinJieXiaoHomemall, rfHeader, rlTitle, rvColumn, rvGoods, rvHomeLuckyHm, rvSearch,
          rvType, slHome, srHome, tvZxjxUserHeadpicHomemall);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name, so the
    // message ends in something like id/rv_goods rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, instead of returning null, means callers never hold a binding with a null field;
    // nothing here catches it, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
