/*
 * Binds the row_jackpot_game_ist layout to typed fields so callers reach its eight child views
 * without repeated lookups. Either inflate overload creates the view tree and passes its root to
 * bind. bind resolves every required child by ID and fails fast with the resource name of the
 * first one absent. The instance then keeps the root and children as final references, and a tree
 * inflated elsewhere can be passed straight to bind.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class RowJackpotGameIstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clockClose;

  @NonNull
  public final ImageView ivClockImage;

  @NonNull
  public final RelativeLayout ivPlay;

  @NonNull
  public final ImageView ivPlayImage;

  /**
   * Despite the ll prefix, this field is a RelativeLayout found under ID ll_root, not the
   * LinearLayout root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final TextView tvBettingStatus;

  @NonNull
  public final TextView tvGameResult;

  @NonNull
  public final TextView tvProviderName;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * construction.
   */
  private RowJackpotGameIstBinding(@NonNull LinearLayout rootView, @NonNull ImageView clockClose,
      @NonNull ImageView ivClockImage, @NonNull RelativeLayout ivPlay,
      @NonNull ImageView ivPlayImage, @NonNull RelativeLayout llRoot,
      @NonNull TextView tvBettingStatus, @NonNull TextView tvGameResult,
      @NonNull TextView tvProviderName) {
    this.rootView = rootView;
    this.clockClose = clockClose;
    this.ivClockImage = ivClockImage;
    this.ivPlay = ivPlay;
    this.ivPlayImage = ivPlayImage;
    this.llRoot = llRoot;
    this.tvBettingStatus = tvBettingStatus;
    this.tvGameResult = tvGameResult;
    this.tvProviderName = tvProviderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowJackpotGameIstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowJackpotGameIstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so parent only supplies layout
    // parameters for the root and inflate returns this layout's own root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.row_jackpot_game_ist, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowJackpotGameIstBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break out of this block leaves id
    // naming exactly the first missing view.
    missingId: {
      id = R.id.clockClose;
      ImageView clockClose = rootView.findViewById(id);
      if (clockClose == null) {
        break missingId;
      }

      id = R.id.ivClockImage;
      ImageView ivClockImage = rootView.findViewById(id);
      if (ivClockImage == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      RelativeLayout ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPlayImage;
      ImageView ivPlayImage = rootView.findViewById(id);
      if (ivPlayImage == null) {
        break missingId;
      }

      id = R.id.ll_root;
      RelativeLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvBettingStatus;
      TextView tvBettingStatus = rootView.findViewById(id);
      if (tvBettingStatus == null) {
        break missingId;
      }

      id = R.id.tvGameResult;
      TextView tvGameResult = rootView.findViewById(id);
      if (tvGameResult == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      TextView tvProviderName = rootView.findViewById(id);
      if (tvProviderName == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new RowJackpotGameIstBinding((LinearLayout) rootView, clockClose, ivClockImage,
          ivPlay, ivPlayImage, llRoot, tvBettingStatus, tvGameResult, tvProviderName);
    }
    // Reached only through a break; the resource name, such as one ending in id/tvGameResult,
    // makes the message point at the layout element lacking that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
