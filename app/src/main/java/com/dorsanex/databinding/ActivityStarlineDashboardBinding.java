/*
 * Wraps the activity_starline_dashboard layout: a LinearLayout root holding two LinearLayouts, an
 * ImageView, two RecyclerViews, a Switch and an AndroidX Toolbar. Both inflate overloads end in
 * bind, which finds the seven views by ID in field order and passes them to the private
 * constructor, so a binding exists only when all seven were found; otherwise bind throws, naming
 * the first missing ID.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class ActivityStarlineDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnHistory;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvGameType;

  @NonNull
  public final RecyclerView rvKsGameList;

  @NonNull
  public final Switch switchMainNotification;

  @NonNull
  public final Toolbar toolbarKuberDashboard;

  private ActivityStarlineDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnHistory, @NonNull LinearLayout container1, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvGameType, @NonNull RecyclerView rvKsGameList,
      @NonNull Switch switchMainNotification, @NonNull Toolbar toolbarKuberDashboard) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.container1 = container1;
    this.ivBack = ivBack;
    this.rvGameType = rvGameType;
    this.rvKsGameList = rvKsGameList;
    this.switchMainNotification = switchMainNotification;
    this.toolbarKuberDashboard = toolbarKuberDashboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarlineDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarlineDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the parent only supplies layout parameters, and addView
    // below attaches the root, throwing NullPointerException if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.activity_starline_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarlineDashboardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id holding the ID just searched; e.g. if btnHistory,
    // container1 and iv_back are found but rvGameType is not, id is R.id.rvGameType and the last
    // three IDs are never searched.
    missingId: {
      id = R.id.btnHistory;
      LinearLayout btnHistory = (LinearLayout) rootView.findViewById(id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = (LinearLayout) rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvGameType;
      RecyclerView rvGameType = (RecyclerView) rootView.findViewById(id);
      if (rvGameType == null) {
        break missingId;
      }

      id = R.id.rvKsGameList;
      RecyclerView rvKsGameList = (RecyclerView) rootView.findViewById(id);
      if (rvKsGameList == null) {
        break missingId;
      }

      id = R.id.switchMainNotification;
      Switch switchMainNotification = (Switch) rootView.findViewById(id);
      if (switchMainNotification == null) {
        break missingId;
      }

      id = R.id.toolbarKuberDashboard;
      // Toolbar here is the AndroidX class, so a platform android.widget.Toolbar with this ID
      // fails the cast with ClassCastException.
      Toolbar toolbarKuberDashboard = (Toolbar) rootView.findViewById(id);
      if (toolbarKuberDashboard == null) {
        break missingId;
      }

      return new ActivityStarlineDashboardBinding((LinearLayout) rootView, btnHistory, container1,
          ivBack, rvGameType, rvKsGameList, switchMainNotification, toolbarKuberDashboard);
    }
    // Turns the ID into its "package:id/name" form for the message, e.g. ending in id/rvGameType
    // in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
