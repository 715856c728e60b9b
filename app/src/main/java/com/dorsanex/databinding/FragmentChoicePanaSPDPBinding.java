/*
 * Holds typed references to the views of the choice pana layout: three auto-complete digit fields,
 * three check boxes, a points field, an add button, a bid list, a session text, a game-type card
 * with two containers, and the nested LayoutsubmitBidBinding. inflate builds the tree from the
 * layout resource and passes it to bind, which resolves the fourteen children by id in a fixed
 * order. bind calls the private constructor only when all are found; otherwise it throws a
 * NullPointerException naming the first id that was missing.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class FragmentChoicePanaSPDPBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actLeftDigits;

  @NonNull
  public final AppCompatAutoCompleteTextView actMiddleDigits;

  @NonNull
  public final AppCompatAutoCompleteTextView actRightDigits;

  /**
   * Kept as a LayoutsubmitBidBinding built from the view found under id bid, not as a plain view.
   */
  @NonNull
  public final LayoutsubmitBidBinding bid;

  @NonNull
  public final AppCompatButton btnAddBid;

  /**
   * cbDp, cbSp and cbTp are all plain CheckBox widgets, not AppCompat types like most other
   * controls here.
   */
  @NonNull
  public final CheckBox cbDp;

  @NonNull
  public final CheckBox cbSp;

  @NonNull
  public final CheckBox cbTp;

  /**
   * Declared as a CardView, matching the type bind uses when it looks this id up.
   */
  @NonNull
  public final CardView clSelectGameType;

  @NonNull
  public final AppCompatEditText etPoints;

  @NonNull
  public final LinearLayout llGameType;

  @NonNull
  public final LinearLayout llSelectType;

  @NonNull
  public final RecyclerView rvBidList;

  @NonNull
  public final AppCompatTextView tvGameSession;

  private FragmentChoicePanaSPDPBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actLeftDigits,
      @NonNull AppCompatAutoCompleteTextView actMiddleDigits,
      @NonNull AppCompatAutoCompleteTextView actRightDigits, @NonNull LayoutsubmitBidBinding bid,
      @NonNull AppCompatButton btnAddBid, @NonNull CheckBox cbDp, @NonNull CheckBox cbSp,
      @NonNull CheckBox cbTp, @NonNull CardView clSelectGameType, @NonNull AppCompatEditText etPoints,
      @NonNull LinearLayout llGameType, @NonNull LinearLayout llSelectType,
      @NonNull RecyclerView rvBidList, @NonNull AppCompatTextView tvGameSession) {
    this.rootView = rootView;
    this.actLeftDigits = actLeftDigits;
    this.actMiddleDigits = actMiddleDigits;
    this.actRightDigits = actRightDigits;
    this.bid = bid;
    this.btnAddBid = btnAddBid;
    this.cbDp = cbDp;
    this.cbSp = cbSp;
    this.cbTp = cbTp;
    this.clSelectGameType = clSelectGameType;
    this.etPoints = etPoints;
    this.llGameType = llGameType;
    this.llSelectType = llSelectType;
    this.rvBidList = rvBidList;
    this.tvGameSession = tvGameSession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoicePanaSPDPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoicePanaSPDPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fragment_choice_pana_s_p_d_p, with the class name's capitals split
    // out by underscores, so a search for the class name will not find it.
    View root = inflater.inflate(R.layout.fragment_choice_pana_s_p_d_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoicePanaSPDPBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Lookups run from actLeftDigits to tvGameSession. When several views are missing, only the
    // first in this order is reported; for example, cbSp is reported ahead of rvBidList.
    missingId: {
      id = R.id.actLeftDigits;
      AppCompatAutoCompleteTextView actLeftDigits = ViewBindings.findChildViewById(rootView, id);
      if (actLeftDigits == null) {
        break missingId;
      }

      id = R.id.actMiddleDigits;
      AppCompatAutoCompleteTextView actMiddleDigits = ViewBindings.findChildViewById(rootView, id);
      if (actMiddleDigits == null) {
        break missingId;
      }

      id = R.id.actRightDigits;
      AppCompatAutoCompleteTextView actRightDigits = ViewBindings.findChildViewById(rootView, id);
      if (actRightDigits == null) {
        break missingId;
      }

      id = R.id.bid;
      // Found as a plain View because only its binding is kept. The null check comes before
      // LayoutsubmitBidBinding.bind, which is never handed null.
      View bid = ViewBindings.findChildViewById(rootView, id);
      if (bid == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by this call leaves btnAddBid
      // and the later views unchecked.
      LayoutsubmitBidBinding binding_bid = LayoutsubmitBidBinding.bind(bid);

      id = R.id.btnAddBid;
      AppCompatButton btnAddBid = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBid == null) {
        break missingId;
      }

      id = R.id.cbDp;
      CheckBox cbDp = ViewBindings.findChildViewById(rootView, id);
      if (cbDp == null) {
        break missingId;
      }

      id = R.id.cbSp;
      CheckBox cbSp = ViewBindings.findChildViewById(rootView, id);
      if (cbSp == null) {
        break missingId;
      }

      id = R.id.cbTp;
      CheckBox cbTp = ViewBindings.findChildViewById(rootView, id);
      if (cbTp == null) {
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

      id = R.id.llSelectType;
      LinearLayout llSelectType = ViewBindings.findChildViewById(rootView, id);
      if (llSelectType == null) {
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

      // Arguments must follow the constructor's parameter order. The three auto-complete fields,
      // the three check boxes and the two LinearLayout containers each share a type, so swapping
      // two of them compiles but binds the wrong view.
      return new FragmentChoicePanaSPDPBinding((ConstraintLayout) rootView, actLeftDigits,
          actMiddleDigits, actRightDigits, binding_bid, btnAddBid, cbDp, cbSp, cbTp, clSelectGameType,
          etPoints, llGameType, llSelectType, rvBidList, tvGameSession);
    }
    // Reached only by a break, with id holding the failed lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
