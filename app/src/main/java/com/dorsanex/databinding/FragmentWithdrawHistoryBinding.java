/*
 * Gives typed access to the views of the fragment_withdraw_history layout. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up each required child by id in a fixed
 * order, wraps the no_data and pagination includes in their own binding classes, and casts the
 * root to ConstraintLayout. The first id not found ends the lookups and becomes a
 * NullPointerException naming that resource, so an instance exists only when every referenced view
 * was found.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class FragmentWithdrawHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBacks;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Holds a binding rather than a view, because no_data is an included layout whose children are
   * reached through LayoutEmptyStateBinding; pagination below works the same way with
   * LayoutPaginationBinding.
   */
  @NonNull
  public final LayoutEmptyStateBinding noData;

  @NonNull
  public final LayoutPaginationBinding pagination;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all six
   * lookups succeed.
   */
  private FragmentWithdrawHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBacks, @NonNull LinearLayout llTop,
      @NonNull LayoutEmptyStateBinding noData, @NonNull LayoutPaginationBinding pagination,
      @NonNull RecyclerView rvHistory, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.ivBacks = ivBacks;
    this.llTop = llTop;
    this.noData = noData;
    this.pagination = pagination;
    this.rvHistory = rvHistory;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root rather than the parent;
    // parent is still passed so the root's layout params fit it, and addView attaches it
    // afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_withdraw_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the failing id; if rvHistory
      // is absent, for example, the four lookups before it succeeded and the message names
      // rvHistory.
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

      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      LayoutEmptyStateBinding binding_noData = LayoutEmptyStateBinding.bind(noData);

      id = R.id.pagination;
      View pagination = ViewBindings.findChildViewById(rootView, id);
      if (pagination == null) {
        break missingId;
      }
      LayoutPaginationBinding binding_pagination = LayoutPaginationBinding.bind(pagination);

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentWithdrawHistoryBinding((ConstraintLayout) rootView, ivBacks, llTop,
          binding_noData, binding_pagination, rvHistory, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
