/*
 * Holds typed references to the views of the half sangam fragment layout, so callers can reach
 * them without looking each one up again. A caller gets an instance in one of two ways. inflate
 * builds the view tree and hands its root to bind, or bind is called directly on an existing tree.
 * bind finds fourteen children by ID, one of which is wrapped in a nested LayoutsubmitBidBinding,
 * checks each for null, and passes them with the root to the private constructor. Every field is
 * final and set once, so the binding reflects the tree as it was at bind time.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

/**
 * Implements the ViewBinding contract, whose getRoot returns the outermost view; here that view is
 * a RelativeLayout.
 */
public final class FragmentHalfSangamFragmentBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView actCloseDigits;

  @NonNull
  public final AutoCompleteTextView actClosePanna;

  @NonNull
  public final AutoCompleteTextView actOpenDigit;

  @NonNull
  public final AutoCompleteTextView actOpenPanna;

  /**
   * Not a plain widget: it is the binding that LayoutsubmitBidBinding.bind returns for the view
   * with ID bid, so that layout's own views are reached through this object.
   */
  @NonNull
  public final LayoutsubmitBidBinding bid;

  @NonNull
  public final RelativeLayout bottomlayout;

  @NonNull
  public final Button btnAddBid;

  @NonNull
  public final Button btnFinalSubmit;

  @NonNull
  public final EditText etPoints;

  @NonNull
  public final LinearLayout llOdCp;

  @NonNull
  public final LinearLayout llOpCd;

  @NonNull
  public final RecyclerView rvBidList;

  @NonNull
  public final TextView tvbids;

  @NonNull
  public final TextView tvpoints;

  /**
   * Private, so instances come only from bind, which passes each argument only after finding it
   * non-null.
   */
  private FragmentHalfSangamFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView actCloseDigits, @NonNull AutoCompleteTextView actClosePanna,
      @NonNull AutoCompleteTextView actOpenDigit, @NonNull AutoCompleteTextView actOpenPanna,
      @NonNull LayoutsubmitBidBinding bid, @NonNull RelativeLayout bottomlayout,
      @NonNull Button btnAddBid, @NonNull Button btnFinalSubmit, @NonNull EditText etPoints,
      @NonNull LinearLayout llOdCp, @NonNull LinearLayout llOpCd, @NonNull RecyclerView rvBidList,
      @NonNull TextView tvbids, @NonNull TextView tvpoints) {
    this.rootView = rootView;
    this.actCloseDigits = actCloseDigits;
    this.actClosePanna = actClosePanna;
    this.actOpenDigit = actOpenDigit;
    this.actOpenPanna = actOpenPanna;
    this.bid = bid;
    this.bottomlayout = bottomlayout;
    this.btnAddBid = btnAddBid;
    this.btnFinalSubmit = btnFinalSubmit;
    this.etPoints = etPoints;
    this.llOdCp = llOdCp;
    this.llOpCd = llOpCd;
    this.rvBidList = rvBidList;
    this.tvbids = tvbids;
    this.tvpoints = tvpoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and is not added to any
   * view group.
   */
  @NonNull
  public static FragmentHalfSangamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHalfSangamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout's own
    // root, which bind expects; the parent only supplies layout params, and the view is added to
    // it below only on request.
    View root = inflater.inflate(R.layout.fragment_half_sangam_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by ID under rootView, in a fixed order. The first one not found leads to a
   * NullPointerException naming its resource. If the root is not a RelativeLayout, the cast in the
   * return throws ClassCastException instead.
   */
  @NonNull
  public static FragmentHalfSangamFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so that after a break id still holds the ID
    // that failed and the code after the block can name it.
    missingId: {
      id = R.id.actCloseDigits;
      AutoCompleteTextView actCloseDigits = rootView.findViewById(id);
      if (actCloseDigits == null) {
        break missingId;
      }

      id = R.id.actClosePanna;
      AutoCompleteTextView actClosePanna = rootView.findViewById(id);
      if (actClosePanna == null) {
        break missingId;
      }

      id = R.id.actOpenDigit;
      AutoCompleteTextView actOpenDigit = rootView.findViewById(id);
      if (actOpenDigit == null) {
        break missingId;
      }

      id = R.id.actOpenPanna;
      AutoCompleteTextView actOpenPanna = rootView.findViewById(id);
      if (actOpenPanna == null) {
        break missingId;
      }

      id = R.id.bid;
      View bid = rootView.findViewById(id);
      if (bid == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later views are
      // checked; if a later view is missing, this binding is simply dropped when the exception is
      // thrown.
      LayoutsubmitBidBinding binding_bid = LayoutsubmitBidBinding.bind(bid);

      id = R.id.bottomlayout;
      RelativeLayout bottomlayout = rootView.findViewById(id);
      if (bottomlayout == null) {
        break missingId;
      }

      id = R.id.btnAddBid;
      Button btnAddBid = rootView.findViewById(id);
      if (btnAddBid == null) {
        break missingId;
      }

      id = R.id.btnFinalSubmit;
      Button btnFinalSubmit = rootView.findViewById(id);
      if (btnFinalSubmit == null) {
        break missingId;
      }

      id = R.id.etPoints;
      EditText etPoints = rootView.findViewById(id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.llOdCp;
      LinearLayout llOdCp = rootView.findViewById(id);
      if (llOdCp == null) {
        break missingId;
      }

      id = R.id.llOpCd;
      LinearLayout llOpCd = rootView.findViewById(id);
      if (llOpCd == null) {
        break missingId;
      }

      id = R.id.rvBidList;
      RecyclerView rvBidList = rootView.findViewById(id);
      if (rvBidList == null) {
        break missingId;
      }

      id = R.id.tvbids;
      TextView tvbids = rootView.findViewById(id);
      if (tvbids == null) {
        break missingId;
      }

      id = R.id.tvpoints;
      TextView tvpoints = rootView.findViewById(id);
      if (tvpoints == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views.
      return new FragmentHalfSangamFragmentBinding((RelativeLayout) rootView, actCloseDigits,
          actClosePanna, actOpenDigit, actOpenPanna, binding_bid, bottomlayout, btnAddBid,
          btnFinalSubmit, etPoints, llOdCp, llOpCd, rvBidList, tvbids, tvpoints);
    }
    // Example: if every view but tvpoints is present, the first thirteen checks pass and id is
    // R.id.tvpoints. getResourceName then gives a package:type/entry name such as
    // com.dorsanex:id/tvpoints, which becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
