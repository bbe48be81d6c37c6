/*
 * Provides typed fields for the activity_setting layout: a back icon, seven clickable row
 * containers, a notice Switch and two text views. inflate creates the layout and passes its root
 * to bind. bind resolves all eleven views in a fixed order and constructs the binding only when
 * each one is found. Otherwise it throws with the resource name of the first missing id. The
 * fields are final, so one binding instance always refers to the same view tree.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;

/**
 * 系统设置界面
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root handed to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackAsetting;

  @NonNull
  public final LinearLayout llAboutUsSa;

  @NonNull
  public final LinearLayout llNoticeSa;

  @NonNull
  public final LinearLayout llPasswordSa;

  @NonNull
  public final LinearLayout llPrivacyAgreementSa;

  @NonNull
  public final LinearLayout llQuestionsSa;

  @NonNull
  public final LinearLayout llRegAgreementSa;

  @NonNull
  public final LinearLayout llUserPhoneSa;

  /**
   * android.widget.Switch, so the view under sw_noticeSet must be that class or a subclass for the
   * typed lookup to succeed.
   */
  @NonNull
  public final Switch swNoticeSet;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvZhuxiao;

  /**
   * Private; bind calls it only after every one of the eleven lookups found a view.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackAsetting, @NonNull LinearLayout llAboutUsSa,
      @NonNull LinearLayout llNoticeSa, @NonNull LinearLayout llPasswordSa,
      @NonNull LinearLayout llPrivacyAgreementSa, @NonNull LinearLayout llQuestionsSa,
      @NonNull LinearLayout llRegAgreementSa, @NonNull LinearLayout llUserPhoneSa,
      @NonNull Switch swNoticeSet, @NonNull TextView tvLoginOut, @NonNull TextView tvZhuxiao) {
    this.rootView = rootView;
    this.ivBackAsetting = ivBackAsetting;
    this.llAboutUsSa = llAboutUsSa;
    this.llNoticeSa = llNoticeSa;
    this.llPasswordSa = llPasswordSa;
    this.llPrivacyAgreementSa = llPrivacyAgreementSa;
    this.llQuestionsSa = llQuestionsSa;
    this.llRegAgreementSa = llRegAgreementSa;
    this.llUserPhoneSa = llUserPhoneSa;
    this.swNoticeSet = swNoticeSet;
    this.tvLoginOut = tvLoginOut;
    this.tvZhuxiao = tvZhuxiao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so any attach happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    // The lookups run after the attach, so a missing view throws while root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so a break leaves the failing id here.
    int id;
    // Each lookup is tried in turn and the first null exits the block. Example: if ll_Questions_sa
    // is absent, the first five lookups succeed, id ends as R.id.ll_Questions_sa, and the five
    // lookups after it, from ll_regAgreement_sa to tv_zhuxiao, are skipped. Ids are matched
    // exactly, so mixed-case names such as ll_Notice_sa must match the layout's spelling.
    missingId: {
      id = R.id.iv_back_asetting;
      ImageView ivBackAsetting = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAsetting == null) {
        break missingId;
      }

      id = R.id.ll_aboutUs_sa;
      LinearLayout llAboutUsSa = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUsSa == null) {
        break missingId;
      }

      id = R.id.ll_Notice_sa;
      LinearLayout llNoticeSa = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeSa == null) {
        break missingId;
      }

      id = R.id.ll_password_sa;
      LinearLayout llPasswordSa = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordSa == null) {
        break missingId;
      }

      id = R.id.ll_privacyAgreement_sa;
      LinearLayout llPrivacyAgreementSa = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyAgreementSa == null) {
        break missingId;
      }

      id = R.id.ll_Questions_sa;
      LinearLayout llQuestionsSa = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionsSa == null) {
        break missingId;
      }

      id = R.id.ll_regAgreement_sa;
      LinearLayout llRegAgreementSa = ViewBindings.findChildViewById(rootView, id);
      if (llRegAgreementSa == null) {
        break missingId;
      }

      id = R.id.ll_user_phone_sa;
      LinearLayout llUserPhoneSa = ViewBindings.findChildViewById(rootView, id);
      if (llUserPhoneSa == null) {
        break missingId;
      }

      id = R.id.sw_noticeSet;
      Switch swNoticeSet = ViewBindings.findChildViewById(rootView, id);
      if (swNoticeSet == null) {
        break missingId;
      }

      id = R.id.tv_loginOut;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_zhuxiao;
      TextView tvZhuxiao = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuxiao == null) {
        break missingId;
      }

      // Only reached with all eleven views found; the root must be a RelativeLayout or the cast
      // throws.
      return new ActivitySettingBinding((RelativeLayout) rootView, ivBackAsetting, llAboutUsSa,
          llNoticeSa, llPasswordSa, llPrivacyAgreementSa, llQuestionsSa, llRegAgreementSa,
          llUserPhoneSa, swNoticeSet, tvLoginOut, tvZhuxiao);
    }
    // Resolves the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view, so no binding is ever returned with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
