/*
 * Inflates row_bid__result_history, a LinearLayout row with two text views found by the
 * tvGameResult and tvProviderName IDs. inflate hands the tree to bind, which throws a
 * NullPointerException naming the first missing ID and otherwise builds the binding.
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

public final class RowBidResultHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGameResult;

  @NonNull
  public final TextView tvProviderName;

  private RowBidResultHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGameResult, @NonNull TextView tvProviderName) {
    this.rootView = rootView;
    this.tvGameResult = tvGameResult;
    this.tvProviderName = tvProviderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBidResultHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBidResultHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams; attachment waits for addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_bid__result_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBidResultHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvGameResult is looked up first, so when both views are missing the error names
      // tvGameResult.
      id = R.id.tvGameResult;
      TextView tvGameResult = (TextView) rootView.findViewById(id);
      if (tvGameResult == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      TextView tvProviderName = (TextView) rootView.findViewById(id);
      if (tvProviderName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new RowBidResultHistoryBinding((LinearLayout) rootView, tvGameResult, tvProviderName);
    }
    // Converts the failed numeric ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
