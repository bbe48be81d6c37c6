/*
 * Gives typed access to the nine looked-up views of the item_home_goods layout plus its root,
 * either by inflating that layout or by binding a view that is already inflated. Inflation defers
 * to bind, which checks the ids one at a time in a fixed order. bind stops at the first id not
 * found below the root and throws a NullPointerException carrying that id's resource name. When
 * every lookup succeeds the views go into final fields, so a binding never changes which views it
 * refers to.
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

public final class ItemHomeGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsimgHm;

  /**
   * Refers to the root LinearLayout itself, the same instance getRoot returns.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvBy;

  @NonNull
  public final TextView tvDz;

  @NonNull
  public final TextView tvHb;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRm;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTj;

  private ItemHomeGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoodsimgHm,
      @NonNull LinearLayout llItem, @NonNull TextView tvBy, @NonNull TextView tvDz,
      @NonNull TextView tvHb, @NonNull TextView tvPrice, @NonNull TextView tvRm,
      @NonNull TextView tvScore, @NonNull TextView tvTitle, @NonNull TextView tvTj) {
    this.rootView = rootView;
    this.ivGoodsimgHm = ivGoodsimgHm;
    this.llItem = llItem;
    this.tvBy = tvBy;
    this.tvDz = tvDz;
    this.tvHb = tvHb;
    this.tvPrice = tvPrice;
    this.tvRm = tvRm;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.tvTj = tvTj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters declared on the root of item_home_goods
    // are not turned into LayoutParams until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_goods, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Example: if tv_price and tv_tj are both absent, lookups run through tv_hb and break at
    // tv_price with id still holding R.id.tv_price, so the message names that id and tv_tj is
    // never checked.
    missingId: {
      id = R.id.iv_goodsimg_hm;
      ImageView ivGoodsimgHm = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsimgHm == null) {
        break missingId;
      }

      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_by;
      TextView tvBy = ViewBindings.findChildViewById(rootView, id);
      if (tvBy == null) {
        break missingId;
      }

      id = R.id.tv_dz;
      TextView tvDz = ViewBindings.findChildViewById(rootView, id);
      if (tvDz == null) {
        break missingId;
      }

      id = R.id.tv_hb;
      TextView tvHb = ViewBindings.findChildViewById(rootView, id);
      if (tvHb == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rm;
      TextView tvRm = ViewBindings.findChildViewById(rootView, id);
      if (tvRm == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tj;
      TextView tvTj = ViewBindings.findChildViewById(rootView, id);
      if (tvTj == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field; by this point the earlier cast for
      // llItem has already required it to be a LinearLayout.
      return new ItemHomeGoodsBinding((LinearLayout) rootView, ivGoodsimgHm, llItem, tvBy, tvDz,
          tvHb, tvPrice, tvRm, tvScore, tvTitle, tvTj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
