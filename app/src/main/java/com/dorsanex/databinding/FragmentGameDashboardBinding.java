/*
 * Binds the fragment_game_dashboard layout, whose only required child is the rvDashboard
 * RecyclerView. inflate builds the view tree and hands it to bind, which finds that child and
 * returns the binding, or throws a NullPointerException naming the id if it is absent.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class FragmentGameDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDashboard;

  private FragmentGameDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDashboard) {
    this.rootView = rootView;
    this.rvDashboard = rvDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so the inflater only takes layout params from parent. A true
    // attachToParent with a null parent reaches addView on null and throws.
    View root = inflater.inflate(R.layout.fragment_game_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvDashboard;
      RecyclerView rvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboard == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentGameDashboardBinding((ConstraintLayout) rootView, rvDashboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
