/*
 * Inflates or binds the activity_my_bids_history layout and holds its root LinearLayout, six child
 * views and a nested LayoutPaginationBinding for the pagination subtree. bind resolves the
 * children in order, and when it reaches the pagination view it hands that view to
 * LayoutPaginationBinding.bind so the nested binding resolves its own children. The outer binding
 * is built only after every lookup, including the nested bind, has returned.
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

public final class ActivityMyBidsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llNoDataFoundView;

  /**
   * This field holds a nested binding rather than a view, so the pagination view itself is reached
   * through pagination.getRoot().
   */
  @NonNull
  public final LayoutPaginationBinding pagination;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvMessage;

  private ActivityMyBidsHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilter, @NonNull LinearLayout llNoDataFoundView,
      @NonNull LayoutPaginationBinding pagination, @NonNull RecyclerView rvHistory,
      @NonNull TextView tvHistoryTitle, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.llNoDataFoundView = llNoDataFoundView;
    this.pagination = pagination;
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
  public static ActivityMyBidsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBidsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_bids_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBidsHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.llNoDataFoundView;
      LinearLayout llNoDataFoundView = rootView.findViewById(id);
      if (llNoDataFoundView == null) {
        break missingId;
      }

      id = R.id.pagination;
      // This view is found as a plain View because resolving what lies inside it is left to
      // LayoutPaginationBinding.bind on the next line.
      View pagination = rootView.findViewById(id);
      if (pagination == null) {
        break missingId;
      }
      // The nested bind runs right after the null check, so the views inside the pagination
      // subtree are resolved before rvHistory and the later views are searched.
      LayoutPaginationBinding binding_pagination = LayoutPaginationBinding.bind(pagination);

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

      // For example, if tvMessage is missing, every earlier lookup, including the nested
      // pagination bind, has already run before the exception is thrown below.
      return new ActivityMyBidsHistoryBinding((LinearLayout) rootView, ivBack, ivFilter,
          llNoDataFoundView, binding_pagination, rvHistory, tvHistoryTitle, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
