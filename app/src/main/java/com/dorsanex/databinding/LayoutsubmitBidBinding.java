/*
 * Binds R.layout.layoutsubmit_bid, whose root is a BidSubmitSummaryLayout holding a final-submit
 * button and two text views, tvbids and tvpoints. bind looks up the button and then the two text
 * views below the root, stopping at the first one missing. The root is cast to
 * BidSubmitSummaryLayout and stored both as rootView and as llMainView. getRoot returns that type,
 * so callers reach its methods without a cast.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;
import com.dorsanex.ui.widget.BidSubmitSummaryLayout;

/**
 * * Gives direct access to the views that have an ID in the layout XML.
 **/
public final class LayoutsubmitBidBinding implements ViewBinding {
  @NonNull
  private final BidSubmitSummaryLayout rootView;

  @NonNull
  public final AppCompatButton btnFinalSubmit;

  /**
   * This is the same object as rootView, because bind takes it from the root and not from a child
   * lookup.
   */
  @NonNull
  public final BidSubmitSummaryLayout llMainView;

  @NonNull
  public final AppCompatTextView tvbids;

  @NonNull
  public final AppCompatTextView tvpoints;

  private LayoutsubmitBidBinding(@NonNull BidSubmitSummaryLayout rootView,
      @NonNull AppCompatButton btnFinalSubmit, @NonNull BidSubmitSummaryLayout llMainView,
      @NonNull AppCompatTextView tvbids, @NonNull AppCompatTextView tvpoints) {
    this.rootView = rootView;
    this.btnFinalSubmit = btnFinalSubmit;
    this.llMainView = llMainView;
    this.tvbids = tvbids;
    this.tvpoints = tvpoints;
  }

  @Override
  @NonNull
  public BidSubmitSummaryLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutsubmitBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutsubmitBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layoutsubmit_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutsubmitBidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run btnFinalSubmit, then tvbids, then tvpoints. The root cast sits between the
      // first and second check, so a root of another type throws ClassCastException only after the
      // button was found.
      id = R.id.btnFinalSubmit;
      AppCompatButton btnFinalSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalSubmit == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken by a cast rather than
      // by an ID lookup.
      BidSubmitSummaryLayout llMainView = (BidSubmitSummaryLayout) rootView;

      id = R.id.tvbids;
      AppCompatTextView tvbids = ViewBindings.findChildViewById(rootView, id);
      if (tvbids == null) {
        break missingId;
      }

      id = R.id.tvpoints;
      AppCompatTextView tvpoints = ViewBindings.findChildViewById(rootView, id);
      if (tvpoints == null) {
        break missingId;
      }

      return new LayoutsubmitBidBinding((BidSubmitSummaryLayout) rootView, btnFinalSubmit,
          llMainView, tvbids, tvpoints);
    }
    // This line is reached only through a break, so id is the ID whose lookup returned null, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
