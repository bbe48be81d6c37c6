/*
 * Binds the activity_select_sys_photo layout, whose root holds a back icon and a RecyclerView.
 * inflate builds the layout and may attach it to a parent, and bind finds both children by id. If
 * either child is missing, bind throws an exception naming that id instead of returning a binding.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;

/**
 * 用户选择系统头像界面
 */
public final class ActivitySelectSysPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackAssp;

  @NonNull
  public final RecyclerView rvSysPhotos;

  /**
   * Called only from bind, after both lookups succeeded.
   */
  private ActivitySelectSysPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackAssp, @NonNull RecyclerView rvSysPhotos) {
    this.rootView = rootView;
    this.ivBackAssp = ivBackAssp;
    this.rvSysPhotos = rvSysPhotos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSysPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSysPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach; parent only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_select_sys_photo, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSysPhotoBinding bind(@NonNull View rootView) {
    int id;
    // If iv_back_assp is missing, id stays R.id.iv_back_assp and rv_sysPhotos is never searched;
    // only the first absent view is reported.
    missingId: {
      id = R.id.iv_back_assp;
      ImageView ivBackAssp = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAssp == null) {
        break missingId;
      }

      id = R.id.rv_sysPhotos;
      RecyclerView rvSysPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvSysPhotos == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivitySelectSysPhotoBinding((RelativeLayout) rootView, ivBackAssp, rvSysPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
