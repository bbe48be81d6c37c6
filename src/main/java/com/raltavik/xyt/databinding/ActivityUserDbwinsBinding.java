/*
 * Binds the activity_user_dbwins layout: it keeps the root LinearLayout, a back ImageView, a
 * RecyclerView inside a SmartRefreshLayout, and two numbered sets of views. The inflate overloads
 * produce a root view and pass it to bind. bind checks nine children one by one and constructs the
 * binding only if all are present. Otherwise it throws and names the first id it could not find.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.raltavik.xyt.R;

/**
 * A binding exists only after all nine lookups succeed, so none of its public fields is null.
 */
public final class ActivityUserDbwinsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivBackAudbw;

    /**
     * Views are numbered 0 and 1. The LinearLayout, TextView and plain View that share a number
     * form one set, and the binding records no other link between them.
     */
    public final LinearLayout llUserWinOrderAll0;

    public final LinearLayout llUserWinOrderAll1;

    public final RecyclerView rvUserWinOrderAuwo;

    public final SmartRefreshLayout srUserWinOrderAuwo;

    public final TextView tvUserWinOrderAll0;

    public final TextView tvUserWinOrderAll1;

    public final View vUserWinOrderAll0;

    public final View vUserWinOrderAll1;


    /**
     * The parameters include pairs of the same type, so the argument order in bind is what decides
     * which field gets which view.
     */
    private ActivityUserDbwinsBinding(LinearLayout rootView, ImageView ivBackAudbw, LinearLayout llUserWinOrderAll0,


                                      LinearLayout llUserWinOrderAll1, RecyclerView rvUserWinOrderAuwo, SmartRefreshLayout srUserWinOrderAuwo, TextView tvUserWinOrderAll0, TextView tvUserWinOrderAll1, View vUserWinOrderAll0, View vUserWinOrderAll1) {
        this.rootView = rootView;
        this.ivBackAudbw = ivBackAudbw;
        this.llUserWinOrderAll0 = llUserWinOrderAll0;
        this.llUserWinOrderAll1 = llUserWinOrderAll1;
        this.rvUserWinOrderAuwo = rvUserWinOrderAuwo;
        this.srUserWinOrderAuwo = srUserWinOrderAuwo;
        this.tvUserWinOrderAll0 = tvUserWinOrderAll0;
        this.tvUserWinOrderAll1 = tvUserWinOrderAll1;
        this.vUserWinOrderAll0 = vUserWinOrderAll0;
        this.vUserWinOrderAll1 = vUserWinOrderAll1;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityUserDbwinsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ActivityUserDbwinsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached makes the call return the layout root for bind. When attachToParent
        // is true, the root is added afterwards and parent must not be null.
        View root = inflater.inflate(R.layout.activity_user_dbwins, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ActivityUserDbwinsBinding bind(View rootView) {
        int id;
        // The labelled block gives each failed lookup a single exit to the throw, while id records
        // the lookup that was running.
        missingId:
        {
            // The order is back button, both LinearLayouts, list, refresh layout, both TextViews,
            // then both plain Views. A view is checked only if all earlier ones were found.
            id = R.id.iv_back_audbw;
            ImageView ivBackAudbw = ViewBindings.findChildViewById(rootView, R.id.iv_back_audbw);
            if (ivBackAudbw != null) {
                id = R.id.ll_user_WinOrder_all0;
                LinearLayout llUserWinOrderAll0 = ViewBindings.findChildViewById(rootView, R.id.ll_user_WinOrder_all0);
                if (llUserWinOrderAll0 != null) {
                    id = R.id.ll_user_WinOrder_all1;
                    LinearLayout llUserWinOrderAll1 = ViewBindings.findChildViewById(rootView, R.id.ll_user_WinOrder_all1);
                    if (llUserWinOrderAll1 != null) {
                        id = R.id.rv_user_win_order_auwo;
                        RecyclerView rvUserWinOrderAuwo = ViewBindings.findChildViewById(rootView, R.id.rv_user_win_order_auwo);
                        if (rvUserWinOrderAuwo != null) {
                            id = R.id.sr_user_win_order_auwo;
                            SmartRefreshLayout srUserWinOrderAuwo = ViewBindings.findChildViewById(rootView, R.id.sr_user_win_order_auwo);
                            if (srUserWinOrderAuwo != null) {
                                id = R.id.tv_user_WinOrder_all0;
                                TextView tvUserWinOrderAll0 = ViewBindings.findChildViewById(rootView, R.id.tv_user_WinOrder_all0);
                                if (tvUserWinOrderAll0 != null) {
                                    id = R.id.tv_user_WinOrder_all1;
                                    TextView tvUserWinOrderAll1 = ViewBindings.findChildViewById(rootView, R.id.tv_user_WinOrder_all1);
                                    if (tvUserWinOrderAll1 != null) {
                                        id = R.id.v_user_WinOrder_all0;
                                        View vUserWinOrderAll0 = ViewBindings.findChildViewById(rootView, R.id.v_user_WinOrder_all0);
                                        if (vUserWinOrderAll0 != null) {
                                            // The ninth and final lookup. When it returns a view,
                                            // the binding is created and the root is cast to
                                            // LinearLayout, which throws if the root has another
                                            // type.
                                            id = R.id.v_user_WinOrder_all1;
                                            View vUserWinOrderAll1 = ViewBindings.findChildViewById(rootView, R.id.v_user_WinOrder_all1);
                                            if (vUserWinOrderAll1 != null)
                                                return new ActivityUserDbwinsBinding((LinearLayout) rootView, ivBackAudbw, llUserWinOrderAll0, llUserWinOrderAll1, rvUserWinOrderAuwo, srUserWinOrderAuwo, tvUserWinOrderAll0, tvUserWinOrderAll1, vUserWinOrderAll0, vUserWinOrderAll1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if iv_back_audbw and both LinearLayouts exist but rv_user_win_order_auwo does
        // not, id holds the list's id and the message shows its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
