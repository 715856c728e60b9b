/*
 * Binds the fragment_odd_even layout: an included bid layout, an add-bid button, two checkboxes, a
 * card, a points input, a LinearLayout, a bid list and a session text view. inflate creates the
 * tree without attaching it during inflation, adds it afterwards if asked, and calls bind. bind
 * checks the nine children in order, wraps the include in LayoutsubmitBidBinding, and throws with
 * the first missing view's resource name. Since the constructor is private and the fields are
 * final, each instance holds one complete, fixed set of references.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class FragmentOddEvenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutsubmitBidBinding bid;

  @NonNull
  public final AppCompatButton btnAddBid;

  /**
   * The even and odd checkboxes are separate fields with no link between them in this class;
   * nothing here stops both from being checked at once.
   */
  @NonNull
  public final CheckBox cbEvenDigits;

  @NonNull
  public final CheckBox cbOddDigits;

  /**
   * Typed CardView even though the name starts with cl; only the declared type is guaranteed.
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

  /**
   * Reached only from bind once all nine lookups have succeeded, so no field is ever left null.
   */
  private FragmentOddEvenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutsubmitBidBinding bid, @NonNull AppCompatButton btnAddBid,
      @NonNull CheckBox cbEvenDigits, @NonNull CheckBox cbOddDigits,
      @NonNull CardView clSelectGameType, @NonNull AppCompatEditText etPoints,
      @NonNull LinearLayout llGameType, @NonNull RecyclerView rvBidList,
      @NonNull AppCompatTextView tvGameSession) {
    this.rootView = rootView;
    this.bid = bid;
    this.btnAddBid = btnAddBid;
    this.cbEvenDigits = cbEvenDigits;
    this.cbOddDigits = cbOddDigits;
    this.clSelectGameType = clSelectGameType;
    this.etPoints = etPoints;
    this.llGameType = llGameType;
    this.rvBidList = rvBidList;
    this.tvGameSession = tvGameSession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOddEvenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attachment; the caller is then responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOddEvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater never attaches on its own; the check
    // below performs the single addView when requested, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_odd_even, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOddEvenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // In this layout the include is searched for first, so if it and any later view are both
      // missing, the error names bid.
      id = R.id.bid;
      View bid = ViewBindings.findChildViewById(rootView, id);
      if (bid == null) {
        break missingId;
      }
      // Wrapped straight after its null check, so the constructor receives a
      // LayoutsubmitBidBinding instead of the include's raw root view.
      LayoutsubmitBidBinding bindingBid = LayoutsubmitBidBinding.bind(bid);

      id = R.id.btnAddBid;
      AppCompatButton btnAddBid = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBid == null) {
        break missingId;
      }

      id = R.id.cbEvenDigits;
      CheckBox cbEvenDigits = ViewBindings.findChildViewById(rootView, id);
      if (cbEvenDigits == null) {
        break missingId;
      }

      id = R.id.cbOddDigits;
      CheckBox cbOddDigits = ViewBindings.findChildViewById(rootView, id);
      if (cbOddDigits == null) {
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

      // The cast to ConstraintLayout throws ClassCastException if the layout root is of another
      // type, even when every child lookup passed.
      return new FragmentOddEvenBinding((ConstraintLayout) rootView, bindingBid, btnAddBid,
          cbEvenDigits, cbOddDigits, clSelectGameType, etPoints, llGameType, rvBidList,
          tvGameSession);
    }
    // For example, if every view up to clSelectGameType is found but etPoints is not, id holds
    // etPoints and the message gives its full resource name; llGameType, rvBidList and
    // tvGameSession are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
