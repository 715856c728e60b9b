/*
 * Binds the fragment_panel_group layout: an auto-complete digit input, an included bid layout, an
 * add-bid button, a card, a points input, a LinearLayout, a bid list and a session text view. Both
 * inflate overloads end in bind, and bind is the only way an instance is built. bind looks up the
 * eight children in field order, wraps the include in LayoutsubmitBidBinding, and stops at the
 * first missing child. It then throws a NullPointerException naming that child's resource, so no
 * partially filled binding is returned.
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

public final class FragmentPanelGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The digit entry is an AppCompatAutoCompleteTextView; any suggestion adapter for it has to be
   * set by the caller, since this class only holds the reference.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView actDigits;

  @NonNull
  public final LayoutsubmitBidBinding bid;

  @NonNull
  public final AppCompatButton btnAddBid;

  /**
   * Declared as CardView despite the cl prefix; use the declared type, not the name, when casting.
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
   * Private; only bind calls it, and only once every lookup has returned a view.
   */
  private FragmentPanelGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actDigits, @NonNull LayoutsubmitBidBinding bid,
      @NonNull AppCompatButton btnAddBid, @NonNull CardView clSelectGameType,
      @NonNull AppCompatEditText etPoints, @NonNull LinearLayout llGameType,
      @NonNull RecyclerView rvBidList, @NonNull AppCompatTextView tvGameSession) {
    this.rootView = rootView;
    this.actDigits = actDigits;
    this.bid = bid;
    this.btnAddBid = btnAddBid;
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
  public static FragmentPanelGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanelGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater apply the root's layout_
    // attributes without adding the view; the addView below is the only attachment and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_panel_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanelGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actDigits;
      // The first check, so a layout lacking actDigits reports that id even if other views are
      // missing too.
      AppCompatAutoCompleteTextView actDigits = ViewBindings.findChildViewById(rootView, id);
      if (actDigits == null) {
        break missingId;
      }

      id = R.id.bid;
      View bid = ViewBindings.findChildViewById(rootView, id);
      if (bid == null) {
        break missingId;
      }
      // The include is found first and only then wrapped, so a missing include is reported under
      // the bid id rather than from inside LayoutsubmitBidBinding.
      LayoutsubmitBidBinding bindingBid = LayoutsubmitBidBinding.bind(bid);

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

      // Needs the root to be a ConstraintLayout; the cast runs only after all eight children were
      // found, so a wrong root type shows up here as ClassCastException.
      return new FragmentPanelGroupBinding((ConstraintLayout) rootView, actDigits, bindingBid,
          btnAddBid, clSelectGameType, etPoints, llGameType, rvBidList, tvGameSession);
    }
    // For example, if everything up to llGameType is present but rvBidList is absent, id holds
    // rvBidList and the message ends with its resource name, while tvGameSession is never searched
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
