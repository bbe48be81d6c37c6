/*
 * Exposes the views of the fragment_me layout as final typed fields: one ImageView, twenty
 * LinearLayouts and nine TextViews under a LinearLayout root. Either inflate overload inflates the
 * layout without letting the inflater attach it, adds it to the parent itself when asked, then
 * hands the root to bind. bind checks all thirty IDs one by one, in the same order as the fields
 * and constructor parameters. It returns a complete binding only if every lookup succeeds, and
 * otherwise throws with the resource name of the first ID it could not find. The binding keeps
 * references only and sets no state on the views.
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

/**
 * Binding for R.layout.fragment_me.
 * Every field is non-null once bind returns.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Backs getRoot. bind obtains it by casting the inflated root, so this layout's root element has
   * to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.iv_icon_account, an ID constant that FragmentMeMallBinding also uses. Each
   * binding searches only under its own root, so the two never pick up each other's view.
   */
  @NonNull
  public final ImageView ivIconAccount;

  @NonNull
  public final LinearLayout llBigWheelLottery;

  @NonNull
  public final LinearLayout llDBOrdersFm;

  @NonNull
  public final LinearLayout llDBWinsFm;

  @NonNull
  public final LinearLayout llFriends;

  @NonNull
  public final LinearLayout llInviteFriends;

  @NonNull
  public final LinearLayout llKeFu;

  /**
   * llLoginNo and llLoginOk are both required. findViewById ignores visibility, so a hidden or
   * GONE view still satisfies bind, while removing either view from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout llLoginNo;

  @NonNull
  public final LinearLayout llLoginOk;

  @NonNull
  public final LinearLayout llMallOrdersFm;

  @NonNull
  public final LinearLayout llMyReds;

  @NonNull
  public final LinearLayout llQuestions;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llShouHouFanKui;

  @NonNull
  public final LinearLayout llStone;

  @NonNull
  public final LinearLayout llStoneDuihuan;

  @NonNull
  public final LinearLayout llUserAddress;

  @NonNull
  public final LinearLayout llUserCommission;

  @NonNull
  public final LinearLayout llUserInfoEdit;

  @NonNull
  public final LinearLayout llUserStone;

  @NonNull
  public final LinearLayout llYongJin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLotteryUsable;

  @NonNull
  public final TextView tvRechargeScoreFm;

  @NonNull
  public final TextView tvUserAccountJifen;

  @NonNull
  public final TextView tvUserAccountStone;

  @NonNull
  public final TextView tvUserAccountTuiguang;

  @NonNull
  public final TextView tvUserLevleMm;

  @NonNull
  public final TextView tvUseridMm;

  @NonNull
  public final TextView tvUsernameMm;

  /**
   * Arguments are stored as given, without checks. bind is the only caller and passes nothing
   * null, which is where the non-null promise on each field comes from.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconAccount,
      @NonNull LinearLayout llBigWheelLottery, @NonNull LinearLayout llDBOrdersFm,
      @NonNull LinearLayout llDBWinsFm, @NonNull LinearLayout llFriends,
      @NonNull LinearLayout llInviteFriends, @NonNull LinearLayout llKeFu,
      @NonNull LinearLayout llLoginNo, @NonNull LinearLayout llLoginOk,
      @NonNull LinearLayout llMallOrdersFm, @NonNull LinearLayout llMyReds,
      @NonNull LinearLayout llQuestions, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llShouHouFanKui, @NonNull LinearLayout llStone,
      @NonNull LinearLayout llStoneDuihuan, @NonNull LinearLayout llUserAddress,
      @NonNull LinearLayout llUserCommission, @NonNull LinearLayout llUserInfoEdit,
      @NonNull LinearLayout llUserStone, @NonNull LinearLayout llYongJin, @NonNull TextView tvLogin,
      @NonNull TextView tvLotteryUsable, @NonNull TextView tvRechargeScoreFm,
      @NonNull TextView tvUserAccountJifen, @NonNull TextView tvUserAccountStone,
      @NonNull TextView tvUserAccountTuiguang, @NonNull TextView tvUserLevleMm,
      @NonNull TextView tvUseridMm, @NonNull TextView tvUsernameMm) {
    this.rootView = rootView;
    this.ivIconAccount = ivIconAccount;
    this.llBigWheelLottery = llBigWheelLottery;
    this.llDBOrdersFm = llDBOrdersFm;
    this.llDBWinsFm = llDBWinsFm;
    this.llFriends = llFriends;
    this.llInviteFriends = llInviteFriends;
    this.llKeFu = llKeFu;
    this.llLoginNo = llLoginNo;
    this.llLoginOk = llLoginOk;
    this.llMallOrdersFm = llMallOrdersFm;
    this.llMyReds = llMyReds;
    this.llQuestions = llQuestions;
    this.llSetting = llSetting;
    this.llShouHouFanKui = llShouHouFanKui;
    this.llStone = llStone;
    this.llStoneDuihuan = llStoneDuihuan;
    this.llUserAddress = llUserAddress;
    this.llUserCommission = llUserCommission;
    this.llUserInfoEdit = llUserInfoEdit;
    this.llUserStone = llUserStone;
    this.llYongJin = llYongJin;
    this.tvLogin = tvLogin;
    this.tvLotteryUsable = tvLotteryUsable;
    this.tvRechargeScoreFm = tvRechargeScoreFm;
    this.tvUserAccountJifen = tvUserAccountJifen;
    this.tvUserAccountStone = tvUserAccountStone;
    this.tvUserAccountTuiguang = tvUserAccountTuiguang;
    this.tvUserLevleMm = tvUserLevleMm;
    this.tvUseridMm = tvUseridMm;
    this.tvUsernameMm = tvUsernameMm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout rather than plain View, so callers can use
    // LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container;
    // callers that know the destination should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, and bind receives the view it expects to cast and search.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // Manual attachment, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup so that, after a break, it names exactly the lookup that came
    // back null.
    int id;
    missingId: {
      id = R.id.iv_icon_account;
      // findChildViewById walks the root's descendants and returns null when none has the ID. A
      // view with the ID but of another class gets past the null check and throws
      // ClassCastException at this assignment.
      ImageView ivIconAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAccount == null) {
        break missingId;
      }

      id = R.id.ll_big_wheel_lottery;
      LinearLayout llBigWheelLottery = ViewBindings.findChildViewById(rootView, id);
      if (llBigWheelLottery == null) {
        break missingId;
      }

      id = R.id.ll_DBOrders_fm;
      LinearLayout llDBOrdersFm = ViewBindings.findChildViewById(rootView, id);
      if (llDBOrdersFm == null) {
        break missingId;
      }

      id = R.id.ll_DBWins_fm;
      LinearLayout llDBWinsFm = ViewBindings.findChildViewById(rootView, id);
      if (llDBWinsFm == null) {
        break missingId;
      }

      id = R.id.ll_friends;
      LinearLayout llFriends = ViewBindings.findChildViewById(rootView, id);
      if (llFriends == null) {
        break missingId;
      }

      id = R.id.ll_invite_friends;
      LinearLayout llInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (llInviteFriends == null) {
        break missingId;
      }

      id = R.id.ll_ke_fu;
      LinearLayout llKeFu = ViewBindings.findChildViewById(rootView, id);
      if (llKeFu == null) {
        break missingId;
      }

      id = R.id.ll_login_no;
      LinearLayout llLoginNo = ViewBindings.findChildViewById(rootView, id);
      if (llLoginNo == null) {
        break missingId;
      }

      id = R.id.ll_login_ok;
      LinearLayout llLoginOk = ViewBindings.findChildViewById(rootView, id);
      if (llLoginOk == null) {
        break missingId;
      }

      id = R.id.ll_mall_orders_fm;
      LinearLayout llMallOrdersFm = ViewBindings.findChildViewById(rootView, id);
      if (llMallOrdersFm == null) {
        break missingId;
      }

      id = R.id.ll_my_reds;
      LinearLayout llMyReds = ViewBindings.findChildViewById(rootView, id);
      if (llMyReds == null) {
        break missingId;
      }

      id = R.id.ll_questions;
      LinearLayout llQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llQuestions == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_shou_hou_fan_kui;
      LinearLayout llShouHouFanKui = ViewBindings.findChildViewById(rootView, id);
      if (llShouHouFanKui == null) {
        break missingId;
      }

      id = R.id.ll_stone;
      LinearLayout llStone = ViewBindings.findChildViewById(rootView, id);
      if (llStone == null) {
        break missingId;
      }

      id = R.id.ll_stone_duihuan;
      LinearLayout llStoneDuihuan = ViewBindings.findChildViewById(rootView, id);
      if (llStoneDuihuan == null) {
        break missingId;
      }

      id = R.id.ll_user_address;
      LinearLayout llUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (llUserAddress == null) {
        break missingId;
      }

      id = R.id.ll_user_commission;
      LinearLayout llUserCommission = ViewBindings.findChildViewById(rootView, id);
      if (llUserCommission == null) {
        break missingId;
      }

      id = R.id.ll_user_info_edit;
      LinearLayout llUserInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfoEdit == null) {
        break missingId;
      }

      id = R.id.ll_user_stone;
      LinearLayout llUserStone = ViewBindings.findChildViewById(rootView, id);
      if (llUserStone == null) {
        break missingId;
      }

      id = R.id.ll_yong_jin;
      LinearLayout llYongJin = ViewBindings.findChildViewById(rootView, id);
      if (llYongJin == null) {
        break missingId;
      }

      // Lookups continue in field order, and when several IDs are absent only the earliest in this
      // sequence is reported. For example, with tv_login and tv_username_mm both gone, the message
      // names tv_login.
      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_lottery_usable;
      TextView tvLotteryUsable = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryUsable == null) {
        break missingId;
      }

      id = R.id.tv_recharge_score_fm;
      TextView tvRechargeScoreFm = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeScoreFm == null) {
        break missingId;
      }

      id = R.id.tv_user_account_jifen;
      TextView tvUserAccountJifen = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAccountJifen == null) {
        break missingId;
      }

      id = R.id.tv_user_account_stone;
      TextView tvUserAccountStone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAccountStone == null) {
        break missingId;
      }

      id = R.id.tv_user_account_tuiguang;
      TextView tvUserAccountTuiguang = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAccountTuiguang == null) {
        break missingId;
      }

      id = R.id.tv_user_levle_mm;
      TextView tvUserLevleMm = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevleMm == null) {
        break missingId;
      }

      id = R.id.tv_userid_mm;
      TextView tvUseridMm = ViewBindings.findChildViewById(rootView, id);
      if (tvUseridMm == null) {
        break missingId;
      }

      // The thirtieth and last check; reaching the return below means every field has a non-null
      // view.
      id = R.id.tv_username_mm;
      TextView tvUsernameMm = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameMm == null) {
        break missingId;
      }

      // The constructor takes its arguments by position and twenty of the child arguments are
      // LinearLayouts. Two swapped here would still compile but bind fields to the wrong views, so
      // keep this list in the same order as the parameters.
      return new FragmentMeBinding((LinearLayout) rootView, ivIconAccount, llBigWheelLottery,
          llDBOrdersFm, llDBWinsFm, llFriends, llInviteFriends, llKeFu, llLoginNo, llLoginOk,
          llMallOrdersFm, llMyReds, llQuestions, llSetting, llShouHouFanKui, llStone,
          llStoneDuihuan, llUserAddress, llUserCommission, llUserInfoEdit, llUserStone, llYongJin,
          tvLogin, tvLotteryUsable, tvRechargeScoreFm, tvUserAccountJifen, tvUserAccountStone,
          tvUserAccountTuiguang, tvUserLevleMm, tvUseridMm, tvUsernameMm);
    }
    // getResourceName gives the ID's package:type/entry name, so the message names the absent view
    // as an id/ entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
