/*
 * Binds the fragment_game_rates layout, whose RelativeLayout root holds a back image, a
 * NestedScrollView, three RecyclerViews, a message text view and two title text views. The inflate
 * overloads build the tree and pass it to bind. bind resolves the eight ids in order and builds
 * the holder only if none of them is missing.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class FragmentGameRatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * findViewById reaches every descendant, so the lists and titles can sit inside this scroll view
   * and still be found from the root.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvGameRates;

  @NonNull
  public final RecyclerView rvJackPotRates;

  @NonNull
  public final RecyclerView rvStarGameRates;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView txtTitle2;

  @NonNull
  public final TextView txtTitle3;

  /**
   * Private; instances are created only in bind, once every lookup has returned a view.
   */
  private FragmentGameRatesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvGameRates,
      @NonNull RecyclerView rvJackPotRates, @NonNull RecyclerView rvStarGameRates,
      @NonNull TextView tvMessage, @NonNull TextView txtTitle2, @NonNull TextView txtTitle3) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.nestedScrollView = nestedScrollView;
    this.rvGameRates = rvGameRates;
    this.rvJackPotRates = rvJackPotRates;
    this.rvStarGameRates = rvStarGameRates;
    this.tvMessage = tvMessage;
    this.txtTitle2 = txtTitle2;
    this.txtTitle3 = txtTitle3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameRatesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root has no parent layout parameters until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root for bind; adding it to
    // parent is done below, and a true attachToParent with a null parent is not allowed.
    View root = inflater.inflate(R.layout.fragment_game_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameRatesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The id is iv_back, with an underscore, while the field is ivBack; renaming the id in the
      // layout means changing this line too.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvGameRates;
      RecyclerView rvGameRates = rootView.findViewById(id);
      if (rvGameRates == null) {
        break missingId;
      }

      id = R.id.rvJackPotRates;
      RecyclerView rvJackPotRates = rootView.findViewById(id);
      if (rvJackPotRates == null) {
        break missingId;
      }

      id = R.id.rvStarGameRates;
      RecyclerView rvStarGameRates = rootView.findViewById(id);
      if (rvStarGameRates == null) {
        break missingId;
      }

      // The same tv_message id is used in the broadcast layout, and each lookup searches only its
      // own root's tree.
      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle2;
      TextView txtTitle2 = rootView.findViewById(id);
      if (txtTitle2 == null) {
        break missingId;
      }

      id = R.id.txtTitle3;
      TextView txtTitle3 = rootView.findViewById(id);
      if (txtTitle3 == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a RelativeLayout; any other root type causes
      // a ClassCastException.
      return new FragmentGameRatesBinding((RelativeLayout) rootView, ivBack, nestedScrollView,
          rvGameRates, rvJackPotRates, rvStarGameRates, tvMessage, txtTitle2, txtTitle3);
    }
    // The id names the first missing view only: with rvJackPotRates and txtTitle3 both absent, the
    // message names rvJackPotRates.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
