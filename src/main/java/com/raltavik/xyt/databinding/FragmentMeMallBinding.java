/*
 * Holds final typed references to the views of the fragment_me_mall layout: one ImageView,
 * seventeen LinearLayouts and seven TextViews under a LinearLayout root. The inflate overloads
 * inflate the layout without letting the inflater attach it, add it to a parent only on request,
 * and pass the root to bind. bind looks up all twenty-five IDs in the order of the fields and
 * constructor parameters. It returns a binding only when every one is found, and otherwise throws
 * with the resource name of the first absent ID.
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
 * Binding for R.layout.fragment_me_mall.
 * Every field is non-null once bind returns.
 */
public final class FragmentMeMallBinding implements ViewBinding {
  /**
   * getRoot hands this back typed as LinearLayout. bind sets it by casting the inflated root,
   * after all the child lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Many of the IDs used here, such as iv_icon_account, ll_login_ok and tv_username_mm, are also
   * used by FragmentMeBinding. Lookups are scoped to each binding's own root, so the same constant
   * resolves to a different view in each.
   */
  @NonNull
  public final ImageView ivIconAccount;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llGotoDuobaoFm;

  @NonNull
  public final LinearLayout llInviteFriendsFm;

  @NonNull
  public final LinearLayout llJifenMallFm;

  @NonNull
  public final LinearLayout llKeFu;

  /**
   * Both login containers must exist in the layout. Visibility plays no part in lookup, so a GONE
   * view still counts as found.
   */
  @NonNull
  public final LinearLayout llLoginNo;

  @NonNull
  public final LinearLayout llLoginOk;

