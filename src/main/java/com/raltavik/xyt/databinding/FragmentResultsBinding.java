/*
 * Holds typed references to the views of the fragment_results layout so callers skip repeated
 * findViewById calls. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up each required child by ID in a fixed order and builds the binding through the private
 * constructor. If any ID is absent, bind stops at the first one and throws a NullPointerException
 * naming it, so a binding never exists with only part of its views. The root must be a
 * LinearLayout, and getRoot returns it.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_results.
 * Every field is non-null once bind returns.
 */
public final class FragmentResultsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and returned by getRoot, its type fixed by the cast
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseLotteryOpenFr;

  @NonNull
  public final LinearLayout llLotteryOpenFr;

  @NonNull
  public final LinearLayout llMoreLotterysFr;

  @NonNull
  public final LinearLayout llTitleBarFr;

  @NonNull
  public final RelativeLayout rlLotteryOpenFr;

  /**
   * RecyclerView found under rv_goods_resulting_fr; its adapter and layout manager are set by
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvGoodsResultingFr;

  /**
   * The lookup in bind returns the view as this library type, so a view of another class under
   * sr_goods_resulting_fr fails with a ClassCastException at that assignment.
   */
  @NonNull
  public final SmartRefreshLayout srGoodsResultingFr;

  /**
   * First of three TextViews under tv_countdown1, tv_countdown2 and tv_countdown3, bound one to
   * one in that order.
   */
  @NonNull
  public final TextView tvCountdown1LotteryopenFr;

  @NonNull
  public final TextView tvCountdown2LotteryopenFr;

  @NonNull
  public final TextView tvCountdown3LotteryopenFr;

  @NonNull
  public final TextView tvLotteryDescFr;

  @NonNull
  public final TextView tvLotteryNameFr;

  @NonNull
  public final TextView tvLotteryNumberFr;

  @NonNull
  public final TextView tvLotteryPublishTimeFr;

  @NonNull
  public final TextView tvLotteryStrFr;

  @NonNull
  public final TextView tvPeriodLotteryFr;

  @NonNull
  public final TextView tvPeriodNextFr;

  @NonNull
  public final TextView tvToSeeLotteryOpen2Fr;

  @NonNull
  public final TextView tvToSeeLotteryOpenFr;

  /**
   * Private so that bind, after checking every lookup, is the only way to build an instance; the
   * argument order must match the call in bind exactly, since many arguments share the type
   * TextView and a swap would still compile.
   */
  private FragmentResultsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseLotteryOpenFr, @NonNull LinearLayout llLotteryOpenFr,
      @NonNull LinearLayout llMoreLotterysFr, @NonNull LinearLayout llTitleBarFr,
      @NonNull RelativeLayout rlLotteryOpenFr, @NonNull RecyclerView rvGoodsResultingFr,
      @NonNull SmartRefreshLayout srGoodsResultingFr, @NonNull TextView tvCountdown1LotteryopenFr,
      @NonNull TextView tvCountdown2LotteryopenFr, @NonNull TextView tvCountdown3LotteryopenFr,
      @NonNull TextView tvLotteryDescFr, @NonNull TextView tvLotteryNameFr,
      @NonNull TextView tvLotteryNumberFr, @NonNull TextView tvLotteryPublishTimeFr,
      @NonNull TextView tvLotteryStrFr, @NonNull TextView tvPeriodLotteryFr,
      @NonNull TextView tvPeriodNextFr, @NonNull TextView tvToSeeLotteryOpen2Fr,
      @NonNull TextView tvToSeeLotteryOpenFr) {
    this.rootView = rootView;
    this.ivCloseLotteryOpenFr = ivCloseLotteryOpenFr;
    this.llLotteryOpenFr = llLotteryOpenFr;
    this.llMoreLotterysFr = llMoreLotterysFr;
    this.llTitleBarFr = llTitleBarFr;
    this.rlLotteryOpenFr = rlLotteryOpenFr;
    this.rvGoodsResultingFr = rvGoodsResultingFr;
    this.srGoodsResultingFr = srGoodsResultingFr;
    this.tvCountdown1LotteryopenFr = tvCountdown1LotteryopenFr;
    this.tvCountdown2LotteryopenFr = tvCountdown2LotteryopenFr;
    this.tvCountdown3LotteryopenFr = tvCountdown3LotteryopenFr;
    this.tvLotteryDescFr = tvLotteryDescFr;
    this.tvLotteryNameFr = tvLotteryNameFr;
    this.tvLotteryNumberFr = tvLotteryNumberFr;
    this.tvLotteryPublishTimeFr = tvLotteryPublishTimeFr;
    this.tvLotteryStrFr = tvLotteryStrFr;
    this.tvPeriodLotteryFr = tvPeriodLotteryFr;
    this.tvPeriodNextFr = tvPeriodNextFr;
    this.tvToSeeLotteryOpen2Fr = tvToSeeLotteryOpen2Fr;
    this.tvToSeeLotteryOpenFr = tvToSeeLotteryOpenFr;
  }

  /**
   * Satisfies ViewBinding; the return type narrows View to LinearLayout, which holds because bind
   * casts the root before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so bind receives
    // the layout's own root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_results, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, and the code after the block reports it.
    int id;
    // Labeled block: each failed lookup breaks out of it, skips the constructor call at its end
    // and lands on the error path.
    missingId: {
      id = R.id.iv_close_lottery_open_fr;
      // findChildViewById searches below rootView and returns null when no view carries the ID.
      ImageView ivCloseLotteryOpenFr = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLotteryOpenFr == null) {
        break missingId;
      }

      id = R.id.ll_lottery_open_fr;
      LinearLayout llLotteryOpenFr = ViewBindings.findChildViewById(rootView, id);
      if (llLotteryOpenFr == null) {
        break missingId;
      }

      id = R.id.ll_more_lotterys_fr;
      LinearLayout llMoreLotterysFr = ViewBindings.findChildViewById(rootView, id);
      if (llMoreLotterysFr == null) {
        break missingId;
      }

      id = R.id.ll_title_bar_fr;
      LinearLayout llTitleBarFr = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBarFr == null) {
        break missingId;
      }

      id = R.id.rl_lottery_open_fr;
      RelativeLayout rlLotteryOpenFr = ViewBindings.findChildViewById(rootView, id);
      if (rlLotteryOpenFr == null) {
        break missingId;
      }

      id = R.id.rv_goods_resulting_fr;
      RecyclerView rvGoodsResultingFr = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsResultingFr == null) {
        break missingId;
      }

      id = R.id.sr_goods_resulting_fr;
      SmartRefreshLayout srGoodsResultingFr = ViewBindings.findChildViewById(rootView, id);
      if (srGoodsResultingFr == null) {
        break missingId;
      }

      id = R.id.tv_countdown1_lotteryopen_fr;
      TextView tvCountdown1LotteryopenFr = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown1LotteryopenFr == null) {
        break missingId;
      }

      id = R.id.tv_countdown2_lotteryopen_fr;
      TextView tvCountdown2LotteryopenFr = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown2LotteryopenFr == null) {
        break missingId;
      }

      id = R.id.tv_countdown3_lotteryopen_fr;
      TextView tvCountdown3LotteryopenFr = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown3LotteryopenFr == null) {
        break missingId;
      }

      id = R.id.tv_lottery_desc_fr;
      TextView tvLotteryDescFr = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryDescFr == null) {
        break missingId;
      }

      id = R.id.tv_lottery_name_fr;
      TextView tvLotteryNameFr = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryNameFr == null) {
        break missingId;
      }

      id = R.id.tv_lottery_number_fr;
      TextView tvLotteryNumberFr = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryNumberFr == null) {
        break missingId;
      }

      id = R.id.tv_lottery_publish_time_fr;
      TextView tvLotteryPublishTimeFr = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryPublishTimeFr == null) {
        break missingId;
      }

      id = R.id.tv_lottery_str_fr;
      TextView tvLotteryStrFr = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryStrFr == null) {
        break missingId;
      }

      id = R.id.tv_period_lottery_fr;
      TextView tvPeriodLotteryFr = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodLotteryFr == null) {
        break missingId;
      }

      id = R.id.tv_period_next_fr;
      TextView tvPeriodNextFr = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodNextFr == null) {
        break missingId;
      }

      id = R.id.tv_to_see_lottery_open2_fr;
      TextView tvToSeeLotteryOpen2Fr = ViewBindings.findChildViewById(rootView, id);
      if (tvToSeeLotteryOpen2Fr == null) {
        break missingId;
      }

      id = R.id.tv_to_see_lottery_open_fr;
      TextView tvToSeeLotteryOpenFr = ViewBindings.findChildViewById(rootView, id);
      if (tvToSeeLotteryOpenFr == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new FragmentResultsBinding((LinearLayout) rootView, ivCloseLotteryOpenFr,
          llLotteryOpenFr, llMoreLotterysFr, llTitleBarFr, rlLotteryOpenFr, rvGoodsResultingFr,
          srGoodsResultingFr, tvCountdown1LotteryopenFr, tvCountdown2LotteryopenFr,
          tvCountdown3LotteryopenFr, tvLotteryDescFr, tvLotteryNameFr, tvLotteryNumberFr,
          tvLotteryPublishTimeFr, tvLotteryStrFr, tvPeriodLotteryFr, tvPeriodNextFr,
          tvToSeeLotteryOpen2Fr, tvToSeeLotteryOpenFr);
    }
    // Worked case: if tv_lottery_name_fr is absent, the first eleven lookups succeed, the twelfth
    // breaks with id set to that ID, and getResourceName yields a full name of the form
    // package:id/tv_lottery_name_fr.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported; once it is present, a later run may stop at the next
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
