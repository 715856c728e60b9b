/*
 * Gives typed, non-null access to the child views of the game dashboard layout, including a frame
 * named as a fragment container and several text views. inflate builds the tree from the layout
 * resource and delegates to bind. bind looks up all eight child views by ID and only then calls
 * the private constructor, so a returned binding never holds a null view. A missing view stops
 * binding with a NullPointerException that names its ID.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class ActivityDashboardGameBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; the cast in bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayoutId;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout ivBroadcast;

  @NonNull
  public final LinearLayout llMenus;

  @NonNull
  public final LinearLayout tos;

  @NonNull
  public final TextView tvBroCounter;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final TextView tvWalletCount;

  /**
   * Reachable only through bind, after all eight lookups have succeeded.
   */
  private ActivityDashboardGameBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentLayoutId, @NonNull ImageView ivBack,
      @NonNull RelativeLayout ivBroadcast, @NonNull LinearLayout llMenus,
      @NonNull LinearLayout tos, @NonNull TextView tvBroCounter, @NonNull TextView tvMenuTitle,
      @NonNull TextView tvWalletCount) {
    this.rootView = rootView;
    this.fragmentLayoutId = fragmentLayoutId;
    this.ivBack = ivBack;
    this.ivBroadcast = ivBroadcast;
    this.llMenus = llMenus;
    this.tos = tos;
    this.tvBroCounter = tvBroCounter;
    this.tvMenuTitle = tvMenuTitle;
    this.tvWalletCount = tvWalletCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the new root instead of parent, while parent
    // still supplies layout parameters. The root is added to parent only below, where parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_dashboard_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardGameBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view. Only the
    // first missing ID is reported, even if several views are absent.
    missingId: {
      id = R.id.fragment_layout_id;
      FrameLayout fragmentLayoutId = rootView.findViewById(id);
      if (fragmentLayoutId == null) {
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

      id = R.id.tos;
      LinearLayout tos = rootView.findViewById(id);
      if (tos == null) {
        break missingId;
      }

      id = R.id.tvBroCounter;
      TextView tvBroCounter = rootView.findViewById(id);
      if (tvBroCounter == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = rootView.findViewById(id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.tvWalletCount;
      TextView tvWalletCount = rootView.findViewById(id);
      if (tvWalletCount == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given a view that is not a
      // RelativeLayout, even when every child was found.
      return new ActivityDashboardGameBinding((RelativeLayout) rootView, fragmentLayoutId, ivBack,
          ivBroadcast, llMenus, tos, tvBroCounter, tvMenuTitle, tvWalletCount);
    }
    // Reached only through a break, with id set to the last ID tried. For example, it is
    // R.id.tvMenuTitle if the six views before it were found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
