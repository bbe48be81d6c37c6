/*
 * Binds the activity_success_ji_fen_buy layout: it keeps the root LinearLayout and its three
 * required TextViews as typed references. Both inflate overloads lead to bind, which looks up each
 * child by id and then builds the object through the private constructor. If a child is missing,
 * bind throws instead of returning a partly filled binding.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;

/**
 * Instances come only from bind, which has checked every view, so each public field is non-null
 * once an instance exists.
 */
public final class ActivitySuccessJiFenBuyBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvCountdownSuccessSjfba;

    public final TextView tvGotoJifenOrderSjfba;

    public final TextView tvGotoJifenSjfba;


    private ActivitySuccessJiFenBuyBinding(LinearLayout rootView, TextView tvCountdownSuccessSjfba,

                                           TextView tvGotoJifenOrderSjfba, TextView tvGotoJifenSjfba) {
        this.rootView = rootView;
        this.tvCountdownSuccessSjfba = tvCountdownSuccessSjfba;
        this.tvGotoJifenOrderSjfba = tvGotoJifenOrderSjfba;
        this.tvGotoJifenSjfba = tvGotoJifenSjfba;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySuccessJiFenBuyBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivitySuccessJiFenBuyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, which bind needs;
        // adding it to parent afterwards gives the same attachment. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_success_ji_fen_buy, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ActivitySuccessJiFenBuyBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so when a lookup returns null the exception names the view
        // that was not found.
        missingId:
        {
            id = R.id.tv_countdown_success_sjfba;
            TextView tvCountdownSuccessSjfba = ViewBindings.findChildViewById(rootView, R.id.tv_countdown_success_sjfba);
            if (tvCountdownSuccessSjfba != null) {
                id = R.id.tv_goto_jifen_order_sjfba;
                TextView tvGotoJifenOrderSjfba = ViewBindings.findChildViewById(rootView, R.id.tv_goto_jifen_order_sjfba);
                if (tvGotoJifenOrderSjfba != null) {
                    id = R.id.tv_goto_jifen_sjfba;
                    TextView tvGotoJifenSjfba = ViewBindings.findChildViewById(rootView, R.id.tv_goto_jifen_sjfba);
                    if (tvGotoJifenSjfba != null)
                        return new ActivitySuccessJiFenBuyBinding((LinearLayout) rootView, tvCountdownSuccessSjfba, tvGotoJifenOrderSjfba, tvGotoJifenSjfba);
                    break missingId;
                }

            }
        }
        // Example: if tv_countdown_success_sjfba is found but tv_goto_jifen_order_sjfba is not, id
        // still holds the second id and the message ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
