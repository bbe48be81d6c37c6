/*
 * Binds the item_user_order_empty layout, which exposes no child views, so inflate and bind only
 * create and wrap its LinearLayout root.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavik.xyt.R;

public final class ItemUserOrderEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemUserOrderEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the view detached.
   */
  @NonNull
  public static ItemUserOrderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; a true attachToParent
    // then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_order_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserOrderEmptyBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this runtime check turns a null argument into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than LinearLayout throws ClassCastException.
    return new ItemUserOrderEmptyBinding((LinearLayout) rootView);
  }
}
