/*
 * Maps the row_passbook layout's LinearLayout root and its four TextView children onto typed
 * fields. inflate creates the tree, and bind resolves each child by its snake_case ID. bind calls
 * the private constructor only after all four are found, so a binding never has a null field.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class RowPassbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCamount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  private RowPassbookBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvCamount, @NonNull TextView tvDate, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCamount = tvCamount;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPassbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is unattached and has no parent layout params, for callers that add it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPassbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does. It throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.row_passbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPassbookBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // The IDs are tv_amount, tv_camount, tv_date and tv_description, while the fields use camel
      // case. The lookups run in this order, which decides the reported ID when several are
      // absent.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_camount;
      TextView tvCamount = ViewBindings.findChildViewById(rootView, id);
      if (tvCamount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new RowPassbookBinding((LinearLayout) rootView, tvAmount, tvCamount, tvDate,
          tvDescription);
    }
    // Example: tv_amount and tv_camount are found and tv_date is missing, so id is R.id.tv_date
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
