/*
 * Holds typed references to every required view of the R.layout.item_db_goods layout, including a
 * CustomProgressBar from the app's own view package alongside standard image and text views. Both
 * inflate overloads build the tree and delegate to bind. bind resolves fourteen child views by id
 * in a fixed order and takes the root itself as llItem. It then either constructs the binding or
 * throws an exception naming the first absent id. Beyond getRoot and its final fields, an instance
 * has no behavior.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;
import com.raltavik.xyt.db.MyViews.CustomProgressBar;

/**
 * A view binding class for the layout file {@code res/layout/item_db_goods.xml}.
 */
public final class ItemDbGoodsBinding implements ViewBinding {
    /**
     * Same object as llItem; both come from rootView in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGoodBuyDbHf;

    @NonNull
    public final ImageView ivGoodsimgDbHf;

    @NonNull
    public final ImageView ivLotteryTypeDbHf;

    @NonNull
    public final ImageView ivPriceAreaDbHf;

    /**
     * Refers to the root view, not a child, so anything set on it also applies to the view
     * returned by getRoot.
     */
    @NonNull
    public final LinearLayout llItem;

    /**
     * The generic lookup result is cast on assignment, so the view with id pb_goodsSell_db_hf must
     * be a CustomProgressBar or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final CustomProgressBar pbGoodsSellDbHf;

    @NonNull
    public final RelativeLayout rvPriceAreaDbHf;

    @NonNull
    public final TextView tvGoodstitleDbHf;

    @NonNull
    public final TextView tvLotteryType1DbHf;

    @NonNull
    public final TextView tvLotteryType2DbHf;

    @NonNull
    public final TextView tvLotteryType3DbHf;

    @NonNull
    public final TextView tvPriceArea100DbHf;

    @NonNull
    public final TextView tvPriceArea10DbHf;

    @NonNull
    public final TextView tvPriceRemainDbHf;

    @NonNull
    public final TextView tvPriceTotalDbHf;

    /**
     * Private; bind is the only caller and passes it only views that were found.
     */
    private ItemDbGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoodBuyDbHf,
            @NonNull ImageView ivGoodsimgDbHf, @NonNull ImageView ivLotteryTypeDbHf,
            @NonNull ImageView ivPriceAreaDbHf, @NonNull LinearLayout llItem,
            @NonNull CustomProgressBar pbGoodsSellDbHf, @NonNull RelativeLayout rvPriceAreaDbHf,
            @NonNull TextView tvGoodstitleDbHf, @NonNull TextView tvLotteryType1DbHf,
            @NonNull TextView tvLotteryType2DbHf, @NonNull TextView tvLotteryType3DbHf,
            @NonNull TextView tvPriceArea100DbHf, @NonNull TextView tvPriceArea10DbHf,
            @NonNull TextView tvPriceRemainDbHf, @NonNull TextView tvPriceTotalDbHf) {
        this.rootView = rootView;
        this.ivGoodBuyDbHf = ivGoodBuyDbHf;
        this.ivGoodsimgDbHf = ivGoodsimgDbHf;
        this.ivLotteryTypeDbHf = ivLotteryTypeDbHf;
        this.ivPriceAreaDbHf = ivPriceAreaDbHf;
        this.llItem = llItem;
        this.pbGoodsSellDbHf = pbGoodsSellDbHf;
        this.rvPriceAreaDbHf = rvPriceAreaDbHf;
        this.tvGoodstitleDbHf = tvGoodstitleDbHf;
        this.tvLotteryType1DbHf = tvLotteryType1DbHf;
        this.tvLotteryType2DbHf = tvLotteryType2DbHf;
        this.tvLotteryType3DbHf = tvLotteryType3DbHf;
        this.tvPriceArea100DbHf = tvPriceArea100DbHf;
        this.tvPriceArea10DbHf = tvPriceArea10DbHf;
        this.tvPriceRemainDbHf = tvPriceRemainDbHf;
        this.tvPriceTotalDbHf = tvPriceTotalDbHf;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDbGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDbGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated row instead of the parent;
        // attaching by hand afterwards keeps bind working on the row itself.
        View root = inflater.inflate(R.layout.item_db_goods, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since it is used here
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDbGoodsBinding bind(@NonNull View rootView) {
        int id;
        // Every null lookup breaks out of this block with id still holding the id just tried, so
        // the failure path reports the exact missing view; reaching the return means all fourteen
        // lookups succeeded.
        missingId: {
            id = R.id.iv_good_buy_db_hf;
            // findChildViewById only searches below rootView, so the root itself can never satisfy
            // one of these lookups.
            ImageView ivGoodBuyDbHf = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodBuyDbHf == null) {
                break missingId;
            }

            id = R.id.iv_goodsimg_db_hf;
            ImageView ivGoodsimgDbHf = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsimgDbHf == null) {
                break missingId;
            }

            id = R.id.iv_lotteryType_db_hf;
            ImageView ivLotteryTypeDbHf = ViewBindings.findChildViewById(rootView, id);
            if (ivLotteryTypeDbHf == null) {
                break missingId;
            }

            id = R.id.iv_priceArea_db_hf;
            ImageView ivPriceAreaDbHf = ViewBindings.findChildViewById(rootView, id);
            if (ivPriceAreaDbHf == null) {
                break missingId;
            }

            // Taken by cast rather than lookup because the binding treats the root as this view; a
            // root that is not a LinearLayout makes bind throw ClassCastException here.
            LinearLayout llItem = (LinearLayout) rootView;

            id = R.id.pb_goodsSell_db_hf;
            CustomProgressBar pbGoodsSellDbHf = ViewBindings.findChildViewById(rootView, id);
            if (pbGoodsSellDbHf == null) {
                break missingId;
            }

            id = R.id.rv_priceArea_db_hf;
            RelativeLayout rvPriceAreaDbHf = ViewBindings.findChildViewById(rootView, id);
            if (rvPriceAreaDbHf == null) {
                break missingId;
            }

            id = R.id.tv_goodstitle_db_hf;
            TextView tvGoodstitleDbHf = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodstitleDbHf == null) {
                break missingId;
            }

            id = R.id.tv_lotteryType_1_db_hf;
            TextView tvLotteryType1DbHf = ViewBindings.findChildViewById(rootView, id);
            if (tvLotteryType1DbHf == null) {
                break missingId;
            }

            id = R.id.tv_lotteryType_2_db_hf;
            TextView tvLotteryType2DbHf = ViewBindings.findChildViewById(rootView, id);
            if (tvLotteryType2DbHf == null) {
                break missingId;
            }

            id = R.id.tv_lotteryType_3_db_hf;
            TextView tvLotteryType3DbHf = ViewBindings.findChildViewById(rootView, id);
            if (tvLotteryType3DbHf == null) {
                break missingId;
            }

            id = R.id.tv_priceArea_100_db_hf;
            TextView tvPriceArea100DbHf = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceArea100DbHf == null) {
                break missingId;
            }

            id = R.id.tv_priceArea_10_db_hf;
            TextView tvPriceArea10DbHf = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceArea10DbHf == null) {
                break missingId;
            }

            id = R.id.tv_priceRemain_db_hf;
            TextView tvPriceRemainDbHf = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceRemainDbHf == null) {
                break missingId;
            }

            id = R.id.tv_priceTotal_db_hf;
            TextView tvPriceTotalDbHf = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTotalDbHf == null) {
                break missingId;
            }

            return new ItemDbGoodsBinding((LinearLayout) rootView, ivGoodBuyDbHf, ivGoodsimgDbHf,
                    ivLotteryTypeDbHf, ivPriceAreaDbHf, llItem, pbGoodsSellDbHf, rvPriceAreaDbHf,
                    tvGoodstitleDbHf, tvLotteryType1DbHf, tvLotteryType2DbHf, tvLotteryType3DbHf,
                    tvPriceArea100DbHf, tvPriceArea10DbHf, tvPriceRemainDbHf, tvPriceTotalDbHf);
        }
        // Example: if tv_lotteryType_2_db_hf is missing, every lookup before it has succeeded, id
        // is R.id.tv_lotteryType_2_db_hf, the later lookups never run, and the message holds that
        // id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
