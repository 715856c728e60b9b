/*
 * Gives typed access to the CardView root and the eight AppCompatTextView children of the
 * row_bid_history layout. Either inflate overload builds the tree and passes it to bind. bind
 * looks up each child by ID in a fixed order and is the only caller of the private constructor, so
 * an instance exists only when all eight children were found. Callers set content through the
 * public fields. When they did not ask inflate to attach the root, they add getRoot() to their own
 * hierarchy.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class RowBidHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView tvBidId;

  @NonNull
  public final AppCompatTextView tvBidPoint;

  /**
   * Bound from the layout ID tv_bidtime, not from an ID spelled like this field, so renaming
   * either side means keeping bind in step.
   */
  @NonNull
  public final AppCompatTextView tvBidtime;

  @NonNull
  public final AppCompatTextView tvGameDigit;

  @NonNull
  public final AppCompatTextView tvGameType;

  @NonNull
  public final AppCompatTextView tvProviderName;

  @NonNull
  public final AppCompatTextView tvTransactionTime;

  @NonNull
  public final AppCompatTextView winStatus;

  private RowBidHistoryBinding(@NonNull CardView rootView, @NonNull AppCompatTextView tvBidId,
      @NonNull AppCompatTextView tvBidPoint, @NonNull AppCompatTextView tvBidtime,
      @NonNull AppCompatTextView tvGameDigit, @NonNull AppCompatTextView tvGameType,
      @NonNull AppCompatTextView tvProviderName, @NonNull AppCompatTextView tvTransactionTime,
      @NonNull AppCompatTextView winStatus) {
    this.rootView = rootView;
    this.tvBidId = tvBidId;
    this.tvBidPoint = tvBidPoint;
    this.tvBidtime = tvBidtime;
    this.tvGameDigit = tvGameDigit;
    this.tvGameType = tvGameType;
    this.tvProviderName = tvProviderName;
    this.tvTransactionTime = tvTransactionTime;
    this.winStatus = winStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the CardView root keeps none of the
    // layout params a parent would supply and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBidHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; parent only shapes the root's layout params. The addView below
    // does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_bid_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBidHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Lookups run in field order, each searching the root's descendants child by child. For a
    // duplicated ID, the match inside the earliest child subtree wins.
    missingId: {
      id = R.id.tvBidId;
      AppCompatTextView tvBidId = ViewBindings.findChildViewById(rootView, id);
      if (tvBidId == null) {
        break missingId;
      }

      id = R.id.tvBidPoint;
      AppCompatTextView tvBidPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvBidPoint == null) {
        break missingId;
      }

      id = R.id.tv_bidtime;
      AppCompatTextView tvBidtime = ViewBindings.findChildViewById(rootView, id);
      if (tvBidtime == null) {
        break missingId;
      }

      id = R.id.tvGameDigit;
      AppCompatTextView tvGameDigit = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDigit == null) {
        break missingId;
      }

      id = R.id.tvGameType;
      AppCompatTextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      AppCompatTextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tvTransactionTime;
      AppCompatTextView tvTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTime == null) {
        break missingId;
      }

      id = R.id.winStatus;
      AppCompatTextView winStatus = ViewBindings.findChildViewById(rootView, id);
      if (winStatus == null) {
        break missingId;
      }

      // Casting to CardView is what enforces the layout's root type. Another root class throws
      // ClassCastException, even after all eight children were found.
      return new RowBidHistoryBinding((CardView) rootView, tvBidId, tvBidPoint, tvBidtime,
          tvGameDigit, tvGameType, tvProviderName, tvTransactionTime, winStatus);
    }
    // id still names the failed lookup. With the first seven children present and winStatus
    // absent, id is R.id.winStatus, and getResourceName yields its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
