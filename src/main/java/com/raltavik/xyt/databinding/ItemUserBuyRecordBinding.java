/*
 * Binds the item_user_buy_record layout: a LinearLayout root with an ImageView and four TextViews.
 * inflate builds the tree and passes it to bind, which finds the five children in order, throws a
 * NullPointerException naming the first that is absent, and otherwise returns a binding.
 * llItemUserBuyIubr is not a child but the root itself, so it and getRoot() are the same view.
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

public final class ItemUserBuyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserHeadpicIubr;

  /**
   * Same object as rootView, assigned by casting the root in bind.
   */
  @NonNull
  public final LinearLayout llItemUserBuyIubr;

  @NonNull
  public final TextView tvUserBuyAmountsIubr;

  @NonNull
  public final TextView tvUserBuytimeIubr;

  @NonNull
  public final TextView tvUserCityIubr;

  @NonNull
  public final TextView tvUserNameIubr;

  private ItemUserBuyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserHeadpicIubr, @NonNull LinearLayout llItemUserBuyIubr,
      @NonNull TextView tvUserBuyAmountsIubr, @NonNull TextView tvUserBuytimeIubr,
      @NonNull TextView tvUserCityIubr, @NonNull TextView tvUserNameIubr) {
    this.rootView = rootView;
    this.ivUserHeadpicIubr = ivUserHeadpicIubr;
    this.llItemUserBuyIubr = llItemUserBuyIubr;
    this.tvUserBuyAmountsIubr = tvUserBuyAmountsIubr;
    this.tvUserBuytimeIubr = tvUserBuytimeIubr;
    this.tvUserCityIubr = tvUserCityIubr;
    this.tvUserNameIubr = tvUserNameIubr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBuyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBuyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the layout params, and attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_buy_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBuyRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If iv_user_headpic_iubr is missing, bind throws before the root is cast, so the message
      // names that id even when the root is not a LinearLayout.
      ImageView ivUserHeadpicIubr = ViewBindings.findChildViewById(rootView, R.id.iv_user_headpic_iubr);
      if (ivUserHeadpicIubr == null) {
        id = R.id.iv_user_headpic_iubr;
        break missingId;
      }

      // Not looked up, because the library search covers only the root's descendants and would not
      // find the root's own id.
      LinearLayout llItemUserBuyIubr = (LinearLayout) rootView;

      TextView tvUserBuyAmountsIubr = ViewBindings.findChildViewById(rootView, R.id.tv_user_buy_amounts_iubr);
      if (tvUserBuyAmountsIubr == null) {
        id = R.id.tv_user_buy_amounts_iubr;
        break missingId;
      }

      TextView tvUserBuytimeIubr = ViewBindings.findChildViewById(rootView, R.id.tv_user_buytime_iubr);
      if (tvUserBuytimeIubr == null) {
        id = R.id.tv_user_buytime_iubr;
        break missingId;
      }

      TextView tvUserCityIubr = ViewBindings.findChildViewById(rootView, R.id.tv_user_city_iubr);
      if (tvUserCityIubr == null) {
        id = R.id.tv_user_city_iubr;
        break missingId;
      }

      TextView tvUserNameIubr = ViewBindings.findChildViewById(rootView, R.id.tv_user_name_iubr);
      if (tvUserNameIubr == null) {
        id = R.id.tv_user_name_iubr;
        break missingId;
      }

      return new ItemUserBuyRecordBinding((LinearLayout) rootView, ivUserHeadpicIubr,
          llItemUserBuyIubr, tvUserBuyAmountsIubr, tvUserBuytimeIubr, tvUserCityIubr,
          tvUserNameIubr);
    }
    // For example, a missing tv_user_city_iubr gives a message ending ":id/tv_user_city_iubr", and
    // tv_user_name_iubr is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
