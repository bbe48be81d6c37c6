/*
 * Binds the activity_success_page layout: it holds the root LinearLayout and three TextViews found
 * under it. Callers inflate or pass an existing root to bind. bind checks the three children in a
 * fixed order and returns the binding only when all of them exist, otherwise it throws.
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
 * Because the constructor is private and only bind calls it, a caller never sees a binding with a
 * null view field.
 */
public final class ActivitySuccessPageBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvCountdownSuccessSpa;

    public final TextView tvGotoDbHomeSpa;

    public final TextView tvGotoDbOrderSpa;


    private ActivitySuccessPageBinding(LinearLayout rootView, TextView tvCountdownSuccessSpa,

                                       TextView tvGotoDbHomeSpa, TextView tvGotoDbOrderSpa) {
        this.rootView = rootView;
        this.tvCountdownSuccessSpa = tvCountdownSuccessSpa;
        this.tvGotoDbHomeSpa = tvGotoDbHomeSpa;
        this.tvGotoDbOrderSpa = tvGotoDbOrderSpa;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySuccessPageBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ActivitySuccessPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so that inflate returns the layout root and not parent.
        // When attachToParent is true it is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_success_page, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ActivitySuccessPageBinding bind(View rootView) {
        int id;
        // The label lets any failed lookup jump to the single throw below, while id tracks which
        // lookup was running.
        missingId:
        {
            id = R.id.tv_countdown_success_spa;
            TextView tvCountdownSuccessSpa = ViewBindings.findChildViewById(rootView, R.id.tv_countdown_success_spa);
            if (tvCountdownSuccessSpa != null) {
                id = R.id.tv_goto_db_home_spa;
                TextView tvGotoDbHomeSpa = ViewBindings.findChildViewById(rootView, R.id.tv_goto_db_home_spa);
                if (tvGotoDbHomeSpa != null) {
                    id = R.id.tv_goto_db_order_spa;
                    TextView tvGotoDbOrderSpa = ViewBindings.findChildViewById(rootView, R.id.tv_goto_db_order_spa);
                    if (tvGotoDbOrderSpa != null)
                        return new ActivitySuccessPageBinding((LinearLayout) rootView, tvCountdownSuccessSpa, tvGotoDbHomeSpa, tvGotoDbOrderSpa);
                    break missingId;
                }

            }
        }
        // Example: if only tv_goto_db_order_spa is absent, the first two lookups succeed, id ends
        // as that third id, and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
