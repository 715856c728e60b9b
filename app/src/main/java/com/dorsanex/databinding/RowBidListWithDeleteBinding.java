/*
 * Gives typed access to the LinearLayout root of row_bid_list_with_delete, plus one
 * AppCompatImageView and three AppCompatTextView children. inflate builds the tree and passes it
 * to bind. bind resolves the four children by ID and is the only caller of the private
 * constructor, so every field of a returned instance is set. Callers that pass attachToParent
 * false must add getRoot() to a parent themselves.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class RowBidListWithDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById casts without checking. If the view with ID btnDelete is not an
   * AppCompatImageView, the ClassCastException surfaces at the assignment in bind, not inside the
   * lookup.
   */
  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatTextView tvDigits;

  @NonNull
  public final AppCompatTextView tvGameType;

  @NonNull
  public final AppCompatTextView tvPoints;

  private RowBidListWithDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnDelete, @NonNull AppCompatTextView tvDigits,
      @NonNull AppCompatTextView tvGameType, @NonNull AppCompatTextView tvPoints) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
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
  public static RowBidListWithDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBidListWithDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; with attachToParent true, a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.row_bid_list_with_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBidListWithDeleteBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnDelete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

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

      // A root that is not a LinearLayout fails this cast even when all four children exist.
      return new RowBidListWithDeleteBinding((LinearLayout) rootView, btnDelete, tvDigits,
          tvGameType, tvPoints);
    }
    // id is left at whichever lookup broke out. For example, with btnDelete and tvDigits found and
    // tvGameType missing, the message names R.id.tvGameType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
