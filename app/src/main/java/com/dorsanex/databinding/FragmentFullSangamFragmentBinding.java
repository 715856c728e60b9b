/*
 * Binds the fragment_full_sangam_fragment layout: a RelativeLayout root holding two auto-complete
 * fields, a points field, add and final-submit buttons, a bid list, two labels, an inner
 * RelativeLayout and an included section bound as a LayoutsubmitBidBinding. Inflation always ends
 * in bind, which looks the ten ids up one at a time in field order. The first null result stops
 * the lookup and is reported by name, so a holder exists only when every child is present.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class FragmentFullSangamFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView actClosePanna;

  @NonNull
  public final AutoCompleteTextView actOpenPanna;

  @NonNull
  public final LayoutsubmitBidBinding bid;

  /**
   * An inner RelativeLayout under the root; it is a different view from rootView even though the
   * two share a type.
   */
  @NonNull
  public final RelativeLayout bottomlayout;

  @NonNull
  public final Button btnAddBid;

  @NonNull
  public final Button btnFinalSubmit;

  @NonNull
  public final EditText etPoints;

  @NonNull
  public final RecyclerView rvBidList;

  @NonNull
  public final TextView tvbids;

  @NonNull
  public final TextView tvpoints;

  /**
   * Private, so only bind creates instances, and only after all ten lookups have succeeded.
   */
  private FragmentFullSangamFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView actClosePanna, @NonNull AutoCompleteTextView actOpenPanna,
      @NonNull LayoutsubmitBidBinding bid, @NonNull RelativeLayout bottomlayout,
      @NonNull Button btnAddBid, @NonNull Button btnFinalSubmit, @NonNull EditText etPoints,
      @NonNull RecyclerView rvBidList, @NonNull TextView tvbids, @NonNull TextView tvpoints) {
    this.rootView = rootView;
    this.actClosePanna = actClosePanna;
    this.actOpenPanna = actOpenPanna;
    this.bid = bid;
    this.bottomlayout = bottomlayout;
    this.btnAddBid = btnAddBid;
    this.btnFinalSubmit = btnFinalSubmit;
    this.etPoints = etPoints;
    this.rvBidList = rvBidList;
    this.tvbids = tvbids;
    this.tvpoints = tvpoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullSangamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, for callers that place getRoot themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullSangamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_full_sangam_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullSangamFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.actClosePanna;
      AutoCompleteTextView actClosePanna = rootView.findViewById(id);
      if (actClosePanna == null) {
        break missingId;
      }

      id = R.id.actOpenPanna;
      AutoCompleteTextView actOpenPanna = rootView.findViewById(id);
      if (actOpenPanna == null) {
        break missingId;
      }

      id = R.id.bid;
      // Kept as a plain View so that LayoutsubmitBidBinding.bind can resolve the included layout's
      // own children.
      View bid = rootView.findViewById(id);
      if (bid == null) {
        break missingId;
      }
      // If a view looked up after this point is missing, this nested binding is discarded along
      // with the failed bind.
      LayoutsubmitBidBinding bidBinding = LayoutsubmitBidBinding.bind(bid);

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

      id = R.id.et_points;
      EditText etPoints = rootView.findViewById(id);
      if (etPoints == null) {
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

      // The root cast throws ClassCastException when the bound view is not a RelativeLayout.
      return new FragmentFullSangamFragmentBinding((RelativeLayout) rootView, actClosePanna,
          actOpenPanna, bidBinding, bottomlayout, btnAddBid, btnFinalSubmit, etPoints, rvBidList,
          tvbids, tvpoints);
    }
    // Lookup order decides the name in the message: if both bottomlayout and tvpoints are absent,
    // bottomlayout is reported because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
