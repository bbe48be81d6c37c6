/*
 * Binds the item_pay_type layout, a LinearLayout root holding a CheckBox, an ImageView, two
 * TextViews and a plain View. inflate creates the tree and passes it to bind, which looks up the
 * five children in a fixed order and builds the binding only when all are found; otherwise it
 * throws a NullPointerException naming the first id that was missing. Callers then use the public
 * fields directly, and getRoot() to add or return the row view.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;

public final class ItemPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgreePaychannelMp;

  @NonNull
  public final ImageView ivIconPayChannelMp;

  @NonNull
  public final TextView tvBeizhuPayChannelMp;

  @NonNull
  public final TextView tvNamePayChannelMp;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLinePayTypeMp;

  private ItemPayTypeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgreePaychannelMp,
      @NonNull ImageView ivIconPayChannelMp, @NonNull TextView tvBeizhuPayChannelMp,
      @NonNull TextView tvNamePayChannelMp, @NonNull View vLinePayTypeMp) {
    this.rootView = rootView;
    this.cbAgreePaychannelMp = cbAgreePaychannelMp;
    this.ivIconPayChannelMp = ivIconPayChannelMp;
    this.tvBeizhuPayChannelMp = tvBeizhuPayChannelMp;
    this.tvNamePayChannelMp = tvNamePayChannelMp;
    this.vLinePayTypeMp = vLinePayTypeMp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but attach false, the inflater uses parent to build fitting layout params, and
    // addView does the attaching; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order decides the message: if both cb_agree_paychannel_mp and v_line_paytype_mp are
      // absent, only cb_agree_paychannel_mp is reported.
      CheckBox cbAgreePaychannelMp = ViewBindings.findChildViewById(rootView, R.id.cb_agree_paychannel_mp);
      if (cbAgreePaychannelMp == null) {
        id = R.id.cb_agree_paychannel_mp;
        break missingId;
      }

      ImageView ivIconPayChannelMp = ViewBindings.findChildViewById(rootView, R.id.iv_icon_paychannel_mp);
      if (ivIconPayChannelMp == null) {
        id = R.id.iv_icon_paychannel_mp;
        break missingId;
      }

      TextView tvBeizhuPayChannelMp = ViewBindings.findChildViewById(rootView, R.id.tv_beizhu_paychannel_mp);
      if (tvBeizhuPayChannelMp == null) {
        id = R.id.tv_beizhu_paychannel_mp;
        break missingId;
      }

      TextView tvNamePayChannelMp = ViewBindings.findChildViewById(rootView, R.id.tv_name_paychannel_mp);
      if (tvNamePayChannelMp == null) {
        id = R.id.tv_name_paychannel_mp;
        break missingId;
      }

      View vLinePayTypeMp = ViewBindings.findChildViewById(rootView, R.id.v_line_paytype_mp);
      if (vLinePayTypeMp == null) {
        id = R.id.v_line_paytype_mp;
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemPayTypeBinding((LinearLayout) rootView, cbAgreePaychannelMp, ivIconPayChannelMp,
          tvBeizhuPayChannelMp, tvNamePayChannelMp, vLinePayTypeMp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
