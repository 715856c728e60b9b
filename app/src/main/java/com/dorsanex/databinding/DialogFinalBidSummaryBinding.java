/*
 * Holds typed references to the eight child views of the dialog_final_bid_summary layout, plus its
 * LinearLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * fetches btnCancel, btnSubmit, rvBids and five text views by id, in declaration order, and calls
 * the private constructor only when all of them are found. The first absent view ends binding with
 * a NullPointerException whose message carries that view's resource name, so a returned binding
 * never holds null fields.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class DialogFinalBidSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final RecyclerView rvBids;

  @NonNull
  public final TextView tvBeforeWalletBalance;

  /**
   * Declared as AppCompatTextView, unlike the plain TextView fields around it. The generic lookup
   * in bind casts to this type, so a different widget under tvCurrentTime would fail with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalBid;

  @NonNull
  public final TextView tvTotalBidAmount;

  @NonNull
  public final TextView tvWalletAfterDeduct;

  /**
   * Private, so instances come only from bind, after each view has been checked to be non-null.
   */
  private DialogFinalBidSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSubmit,
      @NonNull RecyclerView rvBids, @NonNull TextView tvBeforeWalletBalance,
      @NonNull AppCompatTextView tvCurrentTime, @NonNull TextView tvTotalBid,
      @NonNull TextView tvTotalBidAmount, @NonNull TextView tvWalletAfterDeduct) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.rvBids = rvBids;
    this.tvBeforeWalletBalance = tvBeforeWalletBalance;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalBid = tvTotalBid;
    this.tvTotalBidAmount = tvTotalBidAmount;
    this.tvWalletAfterDeduct = tvWalletAfterDeduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinalBidSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinalBidSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching, so inflate returns the layout root; the parent is
    // used only to build its layout params.
    View root = inflater.inflate(R.layout.dialog_final_bid_summary, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinalBidSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: if the layout lacks rvBids, the first two lookups succeed, id is set to
    // R.id.rvBids, and the break skips the remaining five lookups and the return.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rvBids;
      RecyclerView rvBids = ViewBindings.findChildViewById(rootView, id);
      if (rvBids == null) {
        break missingId;
      }

      id = R.id.tvBeforeWalletBalance;
      TextView tvBeforeWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeWalletBalance == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      AppCompatTextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvTotalBid;
      TextView tvTotalBid = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBid == null) {
        break missingId;
      }

      id = R.id.tvTotalBidAmount;
      TextView tvTotalBidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBidAmount == null) {
        break missingId;
      }

      id = R.id.tvWalletAfterDeduct;
      TextView tvWalletAfterDeduct = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAfterDeduct == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new DialogFinalBidSummaryBinding((LinearLayout) rootView, btnCancel, btnSubmit, rvBids,
          tvBeforeWalletBalance, tvCurrentTime, tvTotalBid, tvTotalBidAmount, tvWalletAfterDeduct);
    }
    // Only reached through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
