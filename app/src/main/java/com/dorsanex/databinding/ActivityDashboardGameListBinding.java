/*
 * Holds typed references to the views of the game list dashboard layout, among them a RecyclerView
 * and several image and text views. The two inflate overloads create the layout from resources,
 * and both finish in bind. bind is also the entry point for a root that was already inflated. It
 * resolves the eight children in a fixed order and builds the binding only when all were found;
 * otherwise it throws a NullPointerException with the first missing view's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class ActivityDashboardGameListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout ivBroadcast;

  @NonNull
  public final LinearLayout llMenus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBroCounter;

  @NonNull
  public final TextView tvDashboard;

  @NonNull
  public final TextView tvWalletCount;

  /**
   * Stores the views exactly as bind found them; outside code cannot construct one with null
   * views.
   */
  private ActivityDashboardGameListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnHistory, @NonNull ImageView ivBack, @NonNull RelativeLayout ivBroadcast,
      @NonNull LinearLayout llMenus, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBroCounter, @NonNull TextView tvDashboard,
      @NonNull TextView tvWalletCount) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.ivBack = ivBack;
    this.ivBroadcast = ivBroadcast;
    this.llMenus = llMenus;
    this.recyclerView = recyclerView;
    this.tvBroCounter = tvBroCounter;
    this.tvDashboard = tvDashboard;
    this.tvWalletCount = tvWalletCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so in both cases inflate returns the layout root, not
    // parent. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_dashboard_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardGameListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the view that was not
    // found. For instance, a layout without recyclerView breaks with id equal to R.id.recyclerView
    // after the first four views matched.
    missingId: {
      id = R.id.btnHistory;
      ImageView btnHistory = rootView.findViewById(id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_broadcast;
      RelativeLayout ivBroadcast = rootView.findViewById(id);
      if (ivBroadcast == null) {
        break missingId;
      }

      id = R.id.llMenus;
      LinearLayout llMenus = rootView.findViewById(id);
      if (llMenus == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBroCounter;
      TextView tvBroCounter = rootView.findViewById(id);
      if (tvBroCounter == null) {
        break missingId;
      }

      id = R.id.tvDashboard;
      TextView tvDashboard = rootView.findViewById(id);
      if (tvDashboard == null) {
        break missingId;
      }

      id = R.id.tvWalletCount;
      TextView tvWalletCount = rootView.findViewById(id);
      if (tvWalletCount == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views, which is why every field can be marked
      // non-null.
      return new ActivityDashboardGameListBinding((LinearLayout) rootView, btnHistory, ivBack,
          ivBroadcast, llMenus, recyclerView, tvBroCounter, tvDashboard, tvWalletCount);
    }
    // Builds the message from the resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
