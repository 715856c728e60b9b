/*
 * Inflates or binds the activity_jackpot_dashboard layout and keeps its root LinearLayout plus
 * five typed child views, including a RecyclerView and a Switch. inflate builds the view tree
 * detached and attaches it only on request, then hands it to bind. bind looks up each child by ID
 * and either returns a fully populated binding or throws.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class ActivityJackpotDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnHistory;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView jodiDAta;

  @NonNull
  public final RecyclerView rvJackpotGameList;

  @NonNull
  public final Switch switchJackpotNotification;

  private ActivityJackpotDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnHistory, @NonNull ImageView ivBack, @NonNull TextView jodiDAta,
      @NonNull RecyclerView rvJackpotGameList, @NonNull Switch switchJackpotNotification) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.ivBack = ivBack;
    this.jodiDAta = jodiDAta;
    this.rvJackpotGameList = rvJackpotGameList;
    this.switchJackpotNotification = switchJackpotNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJackpotDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJackpotDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_jackpot_dashboard, parent, false);
    // attachToParent must be true only when a parent is given, since a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJackpotDashboardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failure. A null lookup breaks out with id still
    // set to the ID just searched, and the code after the block turns that ID into a resource name
    // for the message.
    missingId: {
      id = R.id.btnHistory;
      LinearLayout btnHistory = rootView.findViewById(id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jodiDAta;
      TextView jodiDAta = rootView.findViewById(id);
      if (jodiDAta == null) {
        break missingId;
      }

      id = R.id.rvJackpotGameList;
      RecyclerView rvJackpotGameList = rootView.findViewById(id);
      if (rvJackpotGameList == null) {
        break missingId;
      }

      id = R.id.switchJackpotNotification;
      Switch switchJackpotNotification = rootView.findViewById(id);
      if (switchJackpotNotification == null) {
        break missingId;
      }

      return new ActivityJackpotDashboardBinding((LinearLayout) rootView, btnHistory, ivBack,
          jodiDAta, rvJackpotGameList, switchJackpotNotification);
    }
    // For example, if R.id.rvJackpotGameList is absent, the first three lookups succeed and id
    // stays at that ID. The message then ends with its full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
