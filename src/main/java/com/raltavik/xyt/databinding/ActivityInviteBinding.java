/*
 * Maps the invite screen layout to typed view fields through the same sequence as the other
 * bindings: inflate creates the layout, and bind finds 15 required children by id in a fixed
 * order, then builds the instance. If any lookup returns null, bind stops at once and throws with
 * the name of that id. The instance keeps only final view references, and getRoot returns the
 * LinearLayout root.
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

/**
 * Binding for R.layout.activity_invite.
 * Every field is non-null once bind returns.
 */
public final class ActivityInviteBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, cast to LinearLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackAinvite;

  @NonNull
  public final ImageView ivQrcodeBigAi;

  @NonNull
  public final ImageView ivQrcodeSmallAi;

  @NonNull
  public final LinearLayout llInviteResultsAi;

  @NonNull
  public final LinearLayout llMemberCommissionAi;

  /**
   * The only RelativeLayout field; bind looks it up as a RelativeLayout, so changing the tag of
   * this view in the layout means changing the field type, the constructor parameter and the
   * lookup together.
   */
  @NonNull
  public final RelativeLayout rlTuiguangViewBig;

  @NonNull
  public final TextView tvContentTuiguangBigAi;

  @NonNull
  public final TextView tvContentTuiguangFull2Ai;

  @NonNull
  public final TextView tvContentTuiguangSmallAi;

  @NonNull
  public final TextView tvContentTuiguangUrl2Ai;

  @NonNull
  public final TextView tvContentTuiguangUrl3Ai;

  @NonNull
  public final TextView tvCopyFullAi;

  @NonNull
  public final TextView tvCopyUrlAi;

  @NonNull
  public final TextView tvOpenUrlInBrowserAi;

  @NonNull
  public final TextView tvSaveQrcodeToPhotoAi;

  /**
   * Reachable only from bind, and it stores the views in the order they are passed; because many
   * parameters are TextView, the call in bind must list them in this exact order.
   */
  private ActivityInviteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackAinvite,
      @NonNull ImageView ivQrcodeBigAi, @NonNull ImageView ivQrcodeSmallAi,
      @NonNull LinearLayout llInviteResultsAi, @NonNull LinearLayout llMemberCommissionAi,
      @NonNull RelativeLayout rlTuiguangViewBig, @NonNull TextView tvContentTuiguangBigAi,
      @NonNull TextView tvContentTuiguangFull2Ai, @NonNull TextView tvContentTuiguangSmallAi,
      @NonNull TextView tvContentTuiguangUrl2Ai, @NonNull TextView tvContentTuiguangUrl3Ai,
      @NonNull TextView tvCopyFullAi, @NonNull TextView tvCopyUrlAi,
      @NonNull TextView tvOpenUrlInBrowserAi, @NonNull TextView tvSaveQrcodeToPhotoAi) {
    this.rootView = rootView;
    this.ivBackAinvite = ivBackAinvite;
    this.ivQrcodeBigAi = ivQrcodeBigAi;
    this.ivQrcodeSmallAi = ivQrcodeSmallAi;
    this.llInviteResultsAi = llInviteResultsAi;
    this.llMemberCommissionAi = llMemberCommissionAi;
    this.rlTuiguangViewBig = rlTuiguangViewBig;
    this.tvContentTuiguangBigAi = tvContentTuiguangBigAi;
    this.tvContentTuiguangFull2Ai = tvContentTuiguangFull2Ai;
    this.tvContentTuiguangSmallAi = tvContentTuiguangSmallAi;
    this.tvContentTuiguangUrl2Ai = tvContentTuiguangUrl2Ai;
    this.tvContentTuiguangUrl3Ai = tvContentTuiguangUrl3Ai;
    this.tvCopyFullAi = tvCopyFullAi;
    this.tvCopyUrlAi = tvCopyUrlAi;
    this.tvOpenUrlInBrowserAi = tvOpenUrlInBrowserAi;
    this.tvSaveQrcodeToPhotoAi = tvSaveQrcodeToPhotoAi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since parent.addView is called without a
   * null check.
   */
  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns the inflated root itself, which is what bind
    // searches, rather than the parent.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      // Adding after inflation appends the root as the parent's last child, before bind has
      // checked any ids.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries all 15 ids below; the first absent one ends the call
   * with an exception.
   */
  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so the message after the block names the one that
    // returned null.
    int id;
    // Any break jumps past the return to the error lines; only a run with no null result builds
    // the binding.
    missingId: {
      id = R.id.iv_back_ainvite;
      ImageView ivBackAinvite = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAinvite == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_big_ai;
      ImageView ivQrcodeBigAi = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcodeBigAi == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_small_ai;
      ImageView ivQrcodeSmallAi = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcodeSmallAi == null) {
        break missingId;
      }

      id = R.id.ll_invite_results_ai;
      LinearLayout llInviteResultsAi = ViewBindings.findChildViewById(rootView, id);
      if (llInviteResultsAi == null) {
        break missingId;
      }

      id = R.id.ll_member_commission_ai;
      LinearLayout llMemberCommissionAi = ViewBindings.findChildViewById(rootView, id);
      if (llMemberCommissionAi == null) {
        break missingId;
      }

      // Looked up as RelativeLayout; a different view class under this id fails with
      // ClassCastException on assignment, not with the missing-view exception.
      id = R.id.rl_tuiguang_view_big;
      RelativeLayout rlTuiguangViewBig = ViewBindings.findChildViewById(rootView, id);
      if (rlTuiguangViewBig == null) {
        break missingId;
      }

      id = R.id.tv_content_tuiguang_big_ai;
      TextView tvContentTuiguangBigAi = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTuiguangBigAi == null) {
        break missingId;
      }

      id = R.id.tv_content_tuiguang_full2_ai;
      TextView tvContentTuiguangFull2Ai = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTuiguangFull2Ai == null) {
        break missingId;
      }

      id = R.id.tv_content_tuiguang_small_ai;
      TextView tvContentTuiguangSmallAi = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTuiguangSmallAi == null) {
        break missingId;
      }

      id = R.id.tv_content_tuiguang_url2_ai;
      TextView tvContentTuiguangUrl2Ai = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTuiguangUrl2Ai == null) {
        break missingId;
      }

      id = R.id.tv_content_tuiguang_url3_ai;
      TextView tvContentTuiguangUrl3Ai = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTuiguangUrl3Ai == null) {
        break missingId;
      }

      id = R.id.tv_copy_full_ai;
      TextView tvCopyFullAi = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyFullAi == null) {
        break missingId;
      }

      id = R.id.tv_copy_url_ai;
      TextView tvCopyUrlAi = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUrlAi == null) {
        break missingId;
      }

      id = R.id.tv_open_url_in_browser_ai;
      TextView tvOpenUrlInBrowserAi = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenUrlInBrowserAi == null) {
        break missingId;
      }

      id = R.id.tv_save_qrcode_to_photo_ai;
      TextView tvSaveQrcodeToPhotoAi = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveQrcodeToPhotoAi == null) {
        break missingId;
      }

      // The root cast comes after all child checks, so a root of another class throws
      // ClassCastException even when every child exists.
      return new ActivityInviteBinding((LinearLayout) rootView, ivBackAinvite, ivQrcodeBigAi,
          ivQrcodeSmallAi, llInviteResultsAi, llMemberCommissionAi, rlTuiguangViewBig,
          tvContentTuiguangBigAi, tvContentTuiguangFull2Ai, tvContentTuiguangSmallAi,
          tvContentTuiguangUrl2Ai, tvContentTuiguangUrl3Ai, tvCopyFullAi, tvCopyUrlAi,
          tvOpenUrlInBrowserAi, tvSaveQrcodeToPhotoAi);
    }
    // The resource name is fetched only on failure, so a successful bind never resolves names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
