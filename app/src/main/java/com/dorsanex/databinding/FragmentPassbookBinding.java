/*
 * Binds the views of the fragment_passbook layout into typed, final fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind, or a caller can call bind directly on a view already inflated from that layout. bind
 * resolves each required child in a fixed order and wraps the two included layouts in their own
 * binding objects. Only then does it call the private constructor, so every returned instance
 * holds a full set of non-null references. The first missing id stops the lookups and is reported
 * in a NullPointerException.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class FragmentPassbookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final AppCompatImageView ivBacks;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Holds a nested binding built from the included view with id no_data rather than the raw view;
   * children inside that include are reached through it.
   */
  @NonNull
  public final LayoutEmptyStateBinding noData;

  @NonNull
  public final LayoutPaginationBinding pagination;

  @NonNull
  public final RecyclerView recyclerViewPassBook;

  private FragmentPassbookBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvHeader,
      @NonNull AppCompatImageView ivBacks, @NonNull LinearLayout llTop,
      @NonNull LayoutEmptyStateBinding noData, @NonNull LayoutPaginationBinding pagination,
      @NonNull RecyclerView recyclerViewPassBook) {
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.ivBacks = ivBacks;
    this.llTop = llTop;
    this.noData = noData;
    this.pagination = pagination;
    this.recyclerViewPassBook = recyclerViewPassBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassbookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater applies no parent layout params to the root and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below; passing attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_passbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassbookBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cvHeader;
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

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
      // Binding the include here means a view missing inside it throws from the nested bind before
      // pagination and recyclerViewPassBook are checked.
      LayoutEmptyStateBinding binding_noData = LayoutEmptyStateBinding.bind(noData);

      id = R.id.pagination;
      View pagination = ViewBindings.findChildViewById(rootView, id);
      if (pagination == null) {
        break missingId;
      }
      LayoutPaginationBinding binding_pagination = LayoutPaginationBinding.bind(pagination);

      id = R.id.recyclerViewPassBook;
      RecyclerView recyclerViewPassBook = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPassBook == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPassbookBinding((ConstraintLayout) rootView, cvHeader, ivBacks, llTop,
          binding_noData, binding_pagination, recyclerViewPassBook);
    }
    // Reached only through a break, so id holds the first lookup that returned null: for example
    // R.id.llTop when cvHeader and iv_backs were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
