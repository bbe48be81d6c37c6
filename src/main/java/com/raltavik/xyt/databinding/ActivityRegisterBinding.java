/*
 * Holds typed references to the views of the activity_register layout, so callers read fields
 * instead of looking views up by id. inflate builds the view tree from that layout, can add it to
 * a parent, and hands the root to bind. bind looks up each required child by id in a fixed order.
 * It builds the binding only when every child is found; otherwise it throws an exception naming
 * the first missing id. After construction the root and the view fields never change.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;

/**
 * 注册页面
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The root view given to bind, exposed through getRoot; it is typed RelativeLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are final and set once by the private constructor, which only bind
   * calls after every lookup returned non-null, so none of them is null on a built instance.
   */
  @NonNull
  public final CheckBox cbAggree;

  @NonNull
  public final EditText etImagecode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhonecode;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivVcode;

  @NonNull
  public final LinearLayout linea;

  @NonNull
  public final TextView tvBzsm;

  @NonNull
  public final TextView tvGetcode;

  @NonNull
  public final TextView tvGywm;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvYhxy;

  @NonNull
  public final TextView tvYsxy;

  /**
   * Private, so the only way to get an instance is bind, directly or through one of the inflate
   * overloads.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAggree,
      @NonNull EditText etImagecode, @NonNull EditText etPassword, @NonNull EditText etPhone,
      @NonNull EditText etPhonecode, @NonNull ImageView image, @NonNull ImageView image2,
      @NonNull ImageView ivBack, @NonNull ImageView ivHome, @NonNull ImageView ivVcode,
      @NonNull LinearLayout linea, @NonNull TextView tvBzsm, @NonNull TextView tvGetcode,
      @NonNull TextView tvGywm, @NonNull TextView tvRegister, @NonNull TextView tvYhxy,
      @NonNull TextView tvYsxy) {
    this.rootView = rootView;
    this.cbAggree = cbAggree;
    this.etImagecode = etImagecode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etPhonecode = etPhonecode;
    this.image = image;
    this.image2 = image2;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.ivVcode = ivVcode;
    this.linea = linea;
    this.tvBzsm = tvBzsm;
    this.tvGetcode = tvGetcode;
    this.tvGywm = tvGywm;
    this.tvRegister = tvRegister;
    this.tvYhxy = tvYhxy;
    this.tvYsxy = tvYsxy;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attach, so the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so parent only supplies layout parameters for the root;
    // attaching is done explicitly just below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception comes after root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, for the error message.
    int id;
    // Each step stores the id, searches rootView's descendants for it and breaks at the first
    // null; later lookups are skipped, so only one missing view is reported. Example: if et_phone
    // is absent, cb_aggree, et_imagecode and et_password are found, the break leaves id equal to
    // R.id.et_phone, and the remaining thirteen lookups never run.
    missingId: {
      id = R.id.cb_aggree;
      CheckBox cbAggree = ViewBindings.findChildViewById(rootView, id);
      if (cbAggree == null) {
        break missingId;
      }

      id = R.id.et_imagecode;
      EditText etImagecode = ViewBindings.findChildViewById(rootView, id);
      if (etImagecode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_phonecode;
      EditText etPhonecode = ViewBindings.findChildViewById(rootView, id);
      if (etPhonecode == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_vcode;
      ImageView ivVcode = ViewBindings.findChildViewById(rootView, id);
      if (ivVcode == null) {
        break missingId;
      }

      id = R.id.linea;
      LinearLayout linea = ViewBindings.findChildViewById(rootView, id);
      if (linea == null) {
        break missingId;
      }

      id = R.id.tv_bzsm;
      TextView tvBzsm = ViewBindings.findChildViewById(rootView, id);
      if (tvBzsm == null) {
        break missingId;
      }

      id = R.id.tv_getcode;
      TextView tvGetcode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetcode == null) {
        break missingId;
      }

      id = R.id.tv_gywm;
      TextView tvGywm = ViewBindings.findChildViewById(rootView, id);
      if (tvGywm == null) {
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

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityRegisterBinding((RelativeLayout) rootView, cbAggree, etImagecode,
          etPassword, etPhone, etPhonecode, image, image2, ivBack, ivHome, ivVcode, linea, tvBzsm,
          tvGetcode, tvGywm, tvRegister, tvYhxy, tvYsxy);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the layout's id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view ends binding with an exception instead of producing a binding that
    // has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
