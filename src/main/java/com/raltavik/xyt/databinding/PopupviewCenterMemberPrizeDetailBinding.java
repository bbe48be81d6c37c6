/*
 * Binds the views of the R.layout.popupview_center_member_prize_detail layout to typed fields so
 * callers can reach them without their own lookups. Either inflate overload inflates the layout
 * and hands its root to bind. bind finds five required children by ID and passes them, with the
 * root, to the private constructor. bind can also be called on its own for a hierarchy inflated
 * elsewhere. An instance only holds final references and does no further lookups after it is
 * built.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;

public final class PopupviewCenterMemberPrizeDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a layout with any other root type
   * fails with ClassCastException before this is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClosePcmp;

  @NonNull
  public final ImageView ivGoodsimgUserWinsPcmpd;

  @NonNull
  public final ImageView ivToUserDbWinsPcmpd;

  @NonNull
  public final LinearLayout llToUserDbWinsPcmpd;

  @NonNull
  public final TextView tvGoodstitleUserWinsPcmpd;

  private PopupviewCenterMemberPrizeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClosePcmp, @NonNull ImageView ivGoodsimgUserWinsPcmpd,
      @NonNull ImageView ivToUserDbWinsPcmpd, @NonNull LinearLayout llToUserDbWinsPcmpd,
      @NonNull TextView tvGoodstitleUserWinsPcmpd) {
    this.rootView = rootView;
    this.ivClosePcmp = ivClosePcmp;
    this.ivGoodsimgUserWinsPcmpd = ivGoodsimgUserWinsPcmpd;
    this.ivToUserDbWinsPcmpd = ivToUserDbWinsPcmpd;
    this.llToUserDbWinsPcmpd = llToUserDbWinsPcmpd;
    this.tvGoodstitleUserWinsPcmpd = tvGoodstitleUserWinsPcmpd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupviewCenterMemberPrizeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupviewCenterMemberPrizeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because attaching here would make
    // inflate return the parent instead of the layout root that bind needs. The parent only
    // supplies layout params, and the add is done by hand below.
    View root = inflater.inflate(R.layout.popupview_center_member_prize_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must pass a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupviewCenterMemberPrizeDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was missing.
    int id;
    // The first null lookup leaves the block, so later IDs are not searched. For example, with
    // both iv_close_pcmp and tv_goodstitle_user_wins_pcmpd absent, only iv_close_pcmp is reported.
    missingId: {
      id = R.id.iv_close_pcmp;
      ImageView ivClosePcmp = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePcmp == null) {
        break missingId;
      }

      id = R.id.iv_goodsimg_user_wins_pcmpd;
      ImageView ivGoodsimgUserWinsPcmpd = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsimgUserWinsPcmpd == null) {
        break missingId;
      }

      id = R.id.iv_to_user_db_wins_pcmpd;
      ImageView ivToUserDbWinsPcmpd = ViewBindings.findChildViewById(rootView, id);
      if (ivToUserDbWinsPcmpd == null) {
        break missingId;
      }

      id = R.id.ll_to_user_db_wins_pcmpd;
      LinearLayout llToUserDbWinsPcmpd = ViewBindings.findChildViewById(rootView, id);
      if (llToUserDbWinsPcmpd == null) {
        break missingId;
      }

      id = R.id.tv_goodstitle_user_wins_pcmpd;
      TextView tvGoodstitleUserWinsPcmpd = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodstitleUserWinsPcmpd == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root is cast to LinearLayout without a
      // check.
      return new PopupviewCenterMemberPrizeDetailBinding((LinearLayout) rootView, ivClosePcmp,
          ivGoodsimgUserWinsPcmpd, ivToUserDbWinsPcmpd, llToUserDbWinsPcmpd,
          tvGoodstitleUserWinsPcmpd);
    }
    // Turns the numeric ID into its resource name, so the message is readable rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
