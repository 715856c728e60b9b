/*
 * Binds the fragment_triple_pana layout to typed fields: an auto-complete digit entry, a points
 * field, an add button, a bid list and the included bid layout. Both inflate overloads create the
 * tree from that layout and pass the root to bind. bind resolves nine required children in a fixed
 * order and throws on the first one that is absent. Fields are final and are set once by the
 * private constructor, so a returned binding has no null view.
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

public final class FragmentTriplePanaBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot and cast to ConstraintLayout by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actDigits;

  /**
   * Binding for the included bid layout; the included layout's views are reached through this
   * field.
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

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private FragmentTriplePanaBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTriplePanaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root stays detached until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTriplePanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params; adding the view is handled once, by
    // the branch below.
    View root = inflater.inflate(R.layout.fragment_triple_pana, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTriplePanaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID held in id for the error message.
    int id;
    missingId: {
      // The first absent view in this order is the one named in the error; later lookups do not
      // run.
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
      // The view found under R.id.bid becomes a nested LayoutsubmitBidBinding before the lookups
      // go on to btnAddBid.
      LayoutsubmitBidBinding bidBinding = LayoutsubmitBidBinding.bind(bid);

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

      // The cast requires a ConstraintLayout root; any other type passes the lookups and then
      // throws ClassCastException here.
      return new FragmentTriplePanaBinding((ConstraintLayout) rootView, actDigits, bidBinding,
          btnAddBid, clSelectGameType, etPoints, llGameType, rvBidList, tvGameSession,
          tvTitleDigits);
    }
    // Builds the message from the full resource name, so a missing tvTitleDigits gives one ending
    // in :id/tvTitleDigits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
