/*
 * Gives typed access to the views of one inflated R.layout.item_db_cart_goodslist row, so callers
 * can read and set them without repeated id lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind finds each required child by id, stops at the first one that is
 * absent, and otherwise passes all of them to the private constructor. An instance holds only
 * final references and keeps no other state, and getRoot returns the same LinearLayout that bind
 * received.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;

/**
 * A view binding class for the layout file {@code res/layout/item_db_cart_goodslist.xml}.
 */
public final class ItemDbCartGoodslistBinding implements ViewBinding {
    /**
     * Root of the bound tree; llGoodsdbIdbc refers to this same object because bind casts the root
     * for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set once by the constructor from a lookup in bind, like every public field here, so none is
     * null after a successful bind.
     */
    @NonNull
    public final EditText etBuytimesIdbc;

    @NonNull
    public final ImageView ivAddBuytimesIdbc;

    @NonNull
    public final ImageView ivGoodsimgIdbc;

    @NonNull
    public final ImageView ivMinusBuytimesIdbc;

    /**
     * Not a child lookup: bind fills this with the root view itself.
     */
    @NonNull
    public final LinearLayout llGoodsdbIdbc;

    @NonNull
    public final RelativeLayout rlPriceAreaDbIdbc;

    @NonNull
    public final TextView tvBaoweiBuytimesIdbc;

    @NonNull
    public final TextView tvGoodsDeleteIdbc;

    @NonNull
    public final TextView tvGoodstitleIdbc;

    @NonNull
    public final TextView tvPriceArea100DbIdbc;

    @NonNull
    public final TextView tvPriceArea10DbIdbc;

    @NonNull
    public final TextView tvRemainAmountsIdbc;

    @NonNull
    public final TextView tvTotalAmountsIdbc;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found.
     */
    private ItemDbCartGoodslistBinding(@NonNull LinearLayout rootView, @NonNull EditText etBuytimesIdbc,
            @NonNull ImageView ivAddBuytimesIdbc, @NonNull ImageView ivGoodsimgIdbc,
            @NonNull ImageView ivMinusBuytimesIdbc, @NonNull LinearLayout llGoodsdbIdbc,
            @NonNull RelativeLayout rlPriceAreaDbIdbc, @NonNull TextView tvBaoweiBuytimesIdbc,
            @NonNull TextView tvGoodsDeleteIdbc, @NonNull TextView tvGoodstitleIdbc,
            @NonNull TextView tvPriceArea100DbIdbc, @NonNull TextView tvPriceArea10DbIdbc,
            @NonNull TextView tvRemainAmountsIdbc, @NonNull TextView tvTotalAmountsIdbc) {
        this.rootView = rootView;
        this.etBuytimesIdbc = etBuytimesIdbc;
        this.ivAddBuytimesIdbc = ivAddBuytimesIdbc;
        this.ivGoodsimgIdbc = ivGoodsimgIdbc;
        this.ivMinusBuytimesIdbc = ivMinusBuytimesIdbc;
        this.llGoodsdbIdbc = llGoodsdbIdbc;
        this.rlPriceAreaDbIdbc = rlPriceAreaDbIdbc;
        this.tvBaoweiBuytimesIdbc = tvBaoweiBuytimesIdbc;
        this.tvGoodsDeleteIdbc = tvGoodsDeleteIdbc;
        this.tvGoodstitleIdbc = tvGoodstitleIdbc;
        this.tvPriceArea100DbIdbc = tvPriceArea100DbIdbc;
        this.tvPriceArea10DbIdbc = tvPriceArea10DbIdbc;
        this.tvRemainAmountsIdbc = tvRemainAmountsIdbc;
        this.tvTotalAmountsIdbc = tvTotalAmountsIdbc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDbCartGoodslistBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to build layout params for the root, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDbCartGoodslistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root rather than the parent; the
        // parent only supplies layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.item_db_cart_goodslist, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null because
            // addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDbCartGoodslistBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still set to the view that was
        // missing, so the code after the block can name it; if every lookup succeeds, the method
        // returns from inside the block instead.
        missingId: {
            id = R.id.et_buytimes_idbc;
            // findChildViewById searches the root's descendants but not the root itself, which is
            // why the root is reached by a cast further down.
            EditText etBuytimesIdbc = ViewBindings.findChildViewById(rootView, id);
            if (etBuytimesIdbc == null) {
                break missingId;
            }

            id = R.id.iv_add_buytimes_idbc;
            ImageView ivAddBuytimesIdbc = ViewBindings.findChildViewById(rootView, id);
            if (ivAddBuytimesIdbc == null) {
                break missingId;
            }

            id = R.id.iv_goodsimg_idbc;
            ImageView ivGoodsimgIdbc = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsimgIdbc == null) {
                break missingId;
            }

            id = R.id.iv_minus_buytimes_idbc;
            ImageView ivMinusBuytimesIdbc = ViewBindings.findChildViewById(rootView, id);
            if (ivMinusBuytimesIdbc == null) {
                break missingId;
            }

            // No lookup is needed since this view is the root; the cast throws ClassCastException
            // if the layout's root is not a LinearLayout.
            LinearLayout llGoodsdbIdbc = (LinearLayout) rootView;

            id = R.id.rl_priceArea_db_idbc;
            RelativeLayout rlPriceAreaDbIdbc = ViewBindings.findChildViewById(rootView, id);
            if (rlPriceAreaDbIdbc == null) {
                break missingId;
            }

            id = R.id.tv_baowei_buytimes_idbc;
            TextView tvBaoweiBuytimesIdbc = ViewBindings.findChildViewById(rootView, id);
            if (tvBaoweiBuytimesIdbc == null) {
                break missingId;
            }

            id = R.id.tv_goods_delete_idbc;
            TextView tvGoodsDeleteIdbc = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsDeleteIdbc == null) {
                break missingId;
            }

            id = R.id.tv_goodstitle_idbc;
            TextView tvGoodstitleIdbc = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodstitleIdbc == null) {
                break missingId;
            }

            id = R.id.tv_priceArea_100_db_idbc;
            TextView tvPriceArea100DbIdbc = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceArea100DbIdbc == null) {
                break missingId;
            }

            id = R.id.tv_priceArea_10_db_idbc;
            TextView tvPriceArea10DbIdbc = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceArea10DbIdbc == null) {
                break missingId;
            }

            id = R.id.tv_remainAmounts_idbc;
            TextView tvRemainAmountsIdbc = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainAmountsIdbc == null) {
                break missingId;
            }

            id = R.id.tv_totalAmounts_idbc;
            TextView tvTotalAmountsIdbc = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmountsIdbc == null) {
                break missingId;
            }

            // Lookups run in field order, so if several views are missing only the first in that
            // order is reported.
            return new ItemDbCartGoodslistBinding((LinearLayout) rootView, etBuytimesIdbc,
                    ivAddBuytimesIdbc, ivGoodsimgIdbc, ivMinusBuytimesIdbc, llGoodsdbIdbc,
                    rlPriceAreaDbIdbc, tvBaoweiBuytimesIdbc, tvGoodsDeleteIdbc, tvGoodstitleIdbc,
                    tvPriceArea100DbIdbc, tvPriceArea10DbIdbc, tvRemainAmountsIdbc,
                    tvTotalAmountsIdbc);
        }
        // Reached only by break; for example, if tv_goods_delete_idbc is absent, id holds
        // R.id.tv_goods_delete_idbc and the exception message carries the full resource name
        // returned by getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
