/*
 * Binds the row_submit_single_digit_data layout, three text views for digits, game type and
 * points, to typed fields. inflate creates the tree and passes its root to bind, which looks up
 * each view by ID in order and throws with the first missing ID's resource name.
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

import com.dorsanex.R;

public final class RowSubmitSingleDigitDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDigits;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvPoints;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private RowSubmitSingleDigitDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDigits, @NonNull TextView tvGameType, @NonNull TextView tvPoints) {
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
  public static RowSubmitSingleDigitDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubmitSingleDigitDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so inflate returns this layout's root, which bind needs; attaching, when
    // asked, happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.row_submit_single_digit_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubmitSingleDigitDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of checks decides the error: with tvGameType and tvPoints both absent, the
      // message names tvGameType.
      id = R.id.tvDigits;
      TextView tvDigits = rootView.findViewById(id);
      if (tvDigits == null) {
        break missingId;
      }

      id = R.id.tvGameType;
      TextView tvGameType = rootView.findViewById(id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      return new RowSubmitSingleDigitDataBinding((LinearLayout) rootView, tvDigits, tvGameType,
          tvPoints);
    }
    // Reached only through a break, so id always holds the ID of a failed lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
