/*
 * Binds the item_user_mall_order layout to typed references for one ImageView, eleven TextViews
 * and the LinearLayout root. inflate creates the views from the layout and gives the root to bind,
 * which finds each child by id and passes all of them to the private constructor. The
 * llItemUserMallOrderAumo field is the root itself, not a child. Lookups happen in a fixed order
 * and stop at the first missing id, which is reported by resource name in a NullPointerException,
 * so every field of a returned binding is set.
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

public final class ItemUserMallOrderBinding implements ViewBinding {
  /**
   * Private root behind getRoot, identical to llItemUserMallOrderAumo.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsimgAumo;

  /**
   * Set in bind from the cast root rather than found by id.
   */
  @NonNull
  public final LinearLayout llItemUserMallOrderAumo;

  @NonNull
  public final TextView tvBuytimesAumo;

  @NonNull
  public final TextView tvPriceAumo;

  @NonNull
  public final TextView tvPriceTotalAumo;

  @NonNull
  public final TextView tvScoreAumo;

  @NonNull
  public final TextView tvTitleAumo;

  @NonNull
  public final TextView tvUserMallorderDatetimeAumo;

  @NonNull
  public final TextView tvUserMallorderDetailAumo;

  @NonNull
  public final TextView tvUserMallorderNumberAumo;

  @NonNull
  public final TextView tvUserMallorderToConfirmAddressAumo;

  @NonNull
  public final TextView tvUserMallorderToPayAumo;

  @NonNull
  public final TextView tvUserMallorderTypeAumo;

  /**
   * Only bind calls this, after each lookup has succeeded, and it stores the references without
   * checks.
   */
  private ItemUserMallOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoodsimgAumo, @NonNull LinearLayout llItemUserMallOrderAumo,
      @NonNull TextView tvBuytimesAumo, @NonNull TextView tvPriceAumo,
      @NonNull TextView tvPriceTotalAumo, @NonNull TextView tvScoreAumo,
      @NonNull TextView tvTitleAumo, @NonNull TextView tvUserMallorderDatetimeAumo,
      @NonNull TextView tvUserMallorderDetailAumo, @NonNull TextView tvUserMallorderNumberAumo,
      @NonNull TextView tvUserMallorderToConfirmAddressAumo,
      @NonNull TextView tvUserMallorderToPayAumo, @NonNull TextView tvUserMallorderTypeAumo) {
    this.rootView = rootView;
    this.ivGoodsimgAumo = ivGoodsimgAumo;
    this.llItemUserMallOrderAumo = llItemUserMallOrderAumo;
    this.tvBuytimesAumo = tvBuytimesAumo;
    this.tvPriceAumo = tvPriceAumo;
    this.tvPriceTotalAumo = tvPriceTotalAumo;
    this.tvScoreAumo = tvScoreAumo;
    this.tvTitleAumo = tvTitleAumo;
    this.tvUserMallorderDatetimeAumo = tvUserMallorderDatetimeAumo;
    this.tvUserMallorderDetailAumo = tvUserMallorderDetailAumo;
    this.tvUserMallorderNumberAumo = tvUserMallorderNumberAumo;
    this.tvUserMallorderToConfirmAddressAumo = tvUserMallorderToConfirmAddressAumo;
    this.tvUserMallorderToPayAumo = tvUserMallorderToPayAumo;
    this.tvUserMallorderTypeAumo = tvUserMallorderTypeAumo;
  }

  /**
   * Narrows the return type to LinearLayout so the root needs no cast at the call site.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so the view comes back detached and
   * without container layout params.
   */
  @NonNull
  public static ItemUserMallOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMallOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root; here parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_user_mall_order, parent, false);
    // With attachToParent true, parent must not be null; the view is added after inflation and
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs an already inflated view of this layout and creates nothing, so it can also bind any
   * view tree that carries the same ids.
   */
  @NonNull
  public static ItemUserMallOrderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each step writes id first, so a break leaves id naming the missing view; for example, if
    // tv_price_aumo is absent, id holds R.id.tv_price_aumo and the checks for tv_price_total_aumo
    // and later views never run.
    missingId: {
      id = R.id.iv_goodsimg_aumo;
      ImageView ivGoodsimgAumo = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsimgAumo == null) {
        break missingId;
      }

      // The cast comes right after the image lookup, so a non-LinearLayout root throws
      // ClassCastException before any text view is searched for.
      LinearLayout llItemUserMallOrderAumo = (LinearLayout) rootView;

      id = R.id.tv_buytimes_aumo;
      TextView tvBuytimesAumo = ViewBindings.findChildViewById(rootView, id);
      if (tvBuytimesAumo == null) {
        break missingId;
      }

      id = R.id.tv_price_aumo;
      TextView tvPriceAumo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAumo == null) {
        break missingId;
      }

      id = R.id.tv_price_total_aumo;
      TextView tvPriceTotalAumo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotalAumo == null) {
        break missingId;
      }

      id = R.id.tv_score_aumo;
      TextView tvScoreAumo = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreAumo == null) {
        break missingId;
      }

      id = R.id.tv_title_aumo;
      TextView tvTitleAumo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAumo == null) {
        break missingId;
      }

      id = R.id.tv_user_mallorder_datetime_aumo;
      TextView tvUserMallorderDatetimeAumo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMallorderDatetimeAumo == null) {
        break missingId;
      }

      id = R.id.tv_user_mallorder_detail_aumo;
      TextView tvUserMallorderDetailAumo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMallorderDetailAumo == null) {
        break missingId;
      }

      id = R.id.tv_user_mallorder_number_aumo;
      TextView tvUserMallorderNumberAumo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMallorderNumberAumo == null) {
        break missingId;
      }

      id = R.id.tv_user_mallorder_to_confirm_address_aumo;
      TextView tvUserMallorderToConfirmAddressAumo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMallorderToConfirmAddressAumo == null) {
        break missingId;
      }

      id = R.id.tv_user_mallorder_to_pay_aumo;
      TextView tvUserMallorderToPayAumo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMallorderToPayAumo == null) {
        break missingId;
      }

      id = R.id.tv_user_mallorder_type_aumo;
      TextView tvUserMallorderTypeAumo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMallorderTypeAumo == null) {
        break missingId;
      }

      // Reached only when all twelve id lookups have found their views.
      return new ItemUserMallOrderBinding((LinearLayout) rootView, ivGoodsimgAumo,
          llItemUserMallOrderAumo, tvBuytimesAumo, tvPriceAumo, tvPriceTotalAumo, tvScoreAumo,
          tvTitleAumo, tvUserMallorderDatetimeAumo, tvUserMallorderDetailAumo,
          tvUserMallorderNumberAumo, tvUserMallorderToConfirmAddressAumo, tvUserMallorderToPayAumo,
          tvUserMallorderTypeAumo);
    }
    // getResourceName turns the stored id into its name for the message; for the missing price
    // view, the name ends in id/tv_price_aumo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
