/*
 * Binds the item_publish_home layout: a LinearLayout root with an ImageView, two LinearLayout
 * containers and six TextViews, three of them numbered countdown fields. inflate builds the tree
 * and calls bind, which looks the children up in field order, stops at the first absent id and
 * throws a NullPointerException naming it, and otherwise returns a binding. One field,
 * llItemPublishFh, is not looked up but is the root itself, so it and getRoot() return the same
 * object.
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

public final class ItemPublishHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsimgPublishFh;

  @NonNull
  public final LinearLayout llCountdownPublishFh;

  /**
   * Same object as rootView; bind assigns the cast root here rather than searching for a child.
   */
  @NonNull
  public final LinearLayout llItemPublishFh;

  @NonNull
  public final LinearLayout llWinnerPublishFh;

  @NonNull
  public final TextView tvCountdown1PublishFh;

  @NonNull
  public final TextView tvCountdown2PublishFh;

  @NonNull
  public final TextView tvCountdown3PublishFh;

  @NonNull
  public final TextView tvPeriodPublishFh;

  @NonNull
  public final TextView tvStatusPublishFh;

  @NonNull
  public final TextView tvWinnerNamePublishFh;

  private ItemPublishHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoodsimgPublishFh, @NonNull LinearLayout llCountdownPublishFh,
      @NonNull LinearLayout llItemPublishFh, @NonNull LinearLayout llWinnerPublishFh,
      @NonNull TextView tvCountdown1PublishFh, @NonNull TextView tvCountdown2PublishFh,
      @NonNull TextView tvCountdown3PublishFh, @NonNull TextView tvPeriodPublishFh,
      @NonNull TextView tvStatusPublishFh, @NonNull TextView tvWinnerNamePublishFh) {
    this.rootView = rootView;
    this.ivGoodsimgPublishFh = ivGoodsimgPublishFh;
    this.llCountdownPublishFh = llCountdownPublishFh;
    this.llItemPublishFh = llItemPublishFh;
    this.llWinnerPublishFh = llWinnerPublishFh;
    this.tvCountdown1PublishFh = tvCountdown1PublishFh;
    this.tvCountdown2PublishFh = tvCountdown2PublishFh;
    this.tvCountdown3PublishFh = tvCountdown3PublishFh;
    this.tvPeriodPublishFh = tvPeriodPublishFh;
    this.tvStatusPublishFh = tvStatusPublishFh;
    this.tvWinnerNamePublishFh = tvWinnerNamePublishFh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot and llItemPublishFh point to one view, so changes made through either, such as
    // visibility or click listeners, affect the whole row.
    return rootView;
  }

  @NonNull
  public static ItemPublishHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here keeps parent only for layout params; the explicit addView below does the
    // attaching and requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_publish_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Children are checked in this order; for example, if ll_countdown_publish_fh and
      // tv_status_publish_fh are both missing, the message names ll_countdown_publish_fh and the
      // remaining lookups never run.
      ImageView ivGoodsimgPublishFh = ViewBindings.findChildViewById(rootView, R.id.iv_goodsimg_publish_fh);
      if (ivGoodsimgPublishFh == null) {
        id = R.id.iv_goodsimg_publish_fh;
        break missingId;
      }

      LinearLayout llCountdownPublishFh = ViewBindings.findChildViewById(rootView, R.id.ll_countdown_publish_fh);
      if (llCountdownPublishFh == null) {
        id = R.id.ll_countdown_publish_fh;
        break missingId;
      }

      // No null check is needed because the root already exists, and the library lookup searches
      // only the root's descendants, so it could not find the root's own id. A root that is not a
      // LinearLayout fails here with ClassCastException once the first two lookups succeed.
      LinearLayout llItemPublishFh = (LinearLayout) rootView;

      LinearLayout llWinnerPublishFh = ViewBindings.findChildViewById(rootView, R.id.ll_winner_publish_fh);
      if (llWinnerPublishFh == null) {
        id = R.id.ll_winner_publish_fh;
        break missingId;
      }

      TextView tvCountdown1PublishFh = ViewBindings.findChildViewById(rootView, R.id.tv_countdown1_publish_fh);
      if (tvCountdown1PublishFh == null) {
        id = R.id.tv_countdown1_publish_fh;
        break missingId;
      }

      TextView tvCountdown2PublishFh = ViewBindings.findChildViewById(rootView, R.id.tv_countdown2_publish_fh);
      if (tvCountdown2PublishFh == null) {
        id = R.id.tv_countdown2_publish_fh;
        break missingId;
      }

      TextView tvCountdown3PublishFh = ViewBindings.findChildViewById(rootView, R.id.tv_countdown3_publish_fh);
      if (tvCountdown3PublishFh == null) {
        id = R.id.tv_countdown3_publish_fh;
        break missingId;
      }

      TextView tvPeriodPublishFh = ViewBindings.findChildViewById(rootView, R.id.tv_period_publish_fh);
      if (tvPeriodPublishFh == null) {
        id = R.id.tv_period_publish_fh;
        break missingId;
      }

      TextView tvStatusPublishFh = ViewBindings.findChildViewById(rootView, R.id.tv_status_publish_fh);
      if (tvStatusPublishFh == null) {
        id = R.id.tv_status_publish_fh;
        break missingId;
      }

      TextView tvWinnerNamePublishFh = ViewBindings.findChildViewById(rootView, R.id.tv_winner_name_publish_fh);
      if (tvWinnerNamePublishFh == null) {
        id = R.id.tv_winner_name_publish_fh;
        break missingId;
      }

      // Reached only when all nine looked-up children are non-null; rootView is cast again for the
      // rootView field.
      return new ItemPublishHomeBinding((LinearLayout) rootView, ivGoodsimgPublishFh,
          llCountdownPublishFh, llItemPublishFh, llWinnerPublishFh, tvCountdown1PublishFh,
          tvCountdown2PublishFh, tvCountdown3PublishFh, tvPeriodPublishFh, tvStatusPublishFh,
          tvWinnerNamePublishFh);
    }
    // getResourceName returns the package:type/entry form, for example a name ending
    // ":id/tv_winner_name_publish_fh" when that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
