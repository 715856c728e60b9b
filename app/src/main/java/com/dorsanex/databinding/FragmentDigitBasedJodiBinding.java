/*
 * Wraps the view tree of the fragment_digit_based_jodi layout: two auto-complete inputs
 * actLeftDigits and actRightDigits, a points field, an add button, a bid list and the nested bid
 * binding. Inflating and binding an existing root both end in bind, which resolves the six
 * children in declaration order and stops at the first absent one with a NullPointerException.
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

public final class FragmentDigitBasedJodiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actLeftDigits;

  @NonNull
  public final AppCompatAutoCompleteTextView actRightDigits;

  /**
   * Holds the binding that LayoutsubmitBidBinding.bind built from the view with id bid, not that
   * view itself.
   */
  @NonNull
  public final LayoutsubmitBidBinding bid;

  @NonNull
  public final AppCompatButton btnAddBid;

  @NonNull
  public final AppCompatEditText etPoints;

  @NonNull
  public final RecyclerView rvBidList;

  private FragmentDigitBasedJodiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actLeftDigits,
      @NonNull AppCompatAutoCompleteTextView actRightDigits, @NonNull LayoutsubmitBidBinding bid,
      @NonNull AppCompatButton btnAddBid, @NonNull AppCompatEditText etPoints,
      @NonNull RecyclerView rvBidList) {
    this.rootView = rootView;
    this.actLeftDigits = actLeftDigits;
    this.actRightDigits = actRightDigits;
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
  public static FragmentDigitBasedJodiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout parameters from the XML are not resolved against a
    // container, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitBasedJodiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_digit_based_jodi, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitBasedJodiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup leaves this block by break and skips the constructor. The label shares its
    // name with the String declared after the block, which Java permits because labels and
    // variables are separate namespaces.
    missingId: {
      id = R.id.actLeftDigits;
      AppCompatAutoCompleteTextView actLeftDigits = ViewBindings.findChildViewById(rootView, id);
      if (actLeftDigits == null) {
        break missingId;
      }

      id = R.id.actRightDigits;
      AppCompatAutoCompleteTextView actRightDigits = ViewBindings.findChildViewById(rootView, id);
      if (actRightDigits == null) {
        break missingId;
      }

      id = R.id.bid;
      View bid = ViewBindings.findChildViewById(rootView, id);
      if (bid == null) {
        break missingId;
      }
      // Built right after its own null check, so if bid exists but a later view is missing, this
      // nested binding is made and then discarded when the block is left.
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

      return new FragmentDigitBasedJodiBinding((ConstraintLayout) rootView, actLeftDigits,
          actRightDigits, binding_bid, btnAddBid, etPoints, rvBidList);
    }
    // Example: if actRightDigits is the only view missing, id is still R.id.actRightDigits, and
    // the message ends with its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
