/*
 * Wraps the activity_goods_customize layout, whose root is a ConstraintLayout and which exposes no
 * child views. bind only validates and casts the root, and both inflate overloads reach it after
 * an optional attach to the parent.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltavik.xyt.R;

public final class ActivityGoodsCustomizeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityGoodsCustomizeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGoodsCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoodsCustomizeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_goods_customize, parent, false);
        // Added here because inflate was told not to attach; this needs a non-null parent when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGoodsCustomizeBinding bind(@NonNull View rootView) {
        // A null root would otherwise pass the cast unchanged and yield a binding with a null
        // getRoot.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a ConstraintLayout.
        return new ActivityGoodsCustomizeBinding((ConstraintLayout) rootView);
    }
}
