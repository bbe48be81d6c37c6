/*
 * Binds the layout R.layout.activity_login to eighteen typed, final fields plus its LinearLayout
 * root. inflate creates the view tree and hands it to bind, which resolves every id in declaration
 * order before the private constructor runs, so a finished instance never has a null field. If any
 * id cannot be found, the whole bind fails with a NullPointerException naming that id, and no
 * partial binding is returned. lineFast and linePassword are bound as plain View, so without a
 * cast only View methods are available on them.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;

/**
 * Only bind can create an instance, because the constructor is private. getRoot satisfies
 * ViewBinding with the narrower LinearLayout type.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Stored apart from the child fields; getRoot returns this same reference on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbReadStatus;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCode;

  /**
   * Typed as plain View, so any view class under line_fast is accepted; linePassword below works
   * the same way.
   */
  @NonNull
  public final View lineFast;

  @NonNull
  public final View linePassword;

  @NonNull
  public final LinearLayout llLoginFast;

  @NonNull
  public final LinearLayout llLoginPassword;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final TextView tvFast;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvYhxy;

  @NonNull
  public final TextView tvYsxy;

  /**
   * Only stores references. Every argument has already passed its null check in bind.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbReadStatus,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull ImageView ivCode, @NonNull View lineFast, @NonNull View linePassword,
      @NonNull LinearLayout llLoginFast, @NonNull LinearLayout llLoginPassword,
      @NonNull LinearLayout llProtocol, @NonNull TextView tvFast, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvGetCode, @NonNull TextView tvLogin, @NonNull TextView tvPassword,
      @NonNull TextView tvRegister, @NonNull TextView tvYhxy, @NonNull TextView tvYsxy) {
    this.rootView = rootView;
    this.cbReadStatus = cbReadStatus;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivCode = ivCode;
    this.lineFast = lineFast;
    this.linePassword = linePassword;
    this.llLoginFast = llLoginFast;
    this.llLoginPassword = llLoginPassword;
    this.llProtocol = llProtocol;
    this.tvFast = tvFast;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvPassword = tvPassword;
    this.tvRegister = tvRegister;
    this.tvYhxy = tvYhxy;
    this.tvYsxy = tvYsxy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no container, so the root gets no generated
   * LayoutParams and stays detached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the layout's own root, which bind
    // later casts to LinearLayout. parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching needs a non-null parent. A null parent with attachToParent true ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run from cb_read_status first to tv_ysxy last. With both et_phone and tv_login
    // absent, the message names et_phone because its break comes first.
    missingId: {
      id = R.id.cb_read_status;
      // findChildViewById is generic over the target type. If the view under cb_read_status is not
      // a CheckBox, this assignment fails with ClassCastException instead of the missing-view
      // message.
      CheckBox cbReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbReadStatus == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.line_fast;
      View lineFast = ViewBindings.findChildViewById(rootView, id);
      if (lineFast == null) {
        break missingId;
      }

      id = R.id.line_password;
      View linePassword = ViewBindings.findChildViewById(rootView, id);
      if (linePassword == null) {
        break missingId;
      }

      id = R.id.ll_login_fast;
      LinearLayout llLoginFast = ViewBindings.findChildViewById(rootView, id);
      if (llLoginFast == null) {
        break missingId;
      }

      id = R.id.ll_login_password;
      LinearLayout llLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPassword == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.tv_fast;
      TextView tvFast = ViewBindings.findChildViewById(rootView, id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_yhxy;
      TextView tvYhxy = ViewBindings.findChildViewById(rootView, id);
      if (tvYhxy == null) {
        break missingId;
      }

      id = R.id.tv_ysxy;
      TextView tvYsxy = ViewBindings.findChildViewById(rootView, id);
      if (tvYsxy == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once all eighteen views are found. A root of any
      // other class raises ClassCastException here.
      return new ActivityLoginBinding((LinearLayout) rootView, cbReadStatus, etCode, etPhone,
          ivBack, ivCode, lineFast, linePassword, llLoginFast, llLoginPassword, llProtocol, tvFast,
          tvForgetPassword, tvGetCode, tvLogin, tvPassword, tvRegister, tvYhxy, tvYsxy);
    }
    // Converts the int id into its resource name, so the message shows something like
    // id/tv_get_code instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
