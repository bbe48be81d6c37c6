/*
 * Exposes the views of R.layout.item_db_goods_mini as final fields, with the same view types as
 * the goods item binding but under ids ending in _gf. inflate creates the tree and passes the root
 * to bind. bind looks up fourteen children in field order and aliases the root as llItemGf. It
 * then either builds the binding through the private constructor or throws a NullPointerException
 * naming the first missing id. Nothing is cached or shared between instances.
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
 * A view binding class for the layout file {@code res/layout/item_db_goods_mini.xml}.
 */
public final class ItemDbGoodsMiniBinding implements ViewBinding {
    /**
     * Root returned by getRoot; llItemGf is the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGoodBuyDbGf;

    @NonNull
    public final ImageView ivGoodsimgDbGf;

    @NonNull
    public final ImageView ivLotteryTypeDbGf;

    @NonNull
    public final ImageView ivPriceAreaDbGf;

    /**
     * Filled with the root view itself, so it is not searched for by id like the other fields.
     */
    @NonNull
    public final LinearLayout llItemGf;

    /**
     * Assigned from a generic lookup, so a view at pb_goodsSell_db_gf of any other class fails
     * with ClassCastException during bind.
     */
    @NonNull
    public final CustomProgressBar pbGoodsSellDbGf;

    @NonNull
    public final RelativeLayout rvPriceAreaDbGf;

    @NonNull
    public final TextView tvGoodstitleDbGf;

    @NonNull
    public final TextView tvLotteryType1DbGf;

    @NonNull
    public final TextView tvLotteryType2DbGf;

    @NonNull
    public final TextView tvLotteryType3DbGf;

    @NonNull
    public final TextView tvPriceArea100DbGf;

    @NonNull
    public final TextView tvPriceArea10DbGf;

    @NonNull
    public final TextView tvPriceRemainDbGf;

    @NonNull
    public final TextView tvPriceTotalDbGf;

