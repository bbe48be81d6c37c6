/*
 * Wraps the item_home_nav layout, whose root is a LinearLayout, with typed fields for one image
 * view and one text view. Either inflate overload inflates that layout and hands the result to
 * bind. bind finds the two children by id and throws a NullPointerException naming the first id it
 * cannot find.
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

public final class ItemHomeNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeNavHf;

  @NonNull
  public final TextView tvHomeNavTitleHf;

  private ItemHomeNavBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHomeNavHf,
      @NonNull TextView tvHomeNavTitleHf) {
    this.rootView = rootView;
    this.ivHomeNavHf = ivHomeNavHf;
    this.tvHomeNavTitleHf = tvHomeNavTitleHf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the inflated root itself, which is
    // what bind needs, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_home_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNavBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.iv_home_nav_hf;
      ImageView ivHomeNavHf = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeNavHf == null) {
        break missingId;
      }

      id = R.id.tv_home_nav_title_hf;
      TextView tvHomeNavTitleHf = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNavTitleHf == null) {
        break missingId;
      }

      // Unlike the lookups, the root's type is checked only here, so a root that is not a
      // LinearLayout throws ClassCastException after both children were found.
      return new ItemHomeNavBinding((LinearLayout) rootView, ivHomeNavHf, tvHomeNavTitleHf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
