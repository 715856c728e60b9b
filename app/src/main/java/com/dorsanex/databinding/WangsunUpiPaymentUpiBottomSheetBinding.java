/*
 * Binds the wangsun_upi_payment_upi_bottom_sheet layout, whose LinearLayout root doubles as
 * mainLayout. inflate builds the tree and passes the root to bind. bind first casts the root, then
 * looks up the cancel ImageView and the RecyclerView by id. It throws a NullPointerException
 * naming whichever of those two is missing.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class WangsunUpiPaymentUpiBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView upiBottomSheetImgCancelBtn;

  @NonNull
  public final RecyclerView upiBottomSheetRecyclerView;

  private WangsunUpiPaymentUpiBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull ImageView upiBottomSheetImgCancelBtn,
      @NonNull RecyclerView upiBottomSheetRecyclerView) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.upiBottomSheetImgCancelBtn = upiBottomSheetImgCancelBtn;
    this.upiBottomSheetRecyclerView = upiBottomSheetRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WangsunUpiPaymentUpiBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WangsunUpiPaymentUpiBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself is returned. parent, if given, only sets its layout
    // params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wangsun_upi_payment_upi_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WangsunUpiPaymentUpiBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup and cannot be null here. id is not yet set, which is fine because
      // every break below assigns it first.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.upi_bottom_sheet_img_cancel_btn;
      ImageView upiBottomSheetImgCancelBtn = rootView.findViewById(id);
      if (upiBottomSheetImgCancelBtn == null) {
        break missingId;
      }

      id = R.id.upi_bottom_sheet_recycler_view;
      RecyclerView upiBottomSheetRecyclerView = rootView.findViewById(id);
      if (upiBottomSheetRecyclerView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as mainLayout, so both fields refer to
      // one view.
      return new WangsunUpiPaymentUpiBottomSheetBinding((LinearLayout) rootView, mainLayout,
          upiBottomSheetImgCancelBtn, upiBottomSheetRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
