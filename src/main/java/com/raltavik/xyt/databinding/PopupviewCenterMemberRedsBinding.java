/*
 * Binds the views of R.layout.popupview_center_member_reds to typed fields. inflate builds the
 * layout and passes its root to bind, which checks two required children by ID and builds the
 * instance through the private constructor. llPopCenterMemberCodes is not looked up, so it and
 * rootView always refer to the same object.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;

public final class PopupviewCenterMemberRedsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPopCenterMemberCodes;

  @NonNull
  public final RecyclerView rvMemberRedsPcmr;

  @NonNull
  public final TextView tvCenterPopupConfirmMr;

  private PopupviewCenterMemberRedsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPopCenterMemberCodes, @NonNull RecyclerView rvMemberRedsPcmr,
      @NonNull TextView tvCenterPopupConfirmMr) {
    this.rootView = rootView;
    this.llPopCenterMemberCodes = llPopCenterMemberCodes;
    this.rvMemberRedsPcmr = rvMemberRedsPcmr;
    this.tvCenterPopupConfirmMr = tvCenterPopupConfirmMr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupviewCenterMemberRedsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is left detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupviewCenterMemberRedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind casts.
    // Attaching, if asked for, is done by hand on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.popupview_center_member_reds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupviewCenterMemberRedsBinding bind(@NonNull View rootView) {
    int id;
    // The root needs no lookup and cannot be missing. If it is not a LinearLayout, the cast throws
    // ClassCastException instead of the missing-view error. Only the RecyclerView and TextView
    // lookups can break out, and the first one not found is the ID reported.
    missingId: {
      // The root layout itself serves as llPopCenterMemberCodes.
      LinearLayout llPopCenterMemberCodes = (LinearLayout) rootView;

      id = R.id.rv_member_reds_pcmr;
      RecyclerView rvMemberRedsPcmr = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberRedsPcmr == null) {
        break missingId;
      }

      id = R.id.tv_center_popup_confirm_mr;
      TextView tvCenterPopupConfirmMr = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterPopupConfirmMr == null) {
        break missingId;
      }

      return new PopupviewCenterMemberRedsBinding((LinearLayout) rootView, llPopCenterMemberCodes,
          rvMemberRedsPcmr, tvCenterPopupConfirmMr);
    }
    // Reached only through a break, where id still holds the ID that was not found. Its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
