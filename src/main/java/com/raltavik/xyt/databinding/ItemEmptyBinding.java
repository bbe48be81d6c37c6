/*
 * Binds the R.layout.item_empty layout, whose two required children are an ImageView with id
 * tv_content and a TextView with id tv_reload. inflate delegates to bind, which looks both up in
 * that order and throws naming whichever is missing first.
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
 * A view binding class for the layout file {@code res/layout/item_empty.xml}.
 */
public final class ItemEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as ImageView even though its id begins with tv, so callers must use image methods on
     * it, not setText.
     */
    @NonNull
    public final ImageView tvContent;

    @NonNull
    public final TextView tvReload;

    private ItemEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvContent,
            @NonNull TextView tvReload) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvReload = tvReload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root because attachToRoot is false; when attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_content;
            ImageView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_reload;
            TextView tvReload = ViewBindings.findChildViewById(rootView, id);
            if (tvReload == null) {
                break missingId;
            }

            // The root has no separate field here, so getRoot is the only way to reach it; the
            // cast throws if the root is not a LinearLayout.
            return new ItemEmptyBinding((LinearLayout) rootView, tvContent, tvReload);
        }
        // Reached only by break, with id left at the missing view; for example, R.id.tv_reload
        // when only the image was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
