/*
 * Wraps the view tree of the fragment_double_pana layout and holds nine typed children: the
 * actDigits input, points field, add button, bid list, the clSelectGameType card, the llGameType
 * row, the tvGameSession and tvTitleDigits text views, and the nested bid binding. Every creation
 * path goes through bind. bind checks the children in the order below and throws on the first one
 * missing, so the private constructor receives only found views.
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

public final class FragmentDoublePanaBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actDigits;

  @NonNull
  public final LayoutsubmitBidBinding bid;

  @NonNull
  public final AppCompatButton btnAddBid;

  /**
   * Declared as a CardView. If the layout's view with this id is another class, the assignment in
   * bind fails with a ClassCastException rather than giving a null result.
   */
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
   * Parameters follow field order. tvGameSession and tvTitleDigits share a type, so swapping them
   * in the call from bind would still compile and silently mislabel the two views.
   */
  private FragmentDoublePanaBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDoublePanaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoublePanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters and never attaches the root; the
    // addView below does that and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_double_pana, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoublePanaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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
      // The field stores this nested binding, not the raw bid view.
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

      // Reached only after all nine lookups pass; the cast throws a ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentDoublePanaBinding((ConstraintLayout) rootView, actDigits, binding_bid,
          btnAddBid, clSelectGameType, etPoints, llGameType, rvBidList, tvGameSession,
          tvTitleDigits);
    }
    // Example: with btnAddBid and tvTitleDigits both absent, the break fires at btnAddBid, so id
    // names it and tvTitleDigits is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
