/*
 * Binds the fragment_choice_panna_sp_dp layout: a RelativeLayout root with three check boxes,
 * left, middle and right digit fields, a points field, an add button, a card, a bid list and a
 * session label. It also holds an included section bound as a nested LayoutsubmitBidBinding. The
 * inflate overloads hand the new tree to bind. bind resolves the twelve ids in field order, wraps
 * the included view, and builds the holder only when all of them are present. Field names do not
 * always match id names, for example cbDp comes from cb_dp and etPoints from et_points, so the id
 * strings in bind are the ones that must match the layout.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class FragmentChoicePannaSpDpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view: its own children are reached through this object, built
   * from the view with id bid.
   */
  @NonNull
  public final LayoutsubmitBidBinding bid;

  @NonNull
  public final Button btnAddBid;

  @NonNull
  public final CheckBox cbDp;

  @NonNull
  public final CheckBox cbSp;

  @NonNull
  public final CheckBox cbTp;

  @NonNull
  public final CardView clSelectGameType;

  @NonNull
  public final EditText etLeftDigit;

  @NonNull
  public final EditText etMiddleDigit;

  @NonNull
  public final EditText etPoints;

  @NonNull
  public final EditText etRightDigit;

  @NonNull
  public final RecyclerView rvBidList;

  @NonNull
  public final TextView tvGameSession;

  /**
   * Private; bind is the only caller and has checked every argument for null first.
   */
  private FragmentChoicePannaSpDpBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutsubmitBidBinding bid, @NonNull Button btnAddBid, @NonNull CheckBox cbDp,
      @NonNull CheckBox cbSp, @NonNull CheckBox cbTp, @NonNull CardView clSelectGameType,
      @NonNull EditText etLeftDigit, @NonNull EditText etMiddleDigit, @NonNull EditText etPoints,
      @NonNull EditText etRightDigit, @NonNull RecyclerView rvBidList,
      @NonNull TextView tvGameSession) {
    this.rootView = rootView;
    this.bid = bid;
    this.btnAddBid = btnAddBid;
    this.cbDp = cbDp;
    this.cbSp = cbSp;
    this.cbTp = cbTp;
    this.clSelectGameType = clSelectGameType;
    this.etLeftDigit = etLeftDigit;
    this.etMiddleDigit = etMiddleDigit;
    this.etPoints = etPoints;
    this.etRightDigit = etRightDigit;
    this.rvBidList = rvBidList;
    this.tvGameSession = tvGameSession;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoicePannaSpDpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoicePannaSpDpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always gets the layout's own root and not the parent;
    // a true attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choice_panna_sp_dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoicePannaSpDpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bid;
      // Found as a plain View because it is handed to LayoutsubmitBidBinding.bind, which finds its
      // inner views itself.
      View bid = rootView.findViewById(id);
      if (bid == null) {
        break missingId;
      }
      // The nested binding is built before the later checks; if any later view is missing, it is
      // dropped when the exception is thrown.
      LayoutsubmitBidBinding bidBinding = LayoutsubmitBidBinding.bind(bid);

      id = R.id.btnAddBid;
      Button btnAddBid = rootView.findViewById(id);
      if (btnAddBid == null) {
        break missingId;
      }

      id = R.id.cb_dp;
      CheckBox cbDp = rootView.findViewById(id);
      if (cbDp == null) {
        break missingId;
      }

      id = R.id.cb_sp;
      CheckBox cbSp = rootView.findViewById(id);
      if (cbSp == null) {
        break missingId;
      }

      id = R.id.cb_tp;
      CheckBox cbTp = rootView.findViewById(id);
      if (cbTp == null) {
        break missingId;
      }

      id = R.id.clSelectGameType;
      CardView clSelectGameType = rootView.findViewById(id);
      if (clSelectGameType == null) {
        break missingId;
      }

      id = R.id.etLeftDigit;
      EditText etLeftDigit = rootView.findViewById(id);
      if (etLeftDigit == null) {
        break missingId;
      }

      id = R.id.etMiddleDigit;
      EditText etMiddleDigit = rootView.findViewById(id);
      if (etMiddleDigit == null) {
        break missingId;
      }

      // The id is et_points, with an underscore, unlike the camel-case ids around it.
      id = R.id.et_points;
      EditText etPoints = rootView.findViewById(id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.etRightDigit;
      EditText etRightDigit = rootView.findViewById(id);
      if (etRightDigit == null) {
        break missingId;
      }

      id = R.id.rvBidList;
      RecyclerView rvBidList = rootView.findViewById(id);
      if (rvBidList == null) {
        break missingId;
      }

      id = R.id.tvGameSession;
      TextView tvGameSession = rootView.findViewById(id);
      if (tvGameSession == null) {
        break missingId;
      }

      // The cast needs the view given to bind to be a RelativeLayout; otherwise ClassCastException
      // follows, after all the lookups have passed.
      return new FragmentChoicePannaSpDpBinding((RelativeLayout) rootView, bidBinding, btnAddBid,
          cbDp, cbSp, cbTp, clSelectGameType, etLeftDigit, etMiddleDigit, etPoints, etRightDigit,
          rvBidList, tvGameSession);
    }
    // The message names only the first absent view in lookup order: with both cb_sp and
    // etRightDigit missing, it names cb_sp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