    /**
     * Only bind constructs instances, and only after all fourteen lookups returned a view.
     */
    private ItemDbGoodsMiniBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivGoodBuyDbGf, @NonNull ImageView ivGoodsimgDbGf,
            @NonNull ImageView ivLotteryTypeDbGf, @NonNull ImageView ivPriceAreaDbGf,
            @NonNull LinearLayout llItemGf, @NonNull CustomProgressBar pbGoodsSellDbGf,
            @NonNull RelativeLayout rvPriceAreaDbGf, @NonNull TextView tvGoodstitleDbGf,
            @NonNull TextView tvLotteryType1DbGf, @NonNull TextView tvLotteryType2DbGf,
            @NonNull TextView tvLotteryType3DbGf, @NonNull TextView tvPriceArea100DbGf,
            @NonNull TextView tvPriceArea10DbGf, @NonNull TextView tvPriceRemainDbGf,
            @NonNull TextView tvPriceTotalDbGf) {
        this.rootView = rootView;
        this.ivGoodBuyDbGf = ivGoodBuyDbGf;
        this.ivGoodsimgDbGf = ivGoodsimgDbGf;
        this.ivLotteryTypeDbGf = ivLotteryTypeDbGf;
        this.ivPriceAreaDbGf = ivPriceAreaDbGf;
        this.llItemGf = llItemGf;
        this.pbGoodsSellDbGf = pbGoodsSellDbGf;
        this.rvPriceAreaDbGf = rvPriceAreaDbGf;
        this.tvGoodstitleDbGf = tvGoodstitleDbGf;
        this.tvLotteryType1DbGf = tvLotteryType1DbGf;
        this.tvLotteryType2DbGf = tvLotteryType2DbGf;
        this.tvLotteryType3DbGf = tvLotteryType3DbGf;
        this.tvPriceArea100DbGf = tvPriceArea100DbGf;
        this.tvPriceArea10DbGf = tvPriceArea10DbGf;
        this.tvPriceRemainDbGf = tvPriceRemainDbGf;
        this.tvPriceTotalDbGf = tvPriceTotalDbGf;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDbGoodsMiniBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the root is not attached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDbGoodsMiniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root itself; with true, the inflater would return the
        // parent, and bind would then be given the wrong view.
        View root = inflater.inflate(R.layout.item_db_goods_mini, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; a true flag with a null parent fails here before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDbGoodsMiniBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup jumps past the return to the code after this block, carrying the
        // id that failed; later lookups are skipped.
        missingId: {
            id = R.id.iv_good_buy_db_gf;
            // Matches only descendants of rootView, never rootView itself.
            ImageView ivGoodBuyDbGf = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodBuyDbGf == null) {
                break missingId;
            }

            id = R.id.iv_goodsimg_db_gf;
            ImageView ivGoodsimgDbGf = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsimgDbGf == null) {
                break missingId;
            }

            id = R.id.iv_lotteryType_db_gf;
            ImageView ivLotteryTypeDbGf = ViewBindings.findChildViewById(rootView, id);
            if (ivLotteryTypeDbGf == null) {
                break missingId;
            }

            id = R.id.iv_priceArea_db_gf;
            ImageView ivPriceAreaDbGf = ViewBindings.findChildViewById(rootView, id);
            if (ivPriceAreaDbGf == null) {
                break missingId;
            }

            // Cast directly because the root is this view; the cast fails if the layout's root is
            // another type.
            LinearLayout llItemGf = (LinearLayout) rootView;

            id = R.id.pb_goodsSell_db_gf;
            CustomProgressBar pbGoodsSellDbGf = ViewBindings.findChildViewById(rootView, id);
            if (pbGoodsSellDbGf == null) {
                break missingId;
            }

            id = R.id.rv_priceArea_db_gf;
            RelativeLayout rvPriceAreaDbGf = ViewBindings.findChildViewById(rootView, id);
            if (rvPriceAreaDbGf == null) {
                break missingId;
            }

            id = R.id.tv_goodstitle_db_gf;
            TextView tvGoodstitleDbGf = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodstitleDbGf == null) {
                break missingId;
            }

            id = R.id.tv_lotteryType_1_db_gf;
            TextView tvLotteryType1DbGf = ViewBindings.findChildViewById(rootView, id);
            if (tvLotteryType1DbGf == null) {
                break missingId;
            }

            id = R.id.tv_lotteryType_2_db_gf;
            TextView tvLotteryType2DbGf = ViewBindings.findChildViewById(rootView, id);
            if (tvLotteryType2DbGf == null) {
                break missingId;
            }

            id = R.id.tv_lotteryType_3_db_gf;
            TextView tvLotteryType3DbGf = ViewBindings.findChildViewById(rootView, id);
            if (tvLotteryType3DbGf == null) {
                break missingId;
            }

            id = R.id.tv_priceArea_100_db_gf;
            TextView tvPriceArea100DbGf = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceArea100DbGf == null) {
                break missingId;
            }

            id = R.id.tv_priceArea_10_db_gf;
            TextView tvPriceArea10DbGf = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceArea10DbGf == null) {
                break missingId;
            }

            id = R.id.tv_priceRemain_db_gf;
            TextView tvPriceRemainDbGf = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceRemainDbGf == null) {
                break missingId;
            }

            id = R.id.tv_priceTotal_db_gf;
            TextView tvPriceTotalDbGf = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTotalDbGf == null) {
                break missingId;
            }

            // The first argument and llItemGf are the same view, cast twice.
            return new ItemDbGoodsMiniBinding((LinearLayout) rootView, ivGoodBuyDbGf, ivGoodsimgDbGf,
                    ivLotteryTypeDbGf, ivPriceAreaDbGf, llItemGf, pbGoodsSellDbGf, rvPriceAreaDbGf,
                    tvGoodstitleDbGf, tvLotteryType1DbGf, tvLotteryType2DbGf, tvLotteryType3DbGf,
                    tvPriceArea100DbGf, tvPriceArea10DbGf, tvPriceRemainDbGf, tvPriceTotalDbGf);
        }
        // For instance, a missing tv_priceRemain_db_gf leaves id at R.id.tv_priceRemain_db_gf,
        // since the lookup for tv_priceTotal_db_gf after it never ran, and its resource name
        // becomes part of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
