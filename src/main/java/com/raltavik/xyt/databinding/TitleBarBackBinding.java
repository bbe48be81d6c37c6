/*
 * Binds the views of R.layout.title_bar_back to typed fields: two image views and a text view
 * under a RelativeLayout root. inflate produces the layout and hands its root to bind. bind looks
 * up title_bar_back, title_bar_home and title_bar_title in that order before creating the instance
 * through the private constructor. A missing child makes bind throw a NullPointerException that
 * names it.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;

public final class TitleBarBackBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout without a check, so a different
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final ImageView titleBarHome;

  @NonNull
  public final TextView titleBarTitle;

  private TitleBarBackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView titleBarBack,
      @NonNull ImageView titleBarHome, @NonNull TextView titleBarTitle) {
    this.rootView = rootView;
    this.titleBarBack = titleBarBack;
    this.titleBarHome = titleBarHome;
    this.titleBarTitle = titleBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than
    // parent. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.title_bar_back, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out on its first null, so when several IDs are missing only the earliest
    // is reported. For example, if title_bar_home and title_bar_title are both absent, only
    // title_bar_home is named.
    missingId: {
      id = R.id.title_bar_back;
      ImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = R.id.title_bar_home;
      ImageView titleBarHome = ViewBindings.findChildViewById(rootView, id);
      if (titleBarHome == null) {
        break missingId;
      }

      id = R.id.title_bar_title;
      TextView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitle == null) {
        break missingId;
      }

      return new TitleBarBackBinding((RelativeLayout) rootView, titleBarBack, titleBarHome,
          titleBarTitle);
    }
    // id still holds the failing ID, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
