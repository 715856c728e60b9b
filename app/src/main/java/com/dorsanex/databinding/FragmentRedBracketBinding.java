/*
 * Maps the fragment_red_bracket layout onto final, typed fields, including a nested binding for
 * the included bid layout. Both inflate overloads end in bind, which checks the eight required ids
 * in declaration order. It builds the object only when all of them are present. A missing id
 * leaves the labelled block early and becomes a NullPointerException naming that resource, so a
 * partly bound object is never returned.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class FragmentRedBracketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actDigits;

  /**
   * Nested binding wrapping the included view with id bid; the children of that include come from
   * LayoutsubmitBidBinding, not from fields of this class.
   */
  @NonNull
  public final LayoutsubmitBidBinding bid;

  @NonNull
  public final AppCompatButton btnAddBid;

  @NonNull
  public final CheckBox cbBrackets;

  @NonNull
  public final AppCompatEditText etPoints;

  @NonNull
  public final LinearLayout llRedBracket;

  @NonNull
  public final RecyclerView rvBidList;

  @NonNull
  public final AppCompatTextView tvTitleDigits;

  private FragmentRedBracketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actDigits, @NonNull LayoutsubmitBidBinding bid,
      @NonNull AppCompatButton btnAddBid, @NonNull CheckBox cbBrackets,
      @NonNull AppCompatEditText etPoints, @NonNull LinearLayout llRedBracket,
      @NonNull RecyclerView rvBidList, @NonNull AppCompatTextView tvTitleDigits) {
    this.rootView = rootView;
    this.actDigits = actDigits;
    this.bid = bid;
    this.btnAddBid = btnAddBid;
    this.cbBrackets = cbBrackets;
    this.etPoints = etPoints;
    this.llRedBracket = llRedBracket;
    this.rvBidList = rvBidList;
    this.tvTitleDigits = tvTitleDigits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedBracketBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers that set the root as content or add it themselves; nothing
    // is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedBracketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false defers
    // attaching so bind runs on a detached root; a true flag needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_red_bracket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedBracketBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actDigits;
      AppCompatAutoCompleteTextView actDigits = ViewBindings.findChildViewById(rootView, id);
      if (actDigits == null) {
        break missingId;
      }

      id = R.id.bid;
      // Found as a plain View because the include is bound by its own class. The nested bind below
      // can throw for ids inside the include before btnAddBid is ever looked up.
      View bid = ViewBindings.findChildViewById(rootView, id);
      if (bid == null) {
        break missingId;
      }
      LayoutsubmitBidBinding binding_bid = LayoutsubmitBidBinding.bind(bid);

      id = R.id.btnAddBid;
      AppCompatButton btnAddBid = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBid == null) {
        break missingId;
      }

      id = R.id.cbBrackets;
      CheckBox cbBrackets = ViewBindings.findChildViewById(rootView, id);
      if (cbBrackets == null) {
        break missingId;
      }

      id = R.id.etPoints;
      AppCompatEditText etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.llRedBracket;
      LinearLayout llRedBracket = ViewBindings.findChildViewById(rootView, id);
      if (llRedBracket == null) {
        break missingId;
      }

      id = R.id.rvBidList;
      RecyclerView rvBidList = ViewBindings.findChildViewById(rootView, id);
      if (rvBidList == null) {
        break missingId;
      }

      id = R.id.tvTitleDigits;
      AppCompatTextView tvTitleDigits = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDigits == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new FragmentRedBracketBinding((ConstraintLayout) rootView, actDigits, binding_bid,
          btnAddBid, cbBrackets, etPoints, llRedBracket, rvBidList, tvTitleDigits);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message; an id unknown to the resources would throw Resources.NotFoundException here
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
