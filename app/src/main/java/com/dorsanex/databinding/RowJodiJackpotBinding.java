/*
 * Binds the row_jodi_jackpot layout, an editable points field plus two text views, to typed
 * fields. inflate creates the tree and passes its root to bind, which looks up each child by ID in
 * declaration order and throws on the first one it cannot find. The instance keeps the root and
 * children as final references.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class RowJodiJackpotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPoints;

  @NonNull
  public final TextView tvDigits;

  @NonNull
  public final TextView tvGameType;

  private RowJodiJackpotBinding(@NonNull LinearLayout rootView, @NonNull EditText etPoints,
      @NonNull TextView tvDigits, @NonNull TextView tvGameType) {
    this.rootView = rootView;
    this.etPoints = etPoints;
    this.tvDigits = tvDigits;
    this.tvGameType = tvGameType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowJodiJackpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowJodiJackpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards lets the parent supply layout parameters without
    // attaching twice; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_jodi_jackpot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowJodiJackpotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is etPoints, tvDigits, tvGameType, so if both etPoints and tvDigits are
      // absent the error names etPoints.
      id = R.id.etPoints;
      EditText etPoints = rootView.findViewById(id);
      if (etPoints == null) {
        break missingId;
      }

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

      return new RowJodiJackpotBinding((LinearLayout) rootView, etPoints, tvDigits, tvGameType);
    }
    // id still holds the ID whose lookup returned null, so the message names that single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
