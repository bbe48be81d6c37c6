/*
 * Binds the views of R.layout.popupview_center_new_user_gifts, whose root is a RelativeLayout, to
 * typed fields. Both inflate overloads build the layout and pass its root to bind. bind finds
 * three image views and two text views by ID in a fixed order and gives them, with the root, to
 * the private constructor, which is the only way an instance is made. Any missing child stops
 * binding with a NullPointerException that names that child's resource.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;

public final class PopupviewCenterNewUserGiftsBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because it is typed RelativeLayout, bind fails with ClassCastException on
   * a root of any other type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClosePcnug;

  @NonNull
  public final ImageView ivCoinGifPcnug;

  @NonNull
  public final ImageView ivLotteryGifPcnug;

  @NonNull
  public final TextView tvLoginPcnug;

  @NonNull
  public final TextView tvRegisterPcnug;

  private PopupviewCenterNewUserGiftsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClosePcnug, @NonNull ImageView ivCoinGifPcnug,
      @NonNull ImageView ivLotteryGifPcnug, @NonNull TextView tvLoginPcnug,
      @NonNull TextView tvRegisterPcnug) {
    this.rootView = rootView;
    this.ivClosePcnug = ivClosePcnug;
    this.ivCoinGifPcnug = ivCoinGifPcnug;
    this.ivLotteryGifPcnug = ivLotteryGifPcnug;
    this.tvLoginPcnug = tvLoginPcnug;
    this.tvRegisterPcnug = tvRegisterPcnug;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupviewCenterNewUserGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupviewCenterNewUserGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it. attachToRoot is false so that the
    // root, not parent, is returned and given to bind.
    View root = inflater.inflate(R.layout.popupview_center_new_user_gifts, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupviewCenterNewUserGiftsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that a break leaves the missing one in it. Lookup
    // order decides which ID is reported when several are absent. For example, with tv_login_pcnug
    // and tv_register_pcnug both gone, only tv_login_pcnug is named.
    missingId: {
      id = R.id.iv_close_pcnug;
      ImageView ivClosePcnug = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePcnug == null) {
        break missingId;
      }

      id = R.id.iv_coinGif_pcnug;
      ImageView ivCoinGifPcnug = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinGifPcnug == null) {
        break missingId;
      }

      id = R.id.iv_lotteryGif_pcnug;
      ImageView ivLotteryGifPcnug = ViewBindings.findChildViewById(rootView, id);
      if (ivLotteryGifPcnug == null) {
        break missingId;
      }

      id = R.id.tv_login_pcnug;
      TextView tvLoginPcnug = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPcnug == null) {
        break missingId;
      }

      id = R.id.tv_register_pcnug;
      TextView tvRegisterPcnug = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPcnug == null) {
        break missingId;
      }

      return new PopupviewCenterNewUserGiftsBinding((RelativeLayout) rootView, ivClosePcnug,
          ivCoinGifPcnug, ivLotteryGifPcnug, tvLoginPcnug, tvRegisterPcnug);
    }
    // Converts the integer ID back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
