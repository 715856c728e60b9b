/*
 * Exposes the history layout's views, including a RecyclerView and several text and image views,
 * through final typed fields. inflate creates the layout and hands its root to bind, which can
 * also be called directly. bind checks the six children one by one and constructs the binding only
 * when none is missing. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class ActivityHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a LinearLayout, because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSelectedDate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so fields are set only from views that bind has already found.
   */
  private ActivityHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSelectedDate, @NonNull ImageView ivBack, @NonNull LinearLayout llDate,
      @NonNull RecyclerView rvHistory, @NonNull TextView tvHistoryTitle,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnSelectedDate = btnSelectedDate;
    this.ivBack = ivBack;
    this.llDate = llDate;
    this.rvHistory = rvHistory;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root. The root is attached
    // afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each lookup sets id first, so a break leaves the failing ID in id. For example, if only
    // tvMessage is missing, the first five views match and the break leaves id equal to
    // R.id.tvMessage.
    missingId: {
      id = R.id.btnSelectedDate;
      TextView btnSelectedDate = rootView.findViewById(id);
      if (btnSelectedDate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = rootView.findViewById(id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityHistoryBinding((LinearLayout) rootView, btnSelectedDate, ivBack, llDate,
          rvHistory, tvHistoryTitle, tvMessage);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
