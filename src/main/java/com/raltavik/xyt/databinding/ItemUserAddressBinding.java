/*
 * Binds the item_user_address layout: a LinearLayout root with a CheckBox and four TextViews.
 * inflate builds the tree and hands it to bind, which looks the five children up in a fixed order,
 * throws a NullPointerException naming the first missing id, and otherwise returns a binding that
 * holds them with the root. Callers reach the views through the public final fields and the row
 * through getRoot().
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;

public final class ItemUserAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgreeAddressPopItem;

  @NonNull
  public final TextView tvUaddressFullPopItem;

  @NonNull
  public final TextView tvUaddressNamePopItem;

  @NonNull
  public final TextView tvUaddressPhonePopItem;

  @NonNull
  public final TextView tvUseraddressDefaultPopItem;

  private ItemUserAddressBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAgreeAddressPopItem, @NonNull TextView tvUaddressFullPopItem,
      @NonNull TextView tvUaddressNamePopItem, @NonNull TextView tvUaddressPhonePopItem,
      @NonNull TextView tvUseraddressDefaultPopItem) {
    this.rootView = rootView;
    this.cbAgreeAddressPopItem = cbAgreeAddressPopItem;
    this.tvUaddressFullPopItem = tvUaddressFullPopItem;
    this.tvUaddressNamePopItem = tvUaddressNamePopItem;
    this.tvUaddressPhonePopItem = tvUaddressPhonePopItem;
    this.tvUseraddressDefaultPopItem = tvUseraddressDefaultPopItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no container layout params and no attachment, so the caller must
    // add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params, and the addView below attaches the
    // root, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order of lookups decides the reported id: with tv_uaddress_phone_pop_item and
      // tv_useraddress_default_pop_item both absent, only the phone id is named.
      CheckBox cbAgreeAddressPopItem = ViewBindings.findChildViewById(rootView, R.id.cb_agree_address_pop_item);
      if (cbAgreeAddressPopItem == null) {
        id = R.id.cb_agree_address_pop_item;
        break missingId;
      }

      TextView tvUaddressFullPopItem = ViewBindings.findChildViewById(rootView, R.id.tv_uaddress_full_pop_item);
      if (tvUaddressFullPopItem == null) {
        id = R.id.tv_uaddress_full_pop_item;
        break missingId;
      }

      TextView tvUaddressNamePopItem = ViewBindings.findChildViewById(rootView, R.id.tv_uaddress_name_pop_item);
      if (tvUaddressNamePopItem == null) {
        id = R.id.tv_uaddress_name_pop_item;
        break missingId;
      }

      TextView tvUaddressPhonePopItem = ViewBindings.findChildViewById(rootView, R.id.tv_uaddress_phone_pop_item);
      if (tvUaddressPhonePopItem == null) {
        id = R.id.tv_uaddress_phone_pop_item;
        break missingId;
      }

      TextView tvUseraddressDefaultPopItem = ViewBindings.findChildViewById(rootView, R.id.tv_useraddress_default_pop_item);
      if (tvUseraddressDefaultPopItem == null) {
        id = R.id.tv_useraddress_default_pop_item;
        break missingId;
      }

      // Reached only after all five lookups returned views; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ItemUserAddressBinding((LinearLayout) rootView, cbAgreeAddressPopItem,
          tvUaddressFullPopItem, tvUaddressNamePopItem, tvUaddressPhonePopItem,
          tvUseraddressDefaultPopItem);
    }
    // getResourceName yields the package:type/entry form, for example a name ending
    // ":id/cb_agree_address_pop_item" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
