/*
 * Exposes eleven child views of R.layout.layout_bottom_demo, under a CoordinatorLayout root, as
 * public final typed fields. bind looks up the ids one by one in declaration order and builds the
 * instance only when all eleven resolve; the first absent id ends the lookup and is reported in
 * the exception. The inflate overloads inflate the layout, optionally add the root to a parent and
 * then defer to bind, so every instance carries non-null references.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class LayoutBottomDemoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelSingleDigit;

  @NonNull
  public final AppCompatButton btnSubmitSingleDigit;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set here, so the
   * caller must supply them before any items show.
   */
  @NonNull
  public final RecyclerView rvFinalBidListSingleDigit;

  @NonNull
  public final LinearLayout ss;

  @NonNull
  public final TextView ss1;

  @NonNull
  public final TextView tvBeforeWalletBalance;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalBid;

  @NonNull
  public final TextView tvTotalBidAmount;

  @NonNull
  public final TextView tvWalletAfterDeduct;

  /**
   * Reached only from bind, after every lookup has returned non-null, which is what lets all
   * twelve fields carry NonNull.
   */
  private LayoutBottomDemoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnCancelSingleDigit, @NonNull AppCompatButton btnSubmitSingleDigit,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvFinalBidListSingleDigit,
      @NonNull LinearLayout ss, @NonNull TextView ss1, @NonNull TextView tvBeforeWalletBalance,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvTotalBid,
      @NonNull TextView tvTotalBidAmount, @NonNull TextView tvWalletAfterDeduct) {
    this.rootView = rootView;
    this.btnCancelSingleDigit = btnCancelSingleDigit;
    this.btnSubmitSingleDigit = btnSubmitSingleDigit;
    this.ivBack = ivBack;
    this.rvFinalBidListSingleDigit = rvFinalBidListSingleDigit;
    this.ss = ss;
    this.ss1 = ss1;
    this.tvBeforeWalletBalance = tvBeforeWalletBalance;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalBid = tvTotalBid;
    this.tvTotalBidAmount = tvTotalBidAmount;
    this.tvWalletAfterDeduct = tvWalletAfterDeduct;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View the layout root rather than
    // parent, which bind needs; attaching is then done by addView only when attachToParent is
    // true, and a null parent at that point throws.
    View root = inflater.inflate(R.layout.layout_bottom_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDemoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order; if, say, ivBack and tvTotalBid are both missing, the break
      // comes at the third lookup and the message names ivBack, leaving later ids unchecked.
      id = R.id.btnCancelSingleDigit;
      AppCompatButton btnCancelSingleDigit = rootView.findViewById(id);
      if (btnCancelSingleDigit == null) {
        break missingId;
      }

      id = R.id.btnSubmitSingleDigit;
      AppCompatButton btnSubmitSingleDigit = rootView.findViewById(id);
      if (btnSubmitSingleDigit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvFinalBidListSingleDigit;
      // Because the result is assigned to a RecyclerView, an id found on a view of another class
      // fails at this assignment with ClassCastException rather than reaching the null check.
      RecyclerView rvFinalBidListSingleDigit = rootView.findViewById(id);
      if (rvFinalBidListSingleDigit == null) {
        break missingId;
      }

      id = R.id.ss;
      LinearLayout ss = rootView.findViewById(id);
      if (ss == null) {
        break missingId;
      }

      id = R.id.ss1;
      TextView ss1 = rootView.findViewById(id);
      if (ss1 == null) {
        break missingId;
      }

      id = R.id.tvBeforeWalletBalance;
      TextView tvBeforeWalletBalance = rootView.findViewById(id);
      if (tvBeforeWalletBalance == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvTotalBid;
      TextView tvTotalBid = rootView.findViewById(id);
      if (tvTotalBid == null) {
        break missingId;
      }

      id = R.id.tvTotalBidAmount;
      TextView tvTotalBidAmount = rootView.findViewById(id);
      if (tvTotalBidAmount == null) {
        break missingId;
      }

      id = R.id.tvWalletAfterDeduct;
      TextView tvWalletAfterDeduct = rootView.findViewById(id);
      if (tvWalletAfterDeduct == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; binding an inner view of the
      // layout instead throws ClassCastException even if all ids are found beneath it.
      return new LayoutBottomDemoBinding((CoordinatorLayout) rootView, btnCancelSingleDigit,
          btnSubmitSingleDigit, ivBack, rvFinalBidListSingleDigit, ss, ss1, tvBeforeWalletBalance,
          tvCurrentTime, tvTotalBid, tvTotalBidAmount, tvWalletAfterDeduct);
    }
    // id still holds the value set just before the failed lookup, so getResourceName yields its
    // full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
