/*
 * Binds the item_user_jifen_order_empty layout, whose only referenced view is its LinearLayout
 * root, so inflate and bind simply produce and wrap that root.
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

public final class ItemUserJifenOrderEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemUserJifenOrderEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view unattached.
   */
  @NonNull
  public static ItemUserJifenOrderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserJifenOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root; any requested attachment is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_jifen_order_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserJifenOrderEmptyBinding bind(@NonNull View rootView) {
    // This runtime check matters because @NonNull is not enforced, so a null root fails here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new ItemUserJifenOrderEmptyBinding((LinearLayout) rootView);
  }
}
