/*
 * Gives typed access to the views of the fragment_half_sangam_b layout. It has the same entry
 * points and failure rule as the other bindings here: inflate builds the layout and calls bind,
 * and bind returns a complete object or throws. Its fields are actClosePana and actOpenDigits
 * where the A variant has actCloseDigits and actOpenPana, so one binding type cannot serve both
 * screens.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class FragmentHalfSangamBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actClosePana;

  @NonNull
  public final AppCompatAutoCompleteTextView actOpenDigits;

  /**
   * Wraps the included submit-bid subtree in its own binding instead of storing the raw view.
   */
  @NonNull
  public final LayoutsubmitBidBinding bid;

  @NonNull
  public final AppCompatButton btnAddBid;

  @NonNull
  public final AppCompatEditText etPoints;

  @NonNull
  public final RecyclerView rvBidList;

  private FragmentHalfSangamBBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actClosePana,
      @NonNull AppCompatAutoCompleteTextView actOpenDigits, @NonNull LayoutsubmitBidBinding bid,
      @NonNull AppCompatButton btnAddBid, @NonNull AppCompatEditText etPoints,
      @NonNull RecyclerView rvBidList) {
    this.rootView = rootView;
    this.actClosePana = actClosePana;
    this.actOpenDigits = actOpenDigits;
    this.bid = bid;
    this.btnAddBid = btnAddBid;
    this.etPoints = etPoints;
    this.rvBidList = rvBidList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHalfSangamBBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHalfSangamBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only sets layout params. Attaching is left to addView so that bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_half_sangam_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHalfSangamBBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block jumps to the throw below with id still holding the id of the
    // lookup that returned null.
    missingId: {
      id = R.id.actClosePana;
      AppCompatAutoCompleteTextView actClosePana = ViewBindings.findChildViewById(rootView, id);
      if (actClosePana == null) {
        break missingId;
      }

      id = R.id.actOpenDigits;
      AppCompatAutoCompleteTextView actOpenDigits = ViewBindings.findChildViewById(rootView, id);
      if (actOpenDigits == null) {
        break missingId;
      }

      id = R.id.bid;
      View bid = ViewBindings.findChildViewById(rootView, id);
      if (bid == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested binding always starts from a found
      // view.
      LayoutsubmitBidBinding bidBinding = LayoutsubmitBidBinding.bind(bid);

      id = R.id.btnAddBid;
      AppCompatButton btnAddBid = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBid == null) {
        break missingId;
      }

      id = R.id.etPoints;
      AppCompatEditText etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.rvBidList;
      RecyclerView rvBidList = ViewBindings.findChildViewById(rootView, id);
      if (rvBidList == null) {
        break missingId;
      }

      return new FragmentHalfSangamBBinding((ConstraintLayout) rootView, actClosePana, actOpenDigits,
          bidBinding, btnAddBid, etPoints, rvBidList);
    }
    // getResourceName gives the readable name of the id that was missing, used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
