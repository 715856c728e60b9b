/*
 * Holds typed references to the views of the DP motor layout: one auto-complete digit field, a
 * points field, an add button, a bid list, two text views, a game-type card and container, and the
 * nested LayoutsubmitBidBinding. It follows the same path as the choice pana screen and shares ids
 * such as bid, btnAddBid, etPoints and rvBidList, but has a single digit field and an extra
 * tvTitleDigits. inflate creates the tree from the layout resource, and bind checks nine children
 * in order before building the instance.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class FragmentDPMotorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actDigits;

  /**
   * Built in bind from the view found under id bid. The choice pana screen uses the same id and
   * binding type, so both screens depend on the views LayoutsubmitBidBinding.bind expects.
   */
  @NonNull
  public final LayoutsubmitBidBinding bid;

  @NonNull
  public final AppCompatButton btnAddBid;

  @NonNull
  public final CardView clSelectGameType;

  @NonNull
  public final AppCompatEditText etPoints;

  @NonNull
  public final LinearLayout llGameType;

  @NonNull
  public final RecyclerView rvBidList;

  @NonNull
  public final AppCompatTextView tvGameSession;

  @NonNull
  public final AppCompatTextView tvTitleDigits;

  private FragmentDPMotorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actDigits, @NonNull LayoutsubmitBidBinding bid,
      @NonNull AppCompatButton btnAddBid, @NonNull CardView clSelectGameType,
      @NonNull AppCompatEditText etPoints, @NonNull LinearLayout llGameType,
      @NonNull RecyclerView rvBidList, @NonNull AppCompatTextView tvGameSession,
      @NonNull AppCompatTextView tvTitleDigits) {
    this.rootView = rootView;
    this.actDigits = actDigits;
    this.bid = bid;
    this.btnAddBid = btnAddBid;
    this.clSelectGameType = clSelectGameType;
    this.etPoints = etPoints;
    this.llGameType = llGameType;
    this.rvBidList = rvBidList;
    this.tvGameSession = tvGameSession;
    this.tvTitleDigits = tvTitleDigits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDPMotorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDPMotorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // fragment_d_p_motor is the layout inflated here. The parent, if any, only supplies layout
    // parameters, since attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_d_p_motor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDPMotorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Nine lookups run in fixed order, from actDigits to tvTitleDigits, and any miss leaves the
    // block with id set to that view's id. If only tvTitleDigits is missing, all eight earlier
    // lookups pass and the message names tvTitleDigits.
    missingId: {
      id = R.id.actDigits;
      AppCompatAutoCompleteTextView actDigits = ViewBindings.findChildViewById(rootView, id);
      if (actDigits == null) {
        break missingId;
      }

      id = R.id.bid;
      View bid = ViewBindings.findChildViewById(rootView, id);
      if (bid == null) {
        break missingId;
      }
      // Only reached with a non-null view. Wrapping happens before btnAddBid is looked up, so an
      // exception from this call stops the remaining checks.
      LayoutsubmitBidBinding binding_bid = LayoutsubmitBidBinding.bind(bid);

      id = R.id.btnAddBid;
      AppCompatButton btnAddBid = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBid == null) {
        break missingId;
      }

      id = R.id.clSelectGameType;
      CardView clSelectGameType = ViewBindings.findChildViewById(rootView, id);
      if (clSelectGameType == null) {
        break missingId;
      }

      id = R.id.etPoints;
      AppCompatEditText etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.llGameType;
      LinearLayout llGameType = ViewBindings.findChildViewById(rootView, id);
      if (llGameType == null) {
        break missingId;
      }

      id = R.id.rvBidList;
      RecyclerView rvBidList = ViewBindings.findChildViewById(rootView, id);
      if (rvBidList == null) {
        break missingId;
      }

      id = R.id.tvGameSession;
      AppCompatTextView tvGameSession = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSession == null) {
        break missingId;
      }

      id = R.id.tvTitleDigits;
      AppCompatTextView tvTitleDigits = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDigits == null) {
        break missingId;
      }

      // tvGameSession and tvTitleDigits are both AppCompatTextView, so swapping them here would
      // compile but put each text view in the other's field.
      return new FragmentDPMotorBinding((ConstraintLayout) rootView, actDigits, binding_bid,
          btnAddBid, clSelectGameType, etPoints, llGameType, rvBidList, tvGameSession, tvTitleDigits);
    }
    // Resolves id to its full resource name for the exception text; this runs only after a break
    // from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
