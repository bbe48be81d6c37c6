/*
 * Provides typed, final references to the seven child views of the
 * item_mall_cart_confirm_goodslist layout, three images and four text views, along with its
 * LinearLayout root. Instances come only from bind, called either directly on an existing view or
 * through the inflate overloads, because the constructor is private. bind checks each id in the
 * order the fields are declared and throws a NullPointerException with the resource name of the
 * first one it cannot find, so a partly bound object never exists.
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

public final class ItemMallCartConfirmGoodslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddBuytimesMo;

  @NonNull
  public final ImageView ivGoodsimgMo;

  @NonNull
  public final ImageView ivMinusBuytimesMo;

  @NonNull
  public final TextView tvBuytimesMo;

  @NonNull
  public final TextView tvGivescoreMo;

  @NonNull
  public final TextView tvGoodspriceMo;

  @NonNull
  public final TextView tvGoodstitleMo;

  private ItemMallCartConfirmGoodslistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddBuytimesMo, @NonNull ImageView ivGoodsimgMo,
      @NonNull ImageView ivMinusBuytimesMo, @NonNull TextView tvBuytimesMo,
      @NonNull TextView tvGivescoreMo, @NonNull TextView tvGoodspriceMo,
      @NonNull TextView tvGoodstitleMo) {
    this.rootView = rootView;
    this.ivAddBuytimesMo = ivAddBuytimesMo;
    this.ivGoodsimgMo = ivGoodsimgMo;
    this.ivMinusBuytimesMo = ivMinusBuytimesMo;
    this.tvBuytimesMo = tvBuytimesMo;
    this.tvGivescoreMo = tvGivescoreMo;
    this.tvGoodspriceMo = tvGoodspriceMo;
    this.tvGoodstitleMo = tvGoodstitleMo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallCartConfirmGoodslistBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent to resolve layout
    // parameters against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallCartConfirmGoodslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller asked for. Attaching is done manually
    // below, so the inflater's return value is always the layout root.
    View root = inflater.inflate(R.layout.item_mall_cart_confirm_goodslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallCartConfirmGoodslistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Example: with every id present except tv_givescore_mo, four lookups succeed, the fifth
    // breaks out with id equal to R.id.tv_givescore_mo, and the remaining two are skipped.
    missingId: {
      id = R.id.iv_add_buytimes_mo;
      ImageView ivAddBuytimesMo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBuytimesMo == null) {
        break missingId;
      }

      id = R.id.iv_goodsimg_mo;
      ImageView ivGoodsimgMo = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsimgMo == null) {
        break missingId;
      }

      id = R.id.iv_minus_buytimes_mo;
      ImageView ivMinusBuytimesMo = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusBuytimesMo == null) {
        break missingId;
      }

      id = R.id.tv_buytimes_mo;
      TextView tvBuytimesMo = ViewBindings.findChildViewById(rootView, id);
      if (tvBuytimesMo == null) {
        break missingId;
      }

      id = R.id.tv_givescore_mo;
      TextView tvGivescoreMo = ViewBindings.findChildViewById(rootView, id);
      if (tvGivescoreMo == null) {
        break missingId;
      }

      id = R.id.tv_goodsprice_mo;
      TextView tvGoodspriceMo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodspriceMo == null) {
        break missingId;
      }

      id = R.id.tv_goodstitle_mo;
      TextView tvGoodstitleMo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodstitleMo == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a LinearLayout throws
      // ClassCastException after all seven lookups succeed.
      return new ItemMallCartConfirmGoodslistBinding((LinearLayout) rootView, ivAddBuytimesMo,
          ivGoodsimgMo, ivMinusBuytimesMo, tvBuytimesMo, tvGivescoreMo, tvGoodspriceMo,
          tvGoodstitleMo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
