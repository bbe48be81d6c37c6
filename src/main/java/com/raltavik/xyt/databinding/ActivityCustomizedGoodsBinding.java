/*
 * Binds the activity_customized_goods layout, whose root is a LinearLayout, exposing a back
 * ImageView, a RecyclerView and a SmartRefreshLayout as final fields. inflate creates the view
 * tree and routes it through bind, optionally adding it to a parent first. bind looks up the
 * image, then the list, then the refresh layout. It stops at the first absent id and reports that
 * id by resource name in a NullPointerException.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.raltavik.xyt.R;

public final class ActivityCustomizedGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBackAcg;

    @NonNull
    public final RecyclerView rvDingzhiGoodsmall;

    @NonNull
    public final SmartRefreshLayout srGoodsmallDingzhi;

    private ActivityCustomizedGoodsBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView ivBackAcg, @NonNull RecyclerView rvDingzhiGoodsmall,
                                           @NonNull SmartRefreshLayout srGoodsmallDingzhi) {
        this.rootView = rootView;
        this.ivBackAcg = ivBackAcg;
        this.rvDingzhiGoodsmall = rvDingzhiGoodsmall;
        this.srGoodsmallDingzhi = srGoodsmallDingzhi;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomizedGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomizedGoodsBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the parent's layout parameters but defers
        // adding the view; when attachToParent is true, the parent must not be null for the
        // addView below.
        View root = inflater.inflate(R.layout.activity_customized_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomizedGoodsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labeled block acts as a single exit for all failed lookups, with id naming whichever
        // view was searched for last.
        missingId:
        {
            id = R.id.iv_back_acg;
            ImageView ivBackAcg = ViewBindings.findChildViewById(rootView, id);
            if (ivBackAcg == null) {
                break missingId;
            }

            id = R.id.rv_dingzhi_goodsmall;
            RecyclerView rvDingzhiGoodsmall = ViewBindings.findChildViewById(rootView, id);
            if (rvDingzhiGoodsmall == null) {
                break missingId;
            }

            id = R.id.sr_goodsmall_dingzhi;
            // The result type is inferred from this variable. If a view with this id exists but is
            // not a SmartRefreshLayout, the assignment throws ClassCastException instead of
            // reaching the missing-view path.
            SmartRefreshLayout srGoodsmallDingzhi = ViewBindings.findChildViewById(rootView, id);
            if (srGoodsmallDingzhi == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new ActivityCustomizedGoodsBinding((LinearLayout) rootView, ivBackAcg,
                    rvDingzhiGoodsmall, srGoodsmallDingzhi);
        }
        // Reached only after a break, so id holds the first view that findChildViewById returned
        // null for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
