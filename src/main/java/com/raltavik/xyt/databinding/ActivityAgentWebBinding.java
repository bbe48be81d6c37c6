/*
 * Wraps the inflated activity_agent_web layout, whose root is a RelativeLayout, and exposes typed
 * references to two ImageViews, a LinearLayout and a TextView. Both inflate overloads end in bind,
 * which looks up each required child by id in a fixed order. It then either builds the binding or
 * throws, naming the first id it could not find. The fields are final and set once in the private
 * constructor, so callers get views only through an instance returned by inflate or bind.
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

public final class ActivityAgentWebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final LinearLayout llAgentweb;

    @NonNull
    public final TextView tvTitleAwa;

    private ActivityAgentWebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
                                    @NonNull ImageView ivHome, @NonNull LinearLayout llAgentweb,
                                    @NonNull TextView tvTitleAwa) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivHome = ivHome;
        this.llAgentweb = llAgentweb;
        this.tvTitleAwa = tvTitleAwa;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAgentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgentWebBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout parameters. The
        // view is added by hand below, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_agent_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAgentWebBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labeled block lets any failed lookup jump straight to the shared error path, with id
        // still holding the id that was being searched for.
        missingId:
        {
            id = R.id.iv_back;
            // findChildViewById is generic, so the ImageView type comes from this variable. A view
            // found under this id but of another type fails with ClassCastException at this
            // assignment.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_home;
            ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
            if (ivHome == null) {
                break missingId;
            }

            id = R.id.ll_agentweb;
            LinearLayout llAgentweb = ViewBindings.findChildViewById(rootView, id);
            if (llAgentweb == null) {
                break missingId;
            }

            id = R.id.tv_title_awa;
            TextView tvTitleAwa = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAwa == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a
            // RelativeLayout.
            return new ActivityAgentWebBinding((RelativeLayout) rootView, ivBack, ivHome, llAgentweb,
                    tvTitleAwa);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
