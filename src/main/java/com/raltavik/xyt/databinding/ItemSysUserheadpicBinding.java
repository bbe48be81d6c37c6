/*
 * Binds the item_sys_userheadpic layout, a LinearLayout root wrapping one ImageView exposed as
 * ivSysHeadpic. inflate builds the tree and calls bind, which returns the binding when
 * iv_sys_headpic is found among the root's descendants and otherwise throws naming that id.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;

public final class ItemSysUserheadpicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSysHeadpic;

  private ItemSysUserheadpicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSysHeadpic) {
    this.rootView = rootView;
    this.ivSysHeadpic = ivSysHeadpic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSysUserheadpicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysUserheadpicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps parent only for layout params; addView below does the attaching and
    // requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_sys_userheadpic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysUserheadpicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      ImageView ivSysHeadpic = ViewBindings.findChildViewById(rootView, R.id.iv_sys_headpic);
      if (ivSysHeadpic == null) {
        id = R.id.iv_sys_headpic;
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new ItemSysUserheadpicBinding((LinearLayout) rootView, ivSysHeadpic);
    }
    // Only iv_sys_headpic can lead here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
