/*
 * Binds the item_user_redpackages layout to a CheckBox and two TextViews under a LinearLayout
 * root. inflate creates the views and hands the root to bind, which looks up the three children by
 * id in order and passes them to the private constructor. The first child not found ends bind with
 * a NullPointerException naming its resource, so a binding always has all three fields set.
 */
package com.raltavik.xyt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltavik.xyt.R;

public final class ItemUserRedpackagesBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; unlike the children, it is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgreeRedsPopItem;

  @NonNull
  public final TextView tvRedsDescIurp;

  @NonNull
  public final TextView tvRedsNameIurp;

  private ItemUserRedpackagesBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAgreeRedsPopItem, @NonNull TextView tvRedsDescIurp,
      @NonNull TextView tvRedsNameIurp) {
    this.rootView = rootView;
    this.cbAgreeRedsPopItem = cbAgreeRedsPopItem;
    this.tvRedsDescIurp = tvRedsDescIurp;
    this.tvRedsNameIurp = tvRedsNameIurp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserRedpackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRedpackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root; attachment is done afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_redpackages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRedpackagesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is assigned before each lookup, so if cb_agree_reds_pop_item is missing the message names
    // it, and the two text views are never searched for.
    missingId: {
      id = R.id.cb_agree_reds_pop_item;
      CheckBox cbAgreeRedsPopItem = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeRedsPopItem == null) {
        break missingId;
      }

      id = R.id.tv_reds_desc_iurp;
      TextView tvRedsDescIurp = ViewBindings.findChildViewById(rootView, id);
      if (tvRedsDescIurp == null) {
        break missingId;
      }

      id = R.id.tv_reds_name_iurp;
      TextView tvRedsNameIurp = ViewBindings.findChildViewById(rootView, id);
      if (tvRedsNameIurp == null) {
        break missingId;
      }

      // The root cast happens only here, after the three lookups, so a non-LinearLayout root with
      // all children present throws ClassCastException at this point.
      return new ItemUserRedpackagesBinding((LinearLayout) rootView, cbAgreeRedsPopItem,
          tvRedsDescIurp, tvRedsNameIurp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