  /**
   * One of five fields starting with llMallOrders, each a separate required LinearLayout with its
   * own ID; all five must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout llMallOrdersAll;

  @NonNull
  public final LinearLayout llMallOrdersNoReceive;

  @NonNull
  public final LinearLayout llMallOrdersNoSend;

  @NonNull
  public final LinearLayout llMallOrdersNopay;

  @NonNull
  public final LinearLayout llMallOrdersShouhou;

  @NonNull
  public final LinearLayout llQuestions;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llUserAddress;

  @NonNull
  public final LinearLayout llUserInfoEdit;

  @NonNull
  public final LinearLayout llUserJifenOrders;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLotteryUsable;

  @NonNull
  public final TextView tvUserAccountJifen;

  @NonNull
  public final TextView tvUserAccountTuiguang;

  @NonNull
  public final TextView tvUserLevleMm;

  @NonNull
  public final TextView tvUseridMm;

  @NonNull
  public final TextView tvUsernameMm;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned non-null.
   */
  private FragmentMeMallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconAccount,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llGotoDuobaoFm,
      @NonNull LinearLayout llInviteFriendsFm, @NonNull LinearLayout llJifenMallFm,
      @NonNull LinearLayout llKeFu, @NonNull LinearLayout llLoginNo,
      @NonNull LinearLayout llLoginOk, @NonNull LinearLayout llMallOrdersAll,
      @NonNull LinearLayout llMallOrdersNoReceive, @NonNull LinearLayout llMallOrdersNoSend,
      @NonNull LinearLayout llMallOrdersNopay, @NonNull LinearLayout llMallOrdersShouhou,
      @NonNull LinearLayout llQuestions, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llUserAddress, @NonNull LinearLayout llUserInfoEdit,
      @NonNull LinearLayout llUserJifenOrders, @NonNull TextView tvLogin,
      @NonNull TextView tvLotteryUsable, @NonNull TextView tvUserAccountJifen,
      @NonNull TextView tvUserAccountTuiguang, @NonNull TextView tvUserLevleMm,
      @NonNull TextView tvUseridMm, @NonNull TextView tvUsernameMm) {
    this.rootView = rootView;
    this.ivIconAccount = ivIconAccount;
    this.llAboutUs = llAboutUs;
    this.llGotoDuobaoFm = llGotoDuobaoFm;
    this.llInviteFriendsFm = llInviteFriendsFm;
    this.llJifenMallFm = llJifenMallFm;
    this.llKeFu = llKeFu;
    this.llLoginNo = llLoginNo;
    this.llLoginOk = llLoginOk;
    this.llMallOrdersAll = llMallOrdersAll;
    this.llMallOrdersNoReceive = llMallOrdersNoReceive;
    this.llMallOrdersNoSend = llMallOrdersNoSend;
    this.llMallOrdersNopay = llMallOrdersNopay;
    this.llMallOrdersShouhou = llMallOrdersShouhou;
    this.llQuestions = llQuestions;
    this.llSetting = llSetting;
    this.llUserAddress = llUserAddress;
    this.llUserInfoEdit = llUserInfoEdit;
    this.llUserJifenOrders = llUserJifenOrders;
    this.tvLogin = tvLogin;
    this.tvLotteryUsable = tvLotteryUsable;
    this.tvUserAccountJifen = tvUserAccountJifen;
    this.tvUserAccountTuiguang = tvUserAccountTuiguang;
    this.tvUserLevleMm = tvUserLevleMm;
    this.tvUseridMm = tvUseridMm;
    this.tvUsernameMm = tvUsernameMm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment mean layout_ attributes on the root are not resolved against a
    // container, so the three-argument overload is the better choice when the target container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false makes the inflater return the layout root, which is what bind
    // must receive; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_me_mall, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeMallBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: every failed lookup breaks out of it, skipping the return and reaching the
    // throw below with id set to the failed lookup's ID.
    missingId: {
      id = R.id.iv_icon_account;
      // findChildViewById returns null when no descendant of rootView has the ID. A matching ID on
      // a view of another class throws ClassCastException at this assignment instead of reaching
      // the null check.
      ImageView ivIconAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAccount == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_goto_duobao_fm;
      LinearLayout llGotoDuobaoFm = ViewBindings.findChildViewById(rootView, id);
      if (llGotoDuobaoFm == null) {
        break missingId;
      }

      id = R.id.ll_invite_friends_fm;
      LinearLayout llInviteFriendsFm = ViewBindings.findChildViewById(rootView, id);
      if (llInviteFriendsFm == null) {
        break missingId;
      }

      id = R.id.ll_jifen_mall_fm;
      LinearLayout llJifenMallFm = ViewBindings.findChildViewById(rootView, id);
      if (llJifenMallFm == null) {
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

      id = R.id.ll_mall_orders_all;
      LinearLayout llMallOrdersAll = ViewBindings.findChildViewById(rootView, id);
      if (llMallOrdersAll == null) {
        break missingId;
      }

      id = R.id.ll_mall_orders_no_receive;
      LinearLayout llMallOrdersNoReceive = ViewBindings.findChildViewById(rootView, id);
      if (llMallOrdersNoReceive == null) {
        break missingId;
      }

      id = R.id.ll_mall_orders_no_send;
      LinearLayout llMallOrdersNoSend = ViewBindings.findChildViewById(rootView, id);
      if (llMallOrdersNoSend == null) {
        break missingId;
      }

      id = R.id.ll_mall_orders_nopay;
      LinearLayout llMallOrdersNopay = ViewBindings.findChildViewById(rootView, id);
      if (llMallOrdersNopay == null) {
        break missingId;
      }

      id = R.id.ll_mall_orders_shouhou;
      LinearLayout llMallOrdersShouhou = ViewBindings.findChildViewById(rootView, id);
      if (llMallOrdersShouhou == null) {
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

      id = R.id.ll_user_address;
      LinearLayout llUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (llUserAddress == null) {
        break missingId;
      }

      id = R.id.ll_user_info_edit;
      LinearLayout llUserInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfoEdit == null) {
        break missingId;
      }

      id = R.id.ll_user_jifen_orders;
      LinearLayout llUserJifenOrders = ViewBindings.findChildViewById(rootView, id);
      if (llUserJifenOrders == null) {
        break missingId;
      }

      // Checks stop at the first null, so with both tv_login and tv_username_mm absent, only
      // tv_login is reported.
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

      id = R.id.tv_user_account_jifen;
      TextView tvUserAccountJifen = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAccountJifen == null) {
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

      id = R.id.tv_username_mm;
      TextView tvUsernameMm = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameMm == null) {
        break missingId;
      }

      // Arguments are positional and seventeen of the child arguments share the LinearLayout type.
      // A reordering here compiles yet binds fields to the wrong views, so keep it in step with
      // the constructor's parameter list.
      return new FragmentMeMallBinding((LinearLayout) rootView, ivIconAccount, llAboutUs,
          llGotoDuobaoFm, llInviteFriendsFm, llJifenMallFm, llKeFu, llLoginNo, llLoginOk,
          llMallOrdersAll, llMallOrdersNoReceive, llMallOrdersNoSend, llMallOrdersNopay,
          llMallOrdersShouhou, llQuestions, llSetting, llUserAddress, llUserInfoEdit,
          llUserJifenOrders, tvLogin, tvLotteryUsable, tvUserAccountJifen, tvUserAccountTuiguang,
          tvUserLevleMm, tvUseridMm, tvUsernameMm);
    }
    // getResourceName converts the failed int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException; no binding with an unfilled field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
