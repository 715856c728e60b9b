/*
 * Holds typed references to the views of the fragment_half_sangam_a layout. The inflate overloads
 * create the layout and hand its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind finds each required child by id and builds the object through the private
 * constructor. When any child is absent it throws rather than returning a partial binding.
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

public final class FragmentHalfSangamABinding implements ViewBinding {
  /**
   * Private root of the layout, returned by getRoot. bind casts the given view to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actCloseDigits;

  @NonNull
  public final AppCompatAutoCompleteTextView actOpenPana;

  @NonNull
  public final LayoutsubmitBidBinding bid;

  @NonNull
  public final AppCompatButton btnAddBid;

  @NonNull
  public final AppCompatEditText etPoints;

  @NonNull
  public final RecyclerView rvBidList;

  private FragmentHalfSangamABinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actCloseDigits,
      @NonNull AppCompatAutoCompleteTextView actOpenPana, @NonNull LayoutsubmitBidBinding bid,
      @NonNull AppCompatButton btnAddBid, @NonNull AppCompatEditText etPoints,
      @NonNull RecyclerView rvBidList) {
    this.rootView = rootView;
    this.actCloseDigits = actCloseDigits;
    this.actOpenPana = actOpenPana;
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
  public static FragmentHalfSangamABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHalfSangamABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate with true would return the parent rather
    // than the layout root that bind needs. The parent only supplies layout params, and attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_half_sangam_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHalfSangamABinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so breaking out of this block leaves id holding
    // the first view not found, checked in the fixed order below.
    missingId: {
      id = R.id.actCloseDigits;
      AppCompatAutoCompleteTextView actCloseDigits = ViewBindings.findChildViewById(rootView, id);
      if (actCloseDigits == null) {
        break missingId;
      }

      id = R.id.actOpenPana;
      AppCompatAutoCompleteTextView actOpenPana = ViewBindings.findChildViewById(rootView, id);
      if (actOpenPana == null) {
        break missingId;
      }

      id = R.id.bid;
      View bid = ViewBindings.findChildViewById(rootView, id);
      if (bid == null) {
        break missingId;
      }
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

      return new FragmentHalfSangamABinding((ConstraintLayout) rootView, actCloseDigits,
          actOpenPana, bidBinding, btnAddBid, etPoints, rvBidList);
    }
    // Reached only by a break: the numeric id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
