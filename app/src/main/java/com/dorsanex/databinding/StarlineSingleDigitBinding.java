/*
 * Holds typed references to the views of the starline_single_digit layout so callers skip repeated
 * findViewById lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each required view by id and passes them all to the private constructor. bind can
 * also be called directly on a tree that is already inflated. Every field is set once at
 * construction, and getRoot returns the RelativeLayout that was bound.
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

public final class StarlineSingleDigitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView actDigits;

  /**
   * Not the raw view found under R.id.bid but the LayoutsubmitBidBinding built from it.
   */
  @NonNull
  public final LayoutsubmitBidBinding bid;

  @NonNull
  public final RelativeLayout bottomlayout;

  @NonNull
  public final Button btnAddBid;

  @NonNull
  public final Button btnFinalSubmit;

  /**
   * Likewise the LayoutDigitNumberBinding built from the view found under R.id.digit.
   */
  @NonNull
  public final LayoutDigitNumberBinding digit;

  @NonNull
  public final EditText etPoints;

  @NonNull
  public final EditText etPointsBulk;

  @NonNull
  public final LinearLayout llBulkView;

  @NonNull
  public final LinearLayout llSingleBidConcept;

  @NonNull
  public final RecyclerView rvBidList;

  @NonNull
  public final TextView tvbids;

  @NonNull
  public final TextView tvpoints;

  /**
   * Private, so instances come only through bind, after every lookup there has succeeded.
   */
  private StarlineSingleDigitBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView actDigits, @NonNull LayoutsubmitBidBinding bid,
      @NonNull RelativeLayout bottomlayout, @NonNull Button btnAddBid,
      @NonNull Button btnFinalSubmit, @NonNull LayoutDigitNumberBinding digit,
      @NonNull EditText etPoints, @NonNull EditText etPointsBulk, @NonNull LinearLayout llBulkView,
      @NonNull LinearLayout llSingleBidConcept, @NonNull RecyclerView rvBidList,
      @NonNull TextView tvbids, @NonNull TextView tvpoints) {
    this.rootView = rootView;
    this.actDigits = actDigits;
    this.bid = bid;
    this.bottomlayout = bottomlayout;
    this.btnAddBid = btnAddBid;
    this.btnFinalSubmit = btnFinalSubmit;
    this.digit = digit;
    this.etPoints = etPoints;
    this.etPointsBulk = etPointsBulk;
    this.llBulkView = llBulkView;
    this.llSingleBidConcept = llSingleBidConcept;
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
  public static StarlineSingleDigitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarlineSingleDigitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take the root's layout params from
    // parent while still returning the root itself; inflating with true would return parent
    // instead. Attaching is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.starline_single_digit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarlineSingleDigitBinding bind(@NonNull View rootView) {
    // id is set just before each lookup. When a lookup fails and breaks out of the labeled block,
    // id still holds the missing id, which the code after the block names in the exception.
    int id;
    missingId: {
      id = R.id.act_digits;
      AutoCompleteTextView actDigits = rootView.findViewById(id);
      if (actDigits == null) {
        break missingId;
      }

      id = R.id.bid;
      View bid = rootView.findViewById(id);
      if (bid == null) {
        break missingId;
      }
      // The bid view goes to LayoutsubmitBidBinding.bind before the next lookup runs.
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

      id = R.id.digit;
      View digit = rootView.findViewById(id);
      if (digit == null) {
        break missingId;
      }
      LayoutDigitNumberBinding digitBinding = LayoutDigitNumberBinding.bind(digit);

      id = R.id.etPoints;
      EditText etPoints = rootView.findViewById(id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.etPointsBulk;
      EditText etPointsBulk = rootView.findViewById(id);
      if (etPointsBulk == null) {
        break missingId;
      }

      id = R.id.llBulkView;
      LinearLayout llBulkView = rootView.findViewById(id);
      if (llBulkView == null) {
        break missingId;
      }

      id = R.id.llSingleBidConcept;
      LinearLayout llSingleBidConcept = rootView.findViewById(id);
      if (llSingleBidConcept == null) {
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

      // Reached only when every lookup returned non-null. The cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new StarlineSingleDigitBinding((RelativeLayout) rootView, actDigits, bidBinding,
          bottomlayout, btnAddBid, btnFinalSubmit, digitBinding, etPoints, etPointsBulk, llBulkView,
          llSingleBidConcept, rvBidList, tvbids, tvpoints);
    }
    // For example, if tvpoints is absent, id still equals R.id.tvpoints and the message ends with
    // its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
