/*
 * Binds the wangsun_upi_payment_item_upi_list layout, whose root is itself a FrameLayout exposed
 * as itemUpiListFl. inflate creates the tree and passes its root to bind. bind resolves the other
 * three views by id, in order, and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class WangsunUpiPaymentItemUpiListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemNotAllowed;

  /**
   * Holds the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout itemUpiListFl;

  @NonNull
  public final ImageView itemUpiListImgIcon;

  @NonNull
  public final TextView itemUpiListTxtName;

  private WangsunUpiPaymentItemUpiListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemNotAllowed, @NonNull FrameLayout itemUpiListFl,
      @NonNull ImageView itemUpiListImgIcon, @NonNull TextView itemUpiListTxtName) {
    this.rootView = rootView;
    this.itemNotAllowed = itemNotAllowed;
    this.itemUpiListFl = itemUpiListFl;
    this.itemUpiListImgIcon = itemUpiListImgIcon;
    this.itemUpiListTxtName = itemUpiListTxtName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WangsunUpiPaymentItemUpiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WangsunUpiPaymentItemUpiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the FrameLayout root. parent only
    // supplies its layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wangsun_upi_payment_item_upi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WangsunUpiPaymentItemUpiListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_not_allowed;
      TextView itemNotAllowed = rootView.findViewById(id);
      if (itemNotAllowed == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so there is no null check. A root that
      // is not a FrameLayout throws ClassCastException here, not the NullPointerException below.
      FrameLayout itemUpiListFl = (FrameLayout) rootView;

      id = R.id.item_upi_list_img_icon;
      ImageView itemUpiListImgIcon = rootView.findViewById(id);
      if (itemUpiListImgIcon == null) {
        break missingId;
      }

      id = R.id.item_upi_list_txt_name;
      TextView itemUpiListTxtName = rootView.findViewById(id);
      if (itemUpiListTxtName == null) {
        break missingId;
      }

      return new WangsunUpiPaymentItemUpiListBinding((FrameLayout) rootView, itemNotAllowed,
          itemUpiListFl, itemUpiListImgIcon, itemUpiListTxtName);
    }
    // id still holds the id of the failed lookup. If item_upi_list_txt_name is missing, the
    // message names that entry even though the two earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
