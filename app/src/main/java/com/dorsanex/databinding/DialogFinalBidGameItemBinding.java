/*
 * Binds the three text views of the dialog_final_bid_game_item layout to final fields, next to its
 * LinearLayout root. inflate creates the layout and delegates to bind, which finds tvDigits,
 * tvGameType and tvPoints in that order. It throws a NullPointerException naming the first one
 * that is absent; otherwise every field is non-null.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class DialogFinalBidGameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDigits;

  @NonNull
  public final AppCompatTextView tvGameType;

  @NonNull
  public final AppCompatTextView tvPoints;

  private DialogFinalBidGameItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDigits, @NonNull AppCompatTextView tvGameType,
      @NonNull AppCompatTextView tvPoints) {
    this.rootView = rootView;
    this.tvDigits = tvDigits;
    this.tvGameType = tvGameType;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinalBidGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinalBidGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand below, so the value
    // returned is this layout's root.
    View root = inflater.inflate(R.layout.dialog_final_bid_game_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinalBidGameItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: with tvDigits present and tvGameType absent, id is R.id.tvGameType when the break
    // lands, so the message names that resource and tvPoints is never looked up.
    missingId: {
      id = R.id.tvDigits;
      AppCompatTextView tvDigits = ViewBindings.findChildViewById(rootView, id);
      if (tvDigits == null) {
        break missingId;
      }

      id = R.id.tvGameType;
      AppCompatTextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      AppCompatTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogFinalBidGameItemBinding((LinearLayout) rootView, tvDigits, tvGameType,
          tvPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
