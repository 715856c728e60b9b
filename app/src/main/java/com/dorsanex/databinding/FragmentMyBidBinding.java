/*
 * Binds the my-bid fragment layout, a RelativeLayout root with twelve bound children: seven
 * LinearLayouts, two ImageViews, one RelativeLayout and two TextViews. bind finds each by ID in a
 * fixed order and stops at the first one missing, throwing a NullPointerException that carries its
 * resource name. inflate creates the view tree and reuses bind. Every field is final and assigned
 * once by the private constructor.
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

public final class FragmentMyBidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cvAndarBaharHistory;

  @NonNull
  public final LinearLayout cvJackpotHistory;

  @NonNull
  public final LinearLayout cvStarlineBidHistory;

  @NonNull
  public final LinearLayout cvStarlineHistory;

  @NonNull
  public final ImageView ivBacks;

  /**
   * Declared as a RelativeLayout despite the iv prefix, so ImageView methods are not available on
   * it; the lookup in bind is typed the same way.
   */
  @NonNull
  public final RelativeLayout ivBroadcast;

  /**
   * Bound from the resource ID iv_edit, not ivEdit, so a search of the layout for the field's name
   * will not find it.
   */
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llMenu;

  /**
   * This field and rlGameResultHistory are LinearLayouts despite their rl prefix.
   */
  @NonNull
  public final LinearLayout rlGameBidHistory;

  @NonNull
  public final LinearLayout rlGameResultHistory;

  @NonNull
  public final TextView tvBroCounter;

  @NonNull
  public final TextView tvWalletAmount;

  /**
   * Only bind calls this, once all twelve lookups are non-null.
   */
  private FragmentMyBidBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cvAndarBaharHistory, @NonNull LinearLayout cvJackpotHistory,
      @NonNull LinearLayout cvStarlineBidHistory, @NonNull LinearLayout cvStarlineHistory,
      @NonNull ImageView ivBacks, @NonNull RelativeLayout ivBroadcast, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout rlGameBidHistory,
      @NonNull LinearLayout rlGameResultHistory, @NonNull TextView tvBroCounter,
      @NonNull TextView tvWalletAmount) {
    this.rootView = rootView;
    this.cvAndarBaharHistory = cvAndarBaharHistory;
    this.cvJackpotHistory = cvJackpotHistory;
    this.cvStarlineBidHistory = cvStarlineBidHistory;
    this.cvStarlineHistory = cvStarlineHistory;
    this.ivBacks = ivBacks;
    this.ivBroadcast = ivBroadcast;
    this.ivEdit = ivEdit;
    this.llMenu = llMenu;
    this.rlGameBidHistory = rlGameBidHistory;
    this.rlGameResultHistory = rlGameResultHistory;
    this.tvBroCounter = tvBroCounter;
    this.tvWalletAmount = tvWalletAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBidBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned; the parent only supplies layout
    // params, and the view is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's tree for each child in declaration order. The first null result ends the
   * labeled block and leads to the exception, and a root that is not a RelativeLayout fails at the
   * final cast.
   */
  @NonNull
  public static FragmentMyBidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so that when the block is left early it still holds the
    // failing ID.
    missingId: {
      id = R.id.cvAndarBaharHistory;
      LinearLayout cvAndarBaharHistory = rootView.findViewById(id);
      if (cvAndarBaharHistory == null) {
        break missingId;
      }

      id = R.id.cvJackpotHistory;
      LinearLayout cvJackpotHistory = rootView.findViewById(id);
      if (cvJackpotHistory == null) {
        break missingId;
      }

      id = R.id.cvStarlineBidHistory;
      LinearLayout cvStarlineBidHistory = rootView.findViewById(id);
      if (cvStarlineBidHistory == null) {
        break missingId;
      }

      id = R.id.cvStarlineHistory;
      LinearLayout cvStarlineHistory = rootView.findViewById(id);
      if (cvStarlineHistory == null) {
        break missingId;
      }

      id = R.id.ivBacks;
      ImageView ivBacks = rootView.findViewById(id);
      if (ivBacks == null) {
        break missingId;
      }

      id = R.id.ivBroadcast;
      RelativeLayout ivBroadcast = rootView.findViewById(id);
      if (ivBroadcast == null) {
        break missingId;
      }

      // The one lookup whose ID spelling differs from its field; renaming iv_edit in the layout
      // changes the R.id constant this line uses.
      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.rlGameBidHistory;
      LinearLayout rlGameBidHistory = rootView.findViewById(id);
      if (rlGameBidHistory == null) {
        break missingId;
      }

      id = R.id.rlGameResultHistory;
      LinearLayout rlGameResultHistory = rootView.findViewById(id);
      if (rlGameResultHistory == null) {
        break missingId;
      }

      id = R.id.tvBroCounter;
      TextView tvBroCounter = rootView.findViewById(id);
      if (tvBroCounter == null) {
        break missingId;
      }

      id = R.id.tvWalletAmount;
      TextView tvWalletAmount = rootView.findViewById(id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views.
      return new FragmentMyBidBinding((RelativeLayout) rootView, cvAndarBaharHistory,
          cvJackpotHistory, cvStarlineBidHistory, cvStarlineHistory, ivBacks, ivBroadcast, ivEdit,
          llMenu, rlGameBidHistory, rlGameResultHistory, tvBroCounter, tvWalletAmount);
    }
    // Example: if only tvWalletAmount is missing, the first eleven checks pass and id is
    // R.id.tvWalletAmount. getResourceName then yields a name such as
    // com.dorsanex:id/tvWalletAmount, which is appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
