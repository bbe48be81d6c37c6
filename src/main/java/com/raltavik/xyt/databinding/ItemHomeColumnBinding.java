/*
 * Inflates or binds the item_home_column layout and keeps typed references to its views, so
 * callers reach them without their own findViewById calls. Both inflate overloads end in bind,
 * which looks up each required child by id. If a child is missing, bind throws a
 * NullPointerException naming the first missing one; otherwise it wraps the views in one instance
 * whose fields never change.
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

public final class ItemHomeColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPinlei;

  /**
   * Same object as the root returned by getRoot, not a separate child; bind fills it by casting
   * the root itself.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeColumnBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPinlei,
      @NonNull LinearLayout llItem, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPinlei = ivPinlei;
    this.llItem = llItem;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // is left to the next step, so that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_home_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeColumnBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.iv_pinlei;
      ImageView ivPinlei = ViewBindings.findChildViewById(rootView, id);
      if (ivPinlei == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, after the image lookup has already passed.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeColumnBinding((LinearLayout) rootView, ivPinlei, llItem, tvDes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
