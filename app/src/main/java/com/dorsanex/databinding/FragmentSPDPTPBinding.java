/*
 * Exposes the thirteen required child views of the fragment_s_p_d_p_t_p layout, plus its root, as
 * final typed fields. Data flows one way: either inflate overload inflates the layout and passes
 * the root to bind. bind resolves each id in turn and calls the private constructor once all are
 * found. The three CheckBox fields cbDp, cbSp and cbTp are looked up independently, so this class
 * keeps no link between them, and any grouping must live in the caller. Failures surface at bind
 * time as a NullPointerException naming the first missing id.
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

public final class FragmentSPDPTPBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actDigits;

  @NonNull
  public final LayoutsubmitBidBinding bid;

  @NonNull
  public final AppCompatButton btnAddBid;

  @NonNull
  public final CheckBox cbDp;

  @NonNull
  public final CheckBox cbSp;

  @NonNull
  public final CheckBox cbTp;

  /**
   * Typed as CardView, the same type requested at its lookup in bind. The layout element must be a
   * CardView or a subclass, or the assignment there throws ClassCastException.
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

  @NonNull
  public final AppCompatTextView tvTitleDigits;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before construction.
   */
  private FragmentSPDPTPBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actDigits, @NonNull LayoutsubmitBidBinding bid,
      @NonNull AppCompatButton btnAddBid, @NonNull CheckBox cbDp, @NonNull CheckBox cbSp,
      @NonNull CheckBox cbTp, @NonNull CardView clSelectGameType, @NonNull AppCompatEditText etPoints,
      @NonNull LinearLayout llGameType, @NonNull LinearLayout llSelectType,
      @NonNull RecyclerView rvBidList, @NonNull AppCompatTextView tvGameSession,
      @NonNull AppCompatTextView tvTitleDigits) {
    this.rootView = rootView;
    this.actDigits = actDigits;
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
    this.tvTitleDigits = tvTitleDigits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSPDPTPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSPDPTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always sees a detached root. The parent is still passed
    // so the inflater can create matching layout params.
    View root = inflater.inflate(R.layout.fragment_s_p_d_p_t_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSPDPTPBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block gives one exit for all thirteen null checks: a break skips the
    // constructor and falls through to the error path with id still set to the failed lookup.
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
      // The nested bind runs immediately, so a view missing inside the bid include throws its own
      // error before btnAddBid and the checkboxes are checked.
      LayoutsubmitBidBinding binding_bid = LayoutsubmitBidBinding.bind(bid);

      id = R.id.btnAddBid;
      AppCompatButton btnAddBid = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBid == null) {
        break missingId;
      }

      // The checkboxes are resolved in the order cbDp, cbSp, cbTp. If cbDp is missing, the message
      // names cbDp, and cbSp and cbTp are never looked up.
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

      id = R.id.tvTitleDigits;
      AppCompatTextView tvTitleDigits = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDigits == null) {
        break missingId;
      }

      // Every local here is non-null by construction. The root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new FragmentSPDPTPBinding((ConstraintLayout) rootView, actDigits, binding_bid,
          btnAddBid, cbDp, cbSp, cbTp, clSelectGameType, etPoints, llGameType, llSelectType,
          rvBidList, tvGameSession, tvTitleDigits);
    }
    // Converts the recorded numeric id to its resource name, for example the entry for
    // tvGameSession when every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
