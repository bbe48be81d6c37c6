/*
 * Binds the activity_custom_loding_dialog_layout layout, whose root is a LinearLayout, to typed
 * fields for an ImageView, a nested LinearLayout and a TextView. Both inflate paths inflate
 * without attaching, attach by hand if asked, and pass the root to bind. bind resolves the three
 * ids in order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing id.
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

public final class ActivityCustomLodingDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLoadingAcldl;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final TextView tvPoint;

    private ActivityCustomLodingDialogLayoutBinding(@NonNull LinearLayout rootView,
                                                    @NonNull ImageView ivLoadingAcldl, @NonNull LinearLayout llLoading,
                                                    @NonNull TextView tvPoint) {
        this.rootView = rootView;
        this.ivLoadingAcldl = ivLoadingAcldl;
        this.llLoading = llLoading;
        this.tvPoint = tvPoint;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomLodingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomLodingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout parameters without adding the view twice;
        // the optional addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_custom_loding_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomLodingDialogLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup stores its id before searching, so a break here leaves id set to the view
        // that was missing.
        missingId:
        {
            id = R.id.iv_loading_acldl;
            ImageView ivLoadingAcldl = ViewBindings.findChildViewById(rootView, id);
            if (ivLoadingAcldl == null) {
                break missingId;
            }

            id = R.id.ll_loading;
            // The root is also a LinearLayout, but this lookup is for the child with id
            // ll_loading.
            LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.tv_point;
            TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a LinearLayout.
            return new ActivityCustomLodingDialogLayoutBinding((LinearLayout) rootView, ivLoadingAcldl,
                    llLoading, tvPoint);
        }
        // The id is converted to its resource name so the exception message identifies the missing
        // view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
