/*
 * Binds R.layout.fragment_single_digit_bulk. The layout holds a points input, two LinearLayouts, a
 * game-type card, a session text view, and two included sub-layouts exposed as their own binding
 * types, LayoutsubmitBidBinding and LayoutDigitNumberBinding. inflate delegates to bind, which
 * finds seven ids in order and builds the binding only when every one is present. Otherwise bind
 * throws a NullPointerException naming the first missing id.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class FragmentSingleDigitBulkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutsubmitBidBinding bid;

  @NonNull
  public final CardView clSelectGameType;

  /**
   * The binding of the included sub-layout under R.id.digit, not a view. Its inner views are
   * reached through this object.
   */
  @NonNull
  public final LayoutDigitNumberBinding digit;

  @NonNull
  public final AppCompatEditText etPointsBulk;

  @NonNull
  public final LinearLayout llBulkView;

  @NonNull
  public final LinearLayout llGameType;

  @NonNull
  public final AppCompatTextView tvGameSession;

  /**
   * Only stores its arguments. bind passes the two nested bindings here, not the raw views they
   * wrap.
   */
  private FragmentSingleDigitBulkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutsubmitBidBinding bid, @NonNull CardView clSelectGameType,
      @NonNull LayoutDigitNumberBinding digit, @NonNull AppCompatEditText etPointsBulk,
      @NonNull LinearLayout llBulkView, @NonNull LinearLayout llGameType,
      @NonNull AppCompatTextView tvGameSession) {
    this.rootView = rootView;
    this.bid = bid;
    this.clSelectGameType = clSelectGameType;
    this.digit = digit;
    this.etPointsBulk = etPointsBulk;
    this.llBulkView = llBulkView;
    this.llGameType = llGameType;
    this.tvGameSession = tvGameSession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleDigitBulkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleDigitBulkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root, which bind requires.
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_single_digit_bulk, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. The cast runs only after all seven
   * lookups pass.
   */
  @NonNull
  public static FragmentSingleDigitBulkBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.bid;
      View bid = ViewBindings.findChildViewById(rootView, id);
      if (bid == null) {
        break missingId;
      }
      // bid is wrapped in its binding before digit is looked up, so the two nested bindings are
      // built in that order.
      LayoutsubmitBidBinding binding_bid = LayoutsubmitBidBinding.bind(bid);

      id = R.id.clSelectGameType;
      CardView clSelectGameType = ViewBindings.findChildViewById(rootView, id);
      if (clSelectGameType == null) {
        break missingId;
      }

      id = R.id.digit;
      View digit = ViewBindings.findChildViewById(rootView, id);
      if (digit == null) {
        break missingId;
      }
      // The found view is replaced by its binding, which becomes the digit field.
      LayoutDigitNumberBinding binding_digit = LayoutDigitNumberBinding.bind(digit);

      id = R.id.etPointsBulk;
      AppCompatEditText etPointsBulk = ViewBindings.findChildViewById(rootView, id);
      if (etPointsBulk == null) {
        break missingId;
      }

      id = R.id.llBulkView;
      LinearLayout llBulkView = ViewBindings.findChildViewById(rootView, id);
      if (llBulkView == null) {
        break missingId;
      }

      id = R.id.llGameType;
      LinearLayout llGameType = ViewBindings.findChildViewById(rootView, id);
      if (llGameType == null) {
        break missingId;
      }

      id = R.id.tvGameSession;
      AppCompatTextView tvGameSession = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSession == null) {
        break missingId;
      }

      // Reached only when all seven ids resolved.
      return new FragmentSingleDigitBulkBinding((ConstraintLayout) rootView, binding_bid,
          clSelectGameType, binding_digit, etPointsBulk, llBulkView, llGameType, tvGameSession);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
