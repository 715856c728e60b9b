/*
 * Wraps the view tree of the fragment_deposit_history layout and exposes its back image, top row,
 * history list, title and two nested bindings as typed final fields. Both inflate methods build
 * the tree and pass its root to bind, which can also be called on a root inflated elsewhere. bind
 * either finds every required child or throws, so a returned object always holds every looked-up
 * view.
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

public final class FragmentDepositHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBacks;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LayoutEmptyStateBinding noData;

  @NonNull
  public final LayoutPaginationBinding pagination;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final AppCompatTextView title;

  private FragmentDepositHistoryBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDepositHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters and never attaches the root; the
    // addView below does that, and it throws a NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.fragment_deposit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      // Reached only after all six lookups succeed; the cast throws a ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new FragmentDepositHistoryBinding((ConstraintLayout) rootView, ivBacks, llTop,
          binding_noData, binding_pagination, rvHistory, title);
    }
    // id still holds the id whose lookup failed, so a missing llTop gives a message ending in a
    // resource name of the form package:id/llTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
