/*
 * Binds the activity_user_dborders layout: it holds the root LinearLayout, a back ImageView, a
 * RecyclerView inside a SmartRefreshLayout, and three numbered sets of status views. inflate
 * creates the view tree and hands its root to bind. bind looks up twelve children in a fixed order
 * and only builds the object when every lookup succeeds. The first missing child stops the chain
 * and leads to a NullPointerException naming that child's id.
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
 * Every public field is final and set once by the private constructor, so the references stay
 * fixed for the life of the binding.
 */
public final class ActivityUserDbordersBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivBackAudbo;

    /**
     * The status views come in sets numbered 1 to 3. Each set is a LinearLayout, a TextView and a
     * plain View with the same number, and that shared number is the only link the binding keeps
     * between them.
     */
    public final LinearLayout llUserDBOrderStatus1;

    public final LinearLayout llUserDBOrderStatus2;

    public final LinearLayout llUserDBOrderStatus3;

    public final RecyclerView rvUserDbOrderAudo;

    /**
     * SmartRefreshLayout comes from the scwang smart refresh library; the binding stores it next
     * to the RecyclerView but does not link the two.
     */
    public final SmartRefreshLayout srUserDbOrderAudo;

    public final TextView tvUserDBOrderStatus1;

    public final TextView tvUserDBOrderStatus2;

    public final TextView tvUserDBOrderStatus3;

    public final View vUserDBOrderStatus1;

    public final View vUserDBOrderStatus2;

    public final View vUserDBOrderStatus3;


    /**
     * Several parameters share a type, for example three LinearLayouts, three TextViews and three
     * Views. Swapping two of them in the call from bind would still compile but would put views in
     * the wrong fields.
     */
    private ActivityUserDbordersBinding(LinearLayout rootView, ImageView ivBackAudbo, LinearLayout llUserDBOrderStatus1,

                                        LinearLayout llUserDBOrderStatus2, LinearLayout llUserDBOrderStatus3, RecyclerView rvUserDbOrderAudo, SmartRefreshLayout srUserDbOrderAudo, TextView tvUserDBOrderStatus1, TextView tvUserDBOrderStatus2, TextView tvUserDBOrderStatus3, View vUserDBOrderStatus1, View vUserDBOrderStatus2, View vUserDBOrderStatus3) {
        this.rootView = rootView;
        this.ivBackAudbo = ivBackAudbo;
        this.llUserDBOrderStatus1 = llUserDBOrderStatus1;
        this.llUserDBOrderStatus2 = llUserDBOrderStatus2;
        this.llUserDBOrderStatus3 = llUserDBOrderStatus3;
        this.rvUserDbOrderAudo = rvUserDbOrderAudo;
        this.srUserDbOrderAudo = srUserDbOrderAudo;
        this.tvUserDBOrderStatus1 = tvUserDBOrderStatus1;
        this.tvUserDBOrderStatus2 = tvUserDBOrderStatus2;
        this.tvUserDBOrderStatus3 = tvUserDBOrderStatus3;
        this.vUserDBOrderStatus1 = vUserDBOrderStatus1;
        this.vUserDBOrderStatus2 = vUserDBOrderStatus2;
        this.vUserDBOrderStatus3 = vUserDBOrderStatus3;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityUserDbordersBinding inflate(LayoutInflater inflater) {
        // Uses no parent and does not attach the root.
        return inflate(inflater, null, false);
    }

    public static ActivityUserDbordersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root, the view bind searches. A
        // true attachToParent then adds it manually and requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_user_dborders, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ActivityUserDbordersBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so after a null result it identifies
        // the missing view.
        int id;
        missingId:
        {
            // The lookups run in a fixed order, back button first, and each one is reached only if
            // all earlier ones returned a view.
            id = R.id.iv_back_audbo;
            ImageView ivBackAudbo = ViewBindings.findChildViewById(rootView, R.id.iv_back_audbo);
            if (ivBackAudbo != null) {
                id = R.id.ll_user_DBOrder_status1;
                LinearLayout llUserDBOrderStatus1 = ViewBindings.findChildViewById(rootView, R.id.ll_user_DBOrder_status1);
                if (llUserDBOrderStatus1 != null) {
                    id = R.id.ll_user_DBOrder_status2;
                    LinearLayout llUserDBOrderStatus2 = ViewBindings.findChildViewById(rootView, R.id.ll_user_DBOrder_status2);
                    if (llUserDBOrderStatus2 != null) {
                        id = R.id.ll_user_DBOrder_status3;
                        LinearLayout llUserDBOrderStatus3 = ViewBindings.findChildViewById(rootView, R.id.ll_user_DBOrder_status3);
                        if (llUserDBOrderStatus3 != null) {
                            // The list and the refresh layout are resolved after all three
                            // LinearLayouts, so a missing list is reported only when those exist.
                            id = R.id.rv_user_db_order_audo;
                            RecyclerView rvUserDbOrderAudo = ViewBindings.findChildViewById(rootView, R.id.rv_user_db_order_audo);
                            if (rvUserDbOrderAudo != null) {
                                id = R.id.sr_user_db_order_audo;
                                SmartRefreshLayout srUserDbOrderAudo = ViewBindings.findChildViewById(rootView, R.id.sr_user_db_order_audo);
                                if (srUserDbOrderAudo != null) {
                                    // The three TextViews are checked in order 1, 2, 3, then the
                                    // three plain Views in the same order.
                                    id = R.id.tv_user_DBOrder_status1;
                                    TextView tvUserDBOrderStatus1 = ViewBindings.findChildViewById(rootView, R.id.tv_user_DBOrder_status1);
                                    if (tvUserDBOrderStatus1 != null) {
                                        id = R.id.tv_user_DBOrder_status2;
                                        TextView tvUserDBOrderStatus2 = ViewBindings.findChildViewById(rootView, R.id.tv_user_DBOrder_status2);
                                        if (tvUserDBOrderStatus2 != null) {
                                            id = R.id.tv_user_DBOrder_status3;
                                            TextView tvUserDBOrderStatus3 = ViewBindings.findChildViewById(rootView, R.id.tv_user_DBOrder_status3);
                                            if (tvUserDBOrderStatus3 != null) {
                                                id = R.id.v_user_DBOrder_status1;
                                                View vUserDBOrderStatus1 = ViewBindings.findChildViewById(rootView, R.id.v_user_DBOrder_status1);
                                                if (vUserDBOrderStatus1 != null) {
                                                    id = R.id.v_user_DBOrder_status2;
                                                    View vUserDBOrderStatus2 = ViewBindings.findChildViewById(rootView, R.id.v_user_DBOrder_status2);
                                                    if (vUserDBOrderStatus2 != null) {
                                                        id = R.id.v_user_DBOrder_status3;
                                                        // The last of twelve lookups; only when this one is
                                                        // also non-null does the constructor run, with the
                                                        // root cast to LinearLayout.
                                                        View vUserDBOrderStatus3 = ViewBindings.findChildViewById(rootView, R.id.v_user_DBOrder_status3);
                                                        if (vUserDBOrderStatus3 != null)
                                                            return new ActivityUserDbordersBinding((LinearLayout) rootView, ivBackAudbo, llUserDBOrderStatus1, llUserDBOrderStatus2, llUserDBOrderStatus3, rvUserDbOrderAudo, srUserDbOrderAudo, tvUserDBOrderStatus1, tvUserDBOrderStatus2, tvUserDBOrderStatus3, vUserDBOrderStatus1, vUserDBOrderStatus2, vUserDBOrderStatus3);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. Example: if ll_user_DBOrder_status2 is absent,
        // three lookups run, id is left at that id, and the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
