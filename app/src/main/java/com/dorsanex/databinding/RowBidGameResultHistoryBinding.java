/*
 * Wraps the row_bid_game_result_history layout so callers get its ConstraintLayout root and its
 * two AppCompatTextView children as typed fields instead of doing their own ID lookups. Both
 * inflate overloads build the view tree and hand it to bind. bind is the only caller of the
 * private constructor, so an instance exists only when every child was found. bind can also be
 * called directly on a tree inflated some other way, as long as that tree has the same IDs and
 * root type.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class RowBidGameResultHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvGameResult;

  @NonNull
  public final AppCompatTextView tvProviderName;

  private RowBidGameResultHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvGameResult, @NonNull AppCompatTextView tvProviderName) {
    this.rootView = rootView;
    this.tvGameResult = tvGameResult;
    this.tvProviderName = tvProviderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBidGameResultHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is never attached, so
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBidGameResultHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params for the root. The
    // addView below does the attaching, so passing attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.row_bid_game_result_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBidGameResultHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // findChildViewById searches the root's descendants, not the root itself, and returns null at
    // once when the root is not a ViewGroup. A non-ViewGroup root therefore fails on the first ID,
    // tvGameResult.
    missingId: {
      id = R.id.tvGameResult;
      AppCompatTextView tvGameResult = ViewBindings.findChildViewById(rootView, id);
      if (tvGameResult == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      AppCompatTextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new RowBidGameResultHistoryBinding((ConstraintLayout) rootView, tvGameResult,
          tvProviderName);
    }
    // Reached only by a break, with id left at the lookup that failed. If tvGameResult is found
    // but tvProviderName is not, id is R.id.tvProviderName, and the message ends with its full
    // resource name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
