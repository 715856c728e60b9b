/*
 * Holds typed references to the views of the bank history layout so callers reach them without
 * their own id lookups. Callers get an instance from inflate, which builds the view tree from the
 * layout resource and passes it to bind, or from bind directly on a tree that already exists. bind
 * resolves each required child by id and throws as soon as one is missing, so the private
 * constructor is reached only with every field non-null.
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

public final class FragmentBankHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a plain view: bind finds the included layout's root by id and
   * wraps it with LayoutEmptyStateBinding.bind.
   */
  @NonNull
  public final LayoutEmptyStateBinding emptyBankHistoryState;

  @NonNull
  public final AppCompatImageView ivBacks;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvBankHistory;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentBankHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyStateBinding emptyBankHistoryState, @NonNull AppCompatImageView ivBacks,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rvBankHistory,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.emptyBankHistoryState = emptyBankHistoryState;
    this.ivBacks = ivBacks;
    this.llTop = llTop;
    this.rvBankHistory = rvBankHistory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout parameters. Attaching is left to the
    // addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bank_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the id that was not found. If iv_backs is absent, id is R.id.iv_backs and the message names
    // that resource.
    missingId: {
      id = R.id.emptyBankHistoryState;
      View emptyBankHistoryState = ViewBindings.findChildViewById(rootView, id);
      if (emptyBankHistoryState == null) {
        break missingId;
      }
      LayoutEmptyStateBinding binding_emptyBankHistoryState = LayoutEmptyStateBinding.bind(emptyBankHistoryState);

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

      id = R.id.rvBankHistory;
      RecyclerView rvBankHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvBankHistory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentBankHistoryBinding((ConstraintLayout) rootView,
          binding_emptyBankHistoryState, ivBacks, llTop, rvBankHistory, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
