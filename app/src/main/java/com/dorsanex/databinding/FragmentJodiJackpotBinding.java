/*
 * Binds the jodi jackpot fragment layout, a RelativeLayout root holding a nested submit-bid layout
 * and a RecyclerView. inflate builds the view tree and passes its root to bind. bind finds both
 * children by ID, wraps the bid view in LayoutsubmitBidBinding, and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class FragmentJodiJackpotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding produced by LayoutsubmitBidBinding.bind for the view with ID bid; that layout's
   * views are reached through it.
   */
  @NonNull
  public final LayoutsubmitBidBinding bid;

  @NonNull
  public final RecyclerView rvBidList;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private FragmentJodiJackpotBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutsubmitBidBinding bid, @NonNull RecyclerView rvBidList) {
    this.rootView = rootView;
    this.bid = bid;
    this.rvBidList = rvBidList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJodiJackpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJodiJackpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself is returned for bind; the parent only
    // supplies layout params until the view is added below.
    View root = inflater.inflate(R.layout.fragment_jodi_jackpot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJodiJackpotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing view.
    missingId: {
      id = R.id.bid;
      View bid = rootView.findViewById(id);
      if (bid == null) {
        break missingId;
      }
      // Built before rvBidList is checked, so a layout that has bid but lacks rvBidList still runs
      // this nested bind before failing.
      LayoutsubmitBidBinding binding_bid = LayoutsubmitBidBinding.bind(bid);

      id = R.id.rvBidList;
      RecyclerView rvBidList = rootView.findViewById(id);
      if (rvBidList == null) {
        break missingId;
      }

      return new FragmentJodiJackpotBinding((RelativeLayout) rootView, binding_bid, rvBidList);
    }
    // Example: if rvBidList is absent, id is R.id.rvBidList and its resource name, for instance
    // com.dorsanex:id/rvBidList, ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
