/*
 * Binds the item_user_jifen_order layout to typed references for eleven public view fields.
 * inflate builds the views from the layout and passes the root to bind, which finds each child by
 * id and hands the whole set to the private constructor. The root must be a LinearLayout and
 * doubles as the llItemUserJifenOrder field. Lookups run in a fixed order, and the first missing
 * id ends the method with a NullPointerException naming that resource, so a returned binding never
 * has an empty field.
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

public final class ItemUserJifenOrderBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it is the same object as llItemUserJifenOrder.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsimgUserJifenOrder;

  @NonNull
  public final LinearLayout llAddressMo;

  @NonNull
  public final LinearLayout llAddressOkJf;

  /**
   * Filled from the root view itself in bind, not by an id lookup.
   */
  @NonNull
  public final LinearLayout llItemUserJifenOrder;

  @NonNull
  public final TextView tvPriceUserJifenOrder;

  @NonNull
  public final TextView tvStatusUserJifenOrder;

  @NonNull
  public final TextView tvTitleUserJifenOrder;

  @NonNull
  public final TextView tvUserJifenOrderDetail;

  @NonNull
  public final TextView tvUseraddressFullJf;

  @NonNull
  public final TextView tvUseraddressNameJf;

  @NonNull
  public final TextView tvUseraddressPhoneJf;

  /**
   * Called only from bind once every lookup has succeeded, so none of these arguments is null.
   */
  private ItemUserJifenOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoodsimgUserJifenOrder, @NonNull LinearLayout llAddressMo,
      @NonNull LinearLayout llAddressOkJf, @NonNull LinearLayout llItemUserJifenOrder,
      @NonNull TextView tvPriceUserJifenOrder, @NonNull TextView tvStatusUserJifenOrder,
      @NonNull TextView tvTitleUserJifenOrder, @NonNull TextView tvUserJifenOrderDetail,
      @NonNull TextView tvUseraddressFullJf, @NonNull TextView tvUseraddressNameJf,
      @NonNull TextView tvUseraddressPhoneJf) {
    this.rootView = rootView;
    this.ivGoodsimgUserJifenOrder = ivGoodsimgUserJifenOrder;
    this.llAddressMo = llAddressMo;
    this.llAddressOkJf = llAddressOkJf;
    this.llItemUserJifenOrder = llItemUserJifenOrder;
    this.tvPriceUserJifenOrder = tvPriceUserJifenOrder;
    this.tvStatusUserJifenOrder = tvStatusUserJifenOrder;
    this.tvTitleUserJifenOrder = tvTitleUserJifenOrder;
    this.tvUserJifenOrderDetail = tvUserJifenOrderDetail;
    this.tvUseraddressFullJf = tvUseraddressFullJf;
    this.tvUseraddressNameJf = tvUseraddressNameJf;
    this.tvUseraddressPhoneJf = tvUseraddressPhoneJf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserJifenOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout attributes are not
    // applied as any container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserJifenOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns this layout's root rather than parent;
    // parent is still used to build layout params.
    View root = inflater.inflate(R.layout.item_user_jifen_order, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserJifenOrderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found; lookups after the first miss never run.
    missingId: {
      id = R.id.iv_goodsimg_user_jifen_order;
      ImageView ivGoodsimgUserJifenOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsimgUserJifenOrder == null) {
        break missingId;
      }

      id = R.id.ll_address_mo;
      LinearLayout llAddressMo = ViewBindings.findChildViewById(rootView, id);
      if (llAddressMo == null) {
        break missingId;
      }

      id = R.id.ll_address_ok_jf;
      LinearLayout llAddressOkJf = ViewBindings.findChildViewById(rootView, id);
      if (llAddressOkJf == null) {
        break missingId;
      }

      // The cast comes before the text view lookups, so a root of another type fails with
      // ClassCastException even when every child exists.
      LinearLayout llItemUserJifenOrder = (LinearLayout) rootView;

      id = R.id.tv_price_user_jifen_order;
      TextView tvPriceUserJifenOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUserJifenOrder == null) {
        break missingId;
      }

      id = R.id.tv_status_user_jifen_order;
      TextView tvStatusUserJifenOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusUserJifenOrder == null) {
        break missingId;
      }

      id = R.id.tv_title_user_jifen_order;
      TextView tvTitleUserJifenOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUserJifenOrder == null) {
        break missingId;
      }

      id = R.id.tv_user_jifen_order_detail;
      TextView tvUserJifenOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserJifenOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_full_jf;
      TextView tvUseraddressFullJf = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressFullJf == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_name_jf;
      TextView tvUseraddressNameJf = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressNameJf == null) {
        break missingId;
      }

      id = R.id.tv_useraddress_phone_jf;
      TextView tvUseraddressPhoneJf = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraddressPhoneJf == null) {
        break missingId;
      }

      // Reached only after all ten id lookups have found a view.
      return new ItemUserJifenOrderBinding((LinearLayout) rootView, ivGoodsimgUserJifenOrder,
          llAddressMo, llAddressOkJf, llItemUserJifenOrder, tvPriceUserJifenOrder,
          tvStatusUserJifenOrder, tvTitleUserJifenOrder, tvUserJifenOrderDetail,
          tvUseraddressFullJf, tvUseraddressNameJf, tvUseraddressPhoneJf);
    }
    // Turns the numeric id into its resource name for the message; a missing address phone view,
    // for example, gives a name ending in id/tv_useraddress_phone_jf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
