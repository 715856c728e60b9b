/*
 * Inflates or binds the activity_jackpot_game_list layout and holds its root LinearLayout together
 * with six child views: four LinearLayouts, an ImageView and a TextView. The view tree flows from
 * inflate into bind, which resolves every child by ID in a fixed order. bind builds the binding
 * only after all six are found and otherwise throws.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class ActivityJackpotGameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout digitBasedJackpot;

  @NonNull
  public final LinearLayout groupJackpot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout jodiJackpot;

  @NonNull
  public final LinearLayout redBracketJackpot;

  @NonNull
  public final TextView tvDashboard;

  private ActivityJackpotGameListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout digitBasedJackpot, @NonNull LinearLayout groupJackpot,
      @NonNull ImageView ivBack, @NonNull LinearLayout jodiJackpot,
      @NonNull LinearLayout redBracketJackpot, @NonNull TextView tvDashboard) {
    this.rootView = rootView;
    this.digitBasedJackpot = digitBasedJackpot;
    this.groupJackpot = groupJackpot;
    this.ivBack = ivBack;
    this.jodiJackpot = jodiJackpot;
    this.redBracketJackpot = redBracketJackpot;
    this.tvDashboard = tvDashboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJackpotGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJackpotGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent serves only for layout params.
    // Attachment happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jackpot_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJackpotGameListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from digitBasedJackpot to tvDashboard, and only the first missing view is
    // reported. For example, if both digitBasedJackpot and tvDashboard are absent, the error names
    // digitBasedJackpot and tvDashboard is never searched.
    missingId: {
      id = R.id.digitBasedJackpot;
      LinearLayout digitBasedJackpot = rootView.findViewById(id);
      if (digitBasedJackpot == null) {
        break missingId;
      }

      id = R.id.groupJackpot;
      LinearLayout groupJackpot = rootView.findViewById(id);
      if (groupJackpot == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jodiJackpot;
      LinearLayout jodiJackpot = rootView.findViewById(id);
      if (jodiJackpot == null) {
        break missingId;
      }

      id = R.id.redBracketJackpot;
      LinearLayout redBracketJackpot = rootView.findViewById(id);
      if (redBracketJackpot == null) {
        break missingId;
      }

      id = R.id.tvDashboard;
      TextView tvDashboard = rootView.findViewById(id);
      if (tvDashboard == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this throws ClassCastException even after all six
      // children were found.
      return new ActivityJackpotGameListBinding((LinearLayout) rootView, digitBasedJackpot,
          groupJackpot, ivBack, jodiJackpot, redBracketJackpot, tvDashboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
