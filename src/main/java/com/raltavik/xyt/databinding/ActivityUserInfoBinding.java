/*
 * Holds typed references to the views of the activity_user_info layout so callers can skip
 * repeated findViewById calls. Both inflate overloads build the view tree and pass its root to
 * bind. Callers that already have an inflated view can call bind directly. bind looks up eight
 * child views by id and hands them, with the root, to the private constructor. Lookups stop at the
 * first absent id and throw a NullPointerException naming it, so a returned binding never has a
 * null field, and a root that is not a LinearLayout fails the cast in bind.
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
 * Binding for R.layout.activity_user_info.
 * Every field is non-null once bind returns.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackAui;

  @NonNull
  public final ImageView ivUserHeadPic;

  @NonNull
  public final LinearLayout llChangePhoto;

  @NonNull
  public final LinearLayout llUserNicknameUia;

  @NonNull
  public final LinearLayout llUserPhoneUia;

  @NonNull
  public final TextView tvUseridMm;

  @NonNull
  public final TextView tvUsernameMm;

  @NonNull
  public final TextView tvUserphoneMm;

  /**
   * Only bind calls this, after it has checked every argument for null, so the values are stored
   * without further checks.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackAui,
      @NonNull ImageView ivUserHeadPic, @NonNull LinearLayout llChangePhoto,
      @NonNull LinearLayout llUserNicknameUia, @NonNull LinearLayout llUserPhoneUia,
      @NonNull TextView tvUseridMm, @NonNull TextView tvUsernameMm,
      @NonNull TextView tvUserphoneMm) {
    this.rootView = rootView;
    this.ivBackAui = ivBackAui;
    this.ivUserHeadPic = ivUserHeadPic;
    this.llChangePhoto = llChangePhoto;
    this.llUserNicknameUia = llUserNicknameUia;
    this.llUserPhoneUia = llUserPhoneUia;
    this.tvUseridMm = tvUseridMm;
    this.tvUsernameMm = tvUsernameMm;
    this.tvUserphoneMm = tvUserphoneMm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with true, LayoutInflater returns the parent rather than the new
    // root, and bind would then search the wrong tree. The parent still supplies layout params.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves it at the id that
    // failed; e.g. if iv_back_aui is found but iv_user_head_pic is not, id ends as
    // R.id.iv_user_head_pic.
    missingId: {
      id = R.id.iv_back_aui;
      ImageView ivBackAui = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAui == null) {
        break missingId;
      }

      id = R.id.iv_user_head_pic;
      ImageView ivUserHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeadPic == null) {
        break missingId;
      }

      id = R.id.ll_change_photo;
      LinearLayout llChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llChangePhoto == null) {
        break missingId;
      }

      id = R.id.ll_user_nickname_uia;
      LinearLayout llUserNicknameUia = ViewBindings.findChildViewById(rootView, id);
      if (llUserNicknameUia == null) {
        break missingId;
      }

      id = R.id.ll_user_phone_uia;
      LinearLayout llUserPhoneUia = ViewBindings.findChildViewById(rootView, id);
      if (llUserPhoneUia == null) {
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

      id = R.id.tv_userphone_mm;
      TextView tvUserphoneMm = ViewBindings.findChildViewById(rootView, id);
      if (tvUserphoneMm == null) {
        break missingId;
      }

      return new ActivityUserInfoBinding((LinearLayout) rootView, ivBackAui, ivUserHeadPic,
          llChangePhoto, llUserNicknameUia, llUserPhoneUia, tvUseridMm, tvUsernameMm,
          tvUserphoneMm);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, such as
    // com.raltavik.xyt:id/iv_user_head_pic, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
