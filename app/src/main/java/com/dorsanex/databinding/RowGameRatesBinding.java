/*
 * Exposes the LinearLayout root and two AppCompatTextView children of row_game_rates as typed
 * fields. Construction goes only through bind, which both inflate overloads call after inflating,
 * so a returned binding always holds both children.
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

public final class RowGameRatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvGameRate;

  @NonNull
  public final AppCompatTextView tvName;

  private RowGameRatesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvGameRate, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvGameRate = tvGameRate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGameRatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent layout params and left unattached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGameRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params. The attach, if requested, is the
    // addView below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.row_game_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGameRatesBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // Order matters for the error: tvGameRate is checked first, so when both are missing the
      // message names tvGameRate.
      id = R.id.tvGameRate;
      AppCompatTextView tvGameRate = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRate == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new RowGameRatesBinding((LinearLayout) rootView, tvGameRate, tvName);
    }
    // id holds the failed lookup, and getResourceName turns it into the package:id/entry text
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
