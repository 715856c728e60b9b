/*
 * Binds the fragment_jodi_digit_bulk layout to typed fields: an auto-complete digit input, an
 * included bid layout, a points input and a bid list. Both inflate overloads end in bind, and bind
 * is also the only way an instance is built. bind looks up the four children in a fixed order. It
 * stops at the first one that is absent and throws, so a caller gets either a complete binding or
 * an exception.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class FragmentJodiDigitBulkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actDigits;

  @NonNull
  public final LayoutsubmitBidBinding bid;

  @NonNull
  public final AppCompatEditText etPoints;

  @NonNull
  public final RecyclerView rvBidList;

  private FragmentJodiDigitBulkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actDigits, @NonNull LayoutsubmitBidBinding bid,
      @NonNull AppCompatEditText etPoints, @NonNull RecyclerView rvBidList) {
    this.rootView = rootView;
    this.actDigits = actDigits;
    this.bid = bid;
    this.etPoints = etPoints;
    this.rvBidList = rvBidList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJodiDigitBulkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJodiDigitBulkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root.
    // Attachment is done by hand just below, which means attachToParent set to true needs a
    // non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.fragment_jodi_digit_bulk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJodiDigitBulkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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
      // The include's root view is wrapped by LayoutsubmitBidBinding.bind, so the bid field
      // exposes that nested binding rather than the raw View.
      LayoutsubmitBidBinding bidBinding = LayoutsubmitBidBinding.bind(bid);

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

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after all four lookups succeed.
      return new FragmentJodiDigitBulkBinding((ConstraintLayout) rootView, actDigits, bidBinding,
          etPoints, rvBidList);
    }
    // Reached only through a break, while id still holds the lookup that returned null. For
    // example, if actDigits and bid are found but etPoints is not, the message ends with the
    // etPoints resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
