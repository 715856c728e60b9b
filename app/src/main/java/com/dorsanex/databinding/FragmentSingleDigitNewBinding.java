/*
 * Binds the fragment_single_digit_new layout: a RelativeLayout root holding an included bid
 * layout, a card, a session text and ten EditText fields named after the digits zero to nine.
 * inflate builds the tree and passes it to bind. bind finds the included view, wraps it in its own
 * LayoutsubmitBidBinding, then checks the remaining twelve ids in turn. Any id that is not found
 * sends control to a NullPointerException naming that id. A returned binding therefore holds every
 * child, with the included layout reached through its own binding instead of a raw View.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class FragmentSingleDigitNewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Holds a binding for the included layout, not the included View, so callers reach its children
   * through this object's fields.
   */
  public final LayoutsubmitBidBinding bid;

  public final CardView clSelectGameType;

  /**
   * One of ten per-digit EditText fields. Each has its own id and its own null check.
   */
  public final EditText eightEtPoint;

  public final EditText fiveEtPoint;

  public final EditText fourEtPoint;

  public final EditText nineEtPoint;

  public final EditText oneEtPoint;

  public final EditText sevenEtPoint;

  public final EditText sixEtPoint;

  public final EditText threeEtPoint;

  public final TextView tvGameSession;

  public final EditText twoEtPoint;

  public final EditText zeroEtPoint;

  private FragmentSingleDigitNewBinding(RelativeLayout rootView, LayoutsubmitBidBinding bid,
      CardView clSelectGameType, EditText eightEtPoint, EditText fiveEtPoint, EditText fourEtPoint,
      EditText nineEtPoint, EditText oneEtPoint, EditText sevenEtPoint, EditText sixEtPoint,
      EditText threeEtPoint, TextView tvGameSession, EditText twoEtPoint, EditText zeroEtPoint) {
    this.rootView = rootView;
    this.bid = bid;
    this.clSelectGameType = clSelectGameType;
    this.eightEtPoint = eightEtPoint;
    this.fiveEtPoint = fiveEtPoint;
    this.fourEtPoint = fourEtPoint;
    this.nineEtPoint = nineEtPoint;
    this.oneEtPoint = oneEtPoint;
    this.sevenEtPoint = sevenEtPoint;
    this.sixEtPoint = sixEtPoint;
    this.threeEtPoint = threeEtPoint;
    this.tvGameSession = tvGameSession;
    this.twoEtPoint = twoEtPoint;
    this.zeroEtPoint = zeroEtPoint;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentSingleDigitNewBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  public static FragmentSingleDigitNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so inflate returns the new root for bind. A true attachToParent requires a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_single_digit_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSingleDigitNewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bid;
      // Fetched as a plain View because its type is set by the included layout, not by this one.
      View bid = rootView.findViewById(id);
      if (bid == null) {
        break missingId;
      }
      // Called only after the null check, so LayoutsubmitBidBinding.bind always receives a found
      // view. Any exception it raises leaves this method before the later ids are checked.
      LayoutsubmitBidBinding binding_bid = LayoutsubmitBidBinding.bind(bid);

      id = R.id.clSelectGameType;
      CardView clSelectGameType = rootView.findViewById(id);
      if (clSelectGameType == null) {
        break missingId;
      }

      // The digit fields are checked in name order, not numeric order: eight, five, four, nine,
      // one, seven, six, three, then (after tvGameSession) two and zero. If oneEtPoint and
      // eightEtPoint are both absent, the message names eightEtPoint.
      id = R.id.eightEtPoint;
      EditText eightEtPoint = rootView.findViewById(id);
      if (eightEtPoint == null) {
        break missingId;
      }

      id = R.id.fiveEtPoint;
      EditText fiveEtPoint = rootView.findViewById(id);
      if (fiveEtPoint == null) {
        break missingId;
      }

      id = R.id.fourEtPoint;
      EditText fourEtPoint = rootView.findViewById(id);
      if (fourEtPoint == null) {
        break missingId;
      }

      id = R.id.nineEtPoint;
      EditText nineEtPoint = rootView.findViewById(id);
      if (nineEtPoint == null) {
        break missingId;
      }

      id = R.id.oneEtPoint;
      EditText oneEtPoint = rootView.findViewById(id);
      if (oneEtPoint == null) {
        break missingId;
      }

      id = R.id.sevenEtPoint;
      EditText sevenEtPoint = rootView.findViewById(id);
      if (sevenEtPoint == null) {
        break missingId;
      }

      id = R.id.sixEtPoint;
      EditText sixEtPoint = rootView.findViewById(id);
      if (sixEtPoint == null) {
        break missingId;
      }

      id = R.id.threeEtPoint;
      EditText threeEtPoint = rootView.findViewById(id);
      if (threeEtPoint == null) {
        break missingId;
      }

      // tvGameSession sits between the digit lookups because the order is by name. A missing
      // session text is reported before twoEtPoint or zeroEtPoint.
      id = R.id.tvGameSession;
      TextView tvGameSession = rootView.findViewById(id);
      if (tvGameSession == null) {
        break missingId;
      }

      id = R.id.twoEtPoint;
      EditText twoEtPoint = rootView.findViewById(id);
      if (twoEtPoint == null) {
        break missingId;
      }

      id = R.id.zeroEtPoint;
      EditText zeroEtPoint = rootView.findViewById(id);
      if (zeroEtPoint == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root must be a RelativeLayout, and
      // the nested binding is passed in place of the raw included view.
      return new FragmentSingleDigitNewBinding((RelativeLayout) rootView, binding_bid,
          clSelectGameType, eightEtPoint, fiveEtPoint, fourEtPoint, nineEtPoint, oneEtPoint,
          sevenEtPoint, sixEtPoint, threeEtPoint, tvGameSession, twoEtPoint, zeroEtPoint);
    }
    // id keeps the value of the lookup that failed, including R.id.bid for a missing include, and
    // getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
