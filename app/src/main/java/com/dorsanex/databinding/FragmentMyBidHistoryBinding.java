/*
 * Binds the fragment_my_bid_history layout: nine required children, eight of them plain widgets
 * and one, llWallet, an include wrapped in its own LayoutWalletPillBinding. inflate builds the
 * tree detached from any parent, optionally adds it to one, and passes it to bind. bind checks the
 * children in the same order as the fields, breaks out at the first missing one and throws with
 * that view's resource name. Because the constructor is private and only bind calls it, every
 * instance has all nine references set and never changes them.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class FragmentMyBidHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four cv fields and both rl fields are all typed LinearLayout, whatever their prefixes
   * suggest; code that treats them as another view type must cast and can fail.
   */
  @NonNull
  public final LinearLayout cvJackpotHistory;

  @NonNull
  public final LinearLayout cvJackpotResultHistory;

  @NonNull
  public final LinearLayout cvStarlineBidHistory;

  @NonNull
  public final LinearLayout cvStarlineHistory;

  @NonNull
  public final AppCompatImageView ivBacks;

  @NonNull
  public final LinearLayout llTop;

  /**
   * A nested binding, not a View; the wallet pill's own children are reached through it.
   */
  @NonNull
  public final LayoutWalletPillBinding llWallet;

  @NonNull
  public final LinearLayout rlGameBidHistory;

  @NonNull
  public final LinearLayout rlGameResultHistory;

  private FragmentMyBidHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cvJackpotHistory, @NonNull LinearLayout cvJackpotResultHistory,
      @NonNull LinearLayout cvStarlineBidHistory, @NonNull LinearLayout cvStarlineHistory,
      @NonNull AppCompatImageView ivBacks, @NonNull LinearLayout llTop,
      @NonNull LayoutWalletPillBinding llWallet, @NonNull LinearLayout rlGameBidHistory,
      @NonNull LinearLayout rlGameResultHistory) {
    this.rootView = rootView;
    this.cvJackpotHistory = cvJackpotHistory;
    this.cvJackpotResultHistory = cvJackpotResultHistory;
    this.cvStarlineBidHistory = cvStarlineBidHistory;
    this.cvStarlineHistory = cvStarlineHistory;
    this.ivBacks = ivBacks;
    this.llTop = llTop;
    this.llWallet = llWallet;
    this.rlGameBidHistory = rlGameBidHistory;
    this.rlGameResultHistory = rlGameResultHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBidHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because the third argument is always false; the optional addView
    // below is the only place this tree joins the parent.
    View root = inflater.inflate(R.layout.fragment_my_bid_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBidHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cvJackpotHistory;
      LinearLayout cvJackpotHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvJackpotHistory == null) {
        break missingId;
      }

      id = R.id.cvJackpotResultHistory;
      LinearLayout cvJackpotResultHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvJackpotResultHistory == null) {
        break missingId;
      }

      id = R.id.cvStarlineBidHistory;
      LinearLayout cvStarlineBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvStarlineBidHistory == null) {
        break missingId;
      }

      id = R.id.cvStarlineHistory;
      LinearLayout cvStarlineHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvStarlineHistory == null) {
        break missingId;
      }

      // The XML id is iv_backs while the field is ivBacks, so the resource name in an error
      // message will show the underscore form.
      id = R.id.iv_backs;
      AppCompatImageView ivBacks = ViewBindings.findChildViewById(rootView, id);
      if (ivBacks == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llWallet;
      View llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }
      // The include is found first and only then wrapped, so a missing include is reported under
      // the llWallet id by the exception below.
      LayoutWalletPillBinding bindingLlWallet = LayoutWalletPillBinding.bind(llWallet);

      id = R.id.rlGameBidHistory;
      LinearLayout rlGameBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlGameBidHistory == null) {
        break missingId;
      }

      id = R.id.rlGameResultHistory;
      LinearLayout rlGameResultHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlGameResultHistory == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException here even when all nine children were found.
      return new FragmentMyBidHistoryBinding((ConstraintLayout) rootView, cvJackpotHistory,
          cvJackpotResultHistory, cvStarlineBidHistory, cvStarlineHistory, ivBacks, llTop,
          bindingLlWallet, rlGameBidHistory, rlGameResultHistory);
    }
    // id holds whichever lookup broke out. For example, if the first six views exist but llWallet
    // does not, the message names llWallet, and the two rl views are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
