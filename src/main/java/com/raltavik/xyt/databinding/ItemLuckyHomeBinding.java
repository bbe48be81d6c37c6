/*
 * Holds typed references into the item_lucky_home layout: one image, four text views, and the
 * LinearLayout root, which is exposed both by getRoot and as llItemPublishFh. Callers either
 * inflate the layout through one of the two inflate overloads or pass an existing view to bind,
 * and both paths end in bind. bind looks the five children up in declaration order and reports the
 * first absent id by resource name in a NullPointerException.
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

public final class ItemLuckyHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWinnerHeadpicFh;

  @NonNull
  public final LinearLayout llItemPublishFh;

  @NonNull
  public final TextView tvGoodsPeriodLuckyFh;

  @NonNull
  public final TextView tvGoodstitleLuckyFh;

  @NonNull
  public final TextView tvWinnerBuytimesFh;

  @NonNull
  public final TextView tvWinnerNameFh;

  private ItemLuckyHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWinnerHeadpicFh, @NonNull LinearLayout llItemPublishFh,
      @NonNull TextView tvGoodsPeriodLuckyFh, @NonNull TextView tvGoodstitleLuckyFh,
      @NonNull TextView tvWinnerBuytimesFh, @NonNull TextView tvWinnerNameFh) {
    this.rootView = rootView;
    this.ivWinnerHeadpicFh = ivWinnerHeadpicFh;
    this.llItemPublishFh = llItemPublishFh;
    this.tvGoodsPeriodLuckyFh = tvGoodsPeriodLuckyFh;
    this.tvGoodstitleLuckyFh = tvGoodstitleLuckyFh;
    this.tvWinnerBuytimesFh = tvWinnerBuytimesFh;
    this.tvWinnerNameFh = tvWinnerNameFh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes produce layout
    // parameters suited to that parent, while the returned view stays the root itself.
    View root = inflater.inflate(R.layout.item_lucky_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.iv_winner_headpic_fh;
      // The result is assigned to an ImageView, so a view with this id but of an unrelated type
      // throws ClassCastException rather than being treated as missing.
      ImageView ivWinnerHeadpicFh = ViewBindings.findChildViewById(rootView, id);
      if (ivWinnerHeadpicFh == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root type surfaces as ClassCastException only if
      // iv_winner_headpic_fh was found first; if that image is missing, the NullPointerException
      // comes first.
      LinearLayout llItemPublishFh = (LinearLayout) rootView;

      id = R.id.tv_goods_period_lucky_fh;
      TextView tvGoodsPeriodLuckyFh = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPeriodLuckyFh == null) {
        break missingId;
      }

      id = R.id.tv_goodstitle_lucky_fh;
      TextView tvGoodstitleLuckyFh = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodstitleLuckyFh == null) {
        break missingId;
      }

      id = R.id.tv_winner_buytimes_fh;
      TextView tvWinnerBuytimesFh = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerBuytimesFh == null) {
        break missingId;
      }

      id = R.id.tv_winner_name_fh;
      TextView tvWinnerNameFh = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerNameFh == null) {
        break missingId;
      }

      return new ItemLuckyHomeBinding((LinearLayout) rootView, ivWinnerHeadpicFh, llItemPublishFh,
          tvGoodsPeriodLuckyFh, tvGoodstitleLuckyFh, tvWinnerBuytimesFh, tvWinnerNameFh);
    }
    // getResourceName resolves the id against the root's resources, and the resulting
    // package:id/entry string is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
