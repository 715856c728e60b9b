/*
 * Wraps the view tree of the fragment_full_sangam layout: the actOpenPana and actClosePana
 * auto-complete inputs, a points field, an add button, a bid list and the nested bid binding.
 * Callers inflate through either inflate method or bind an existing root. Both routes rely on bind
 * to find all six children, and bind throws on the first one missing.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class FragmentFullSangamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared before actOpenPana and also looked up first in bind, so if both are missing the error
   * names actClosePana.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView actClosePana;

  @NonNull
  public final AppCompatAutoCompleteTextView actOpenPana;

  /**
   * Holds what LayoutsubmitBidBinding.bind returned for the view with id bid.
   */
  @NonNull
  public final LayoutsubmitBidBinding bid;

  @NonNull
  public final AppCompatButton btnAddBid;

  @NonNull
  public final AppCompatEditText etPoints;

  @NonNull
  public final RecyclerView rvBidList;

  private FragmentFullSangamBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actClosePana,
      @NonNull AppCompatAutoCompleteTextView actOpenPana, @NonNull LayoutsubmitBidBinding bid,
      @NonNull AppCompatButton btnAddBid, @NonNull AppCompatEditText etPoints,
      @NonNull RecyclerView rvBidList) {
    this.rootView = rootView;
    this.actClosePana = actClosePana;
    this.actOpenPana = actOpenPana;
    this.bid = bid;
    this.btnAddBid = btnAddBid;
    this.etPoints = etPoints;
    this.rvBidList = rvBidList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullSangamBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to anything; the caller adds getRoot() to a container when
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullSangamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the single addView below decides attachment; with
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_full_sangam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullSangamBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actClosePana;
      AppCompatAutoCompleteTextView actClosePana = ViewBindings.findChildViewById(rootView, id);
      if (actClosePana == null) {
        break missingId;
      }

      id = R.id.actOpenPana;
      AppCompatAutoCompleteTextView actOpenPana = ViewBindings.findChildViewById(rootView, id);
      if (actOpenPana == null) {
        break missingId;
      }

      id = R.id.bid;
      View bid = ViewBindings.findChildViewById(rootView, id);
      if (bid == null) {
        break missingId;
      }
      // Built once the bid view is found, before the remaining checks; if a later view is missing,
      // this binding is discarded when the block is left.
      LayoutsubmitBidBinding binding_bid = LayoutsubmitBidBinding.bind(bid);

      id = R.id.btnAddBid;
      AppCompatButton btnAddBid = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBid == null) {
        break missingId;
      }

      id = R.id.etPoints;
      AppCompatEditText etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.rvBidList;
      RecyclerView rvBidList = ViewBindings.findChildViewById(rootView, id);
      if (rvBidList == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded; the cast fails with a ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentFullSangamBinding((ConstraintLayout) rootView, actClosePana, actOpenPana,
          binding_bid, btnAddBid, etPoints, rvBidList);
    }
    // Example: with only rvBidList absent, id is R.id.rvBidList at the break, so getResourceName
    // yields its package:id/rvBidList name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
