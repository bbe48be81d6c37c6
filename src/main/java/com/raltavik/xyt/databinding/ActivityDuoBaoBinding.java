/*
 * Binds the activity_duo_bao layout, whose root is a LinearLayout, to a BottomNavigationView and a
 * ViewPager2. inflate produces the view tree, optionally adds it to a parent, and hands it to
 * bind. bind resolves the navigation view first, then the pager. It throws a NullPointerException
 * naming the first id that is absent.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltavik.xyt.R;

public final class ActivityDuoBaoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final ViewPager2 viewPagerDB;

    private ActivityDuoBaoBinding(@NonNull LinearLayout rootView,
                                  @NonNull BottomNavigationView bottomNav, @NonNull ViewPager2 viewPagerDB) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.viewPagerDB = viewPagerDB;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDuoBaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDuoBaoBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred so the parent supplies layout parameters only. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_duo_bao, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDuoBaoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each id is recorded before its lookup, so breaking out carries the missing view's id to
        // the error path.
        missingId:
        {
            // If both views are missing, only bottomNav is reported, because it is checked first.
            id = R.id.bottomNav;
            BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) {
                break missingId;
            }

            id = R.id.viewPagerDB;
            ViewPager2 viewPagerDB = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerDB == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed to bind is not a LinearLayout.
            return new ActivityDuoBaoBinding((LinearLayout) rootView, bottomNav, viewPagerDB);
        }
        // getResourceName gives the readable name of the missing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
