/*
 * Binds the fragment_games_bid_history layout: back and filter images, a top row, a title, the
 * rvHistory list and two included sub-layouts for the empty state and pagination. bind resolves
 * children in order, turns the no_data and pagination children into LayoutEmptyStateBinding and
 * LayoutPaginationBinding, and constructs the binding only after every lookup succeeds. Both
 * inflate overloads end in the same bind call, so every entry point enforces the same
 * required-view checks.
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

public final class FragmentGamesBidHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBacks;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Kept as nested bindings, so screen code reaches the empty-state and pagination inner views
   * through this field and the next rather than through raw views.
   */
  @NonNull
  public final LayoutEmptyStateBinding noData;

  @NonNull
  public final LayoutPaginationBinding pagination;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final AppCompatTextView title;

  private FragmentGamesBidHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBacks, @NonNull AppCompatImageView ivFilter,
      @NonNull LinearLayout llTop, @NonNull LayoutEmptyStateBinding noData,
      @NonNull LayoutPaginationBinding pagination, @NonNull RecyclerView rvHistory,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.ivBacks = ivBacks;
    this.ivFilter = ivFilter;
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
  public static FragmentGamesBidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesBidHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only supplies layout params. With attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_games_bid_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesBidHistoryBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share this labeled block: a null result breaks out with id naming the view that
    // failed.
    missingId: {
      id = R.id.iv_backs;
      AppCompatImageView ivBacks = ViewBindings.findChildViewById(rootView, id);
      if (ivBacks == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The no_data child is looked up as a plain View and then bound. If it is missing, the break
      // happens before any nested binding is built.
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
      // Nested binds run in the middle of the lookup sequence. If rvHistory or title is absent,
      // these sub-bindings have already been built and are dropped when the exception is thrown.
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

      return new FragmentGamesBidHistoryBinding((ConstraintLayout) rootView, ivBacks, ivFilter,
          llTop, binding_noData, binding_pagination, rvHistory, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
