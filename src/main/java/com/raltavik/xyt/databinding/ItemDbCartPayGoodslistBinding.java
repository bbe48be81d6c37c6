/*
 * Binds the views of the R.layout.item_db_cart_pay_goodslist row: inflate builds the tree and
 * hands its root to bind, which looks up one image child and two text children by id and throws if
 * any is absent. llGoodsdbIdbcp is the root itself, cast rather than looked up, so it and getRoot
 * return the same LinearLayout.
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

/**
 * A view binding class for the layout file {@code res/layout/item_db_cart_pay_goodslist.xml}.
 */
public final class ItemDbCartPayGoodslistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGoodsimgIdbcp;

    @NonNull
    public final LinearLayout llGoodsdbIdbcp;

    @NonNull
    public final TextView tvBuyAmountsIdbcp;

    @NonNull
    public final TextView tvGoodstitleIdbcp;

    /**
     * Private; instances come only from bind, after every lookup has succeeded.
     */
    private ItemDbCartPayGoodslistBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivGoodsimgIdbcp, @NonNull LinearLayout llGoodsdbIdbcp,
            @NonNull TextView tvBuyAmountsIdbcp, @NonNull TextView tvGoodstitleIdbcp) {
        this.rootView = rootView;
        this.ivGoodsimgIdbcp = ivGoodsimgIdbcp;
        this.llGoodsdbIdbcp = llGoodsdbIdbcp;
        this.tvBuyAmountsIdbcp = tvBuyAmountsIdbcp;
        this.tvGoodstitleIdbcp = tvGoodstitleIdbcp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDbCartPayGoodslistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDbCartPayGoodslistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the inflated root is returned and the parent only
        // supplies layout params. When attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.item_db_cart_pay_goodslist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDbCartPayGoodslistBinding bind(@NonNull View rootView) {
        int id;
        // On the first null lookup the break leaves id naming that view; the three lookups run in
        // field order, so only the first missing one is reported.
        missingId: {
            id = R.id.iv_goodsimg_idbcp;
            ImageView ivGoodsimgIdbcp = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsimgIdbcp == null) {
                break missingId;
            }

            // findChildViewById skips the root, so a cast is the only way to reach it; the cast
            // throws ClassCastException if the layout root is not a LinearLayout.
            LinearLayout llGoodsdbIdbcp = (LinearLayout) rootView;

            id = R.id.tv_buyAmounts_idbcp;
            TextView tvBuyAmountsIdbcp = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyAmountsIdbcp == null) {
                break missingId;
            }

            id = R.id.tv_goodstitle_idbcp;
            TextView tvGoodstitleIdbcp = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodstitleIdbcp == null) {
                break missingId;
            }

            return new ItemDbCartPayGoodslistBinding((LinearLayout) rootView, ivGoodsimgIdbcp,
                    llGoodsdbIdbcp, tvBuyAmountsIdbcp, tvGoodstitleIdbcp);
        }
        // For example, a missing tv_buyAmounts_idbcp view leaves id at R.id.tv_buyAmounts_idbcp,
        // and its full resource name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
