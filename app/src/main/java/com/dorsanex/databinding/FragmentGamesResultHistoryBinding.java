/*
 * Binds the fragment_games_result_history layout, whose children include a date filter card,
 * previous and next date images, a selected-date text, a date icon, a back image, a top row, a
 * title, a date label, the rvResultHistory list and an included empty-state sub-layout. inflate
 * routes the built tree into bind, which resolves eleven children in field order and wraps
 * emptyResultState in a LayoutEmptyStateBinding. Construction happens only when every lookup
 * succeeds, so all public fields of an instance are non-null.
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

public final class FragmentGamesResultHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnNextDate;

  @NonNull
  public final AppCompatImageView btnPrevDate;

  @NonNull
  public final AppCompatTextView btnSelectedDate;

  /**
   * dateFilterCard is a ConstraintLayout child found by id, separate from the ConstraintLayout
   * root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dateFilterCard;

  /**
   * Nested binding: the emptyResultState child is wrapped so its inner views are reached through
   * this field.
   */
  @NonNull
  public final LayoutEmptyStateBinding emptyResultState;

  @NonNull
  public final AppCompatImageView ivBacks;

  @NonNull
  public final AppCompatImageView ivDateIcon;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvResultHistory;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvDateLabel;

  /**
   * Private; only bind calls it, after checking all eleven views for null.
   */
  private FragmentGamesResultHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnNextDate, @NonNull AppCompatImageView btnPrevDate,
      @NonNull AppCompatTextView btnSelectedDate, @NonNull ConstraintLayout dateFilterCard,
      @NonNull LayoutEmptyStateBinding emptyResultState, @NonNull AppCompatImageView ivBacks,
      @NonNull AppCompatImageView ivDateIcon, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rvResultHistory, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvDateLabel) {
    this.rootView = rootView;
    this.btnNextDate = btnNextDate;
    this.btnPrevDate = btnPrevDate;
    this.btnSelectedDate = btnSelectedDate;
    this.dateFilterCard = dateFilterCard;
    this.emptyResultState = emptyResultState;
    this.ivBacks = ivBacks;
    this.ivDateIcon = ivDateIcon;
    this.llTop = llTop;
    this.rvResultHistory = rvResultHistory;
    this.title = title;
    this.tvDateLabel = tvDateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesResultHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesResultHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The explicit addView below does the attaching, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_games_result_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesResultHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first, so the thrown message names the earliest
    // missing child. For example, with all date views present but the empty-state child gone, id
    // is R.id.emptyResultState.
    missingId: {
      id = R.id.btnNextDate;
      AppCompatImageView btnNextDate = ViewBindings.findChildViewById(rootView, id);
      if (btnNextDate == null) {
        break missingId;
      }

      id = R.id.btnPrevDate;
      AppCompatImageView btnPrevDate = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevDate == null) {
        break missingId;
      }

      id = R.id.btnSelectedDate;
      AppCompatTextView btnSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedDate == null) {
        break missingId;
      }

      id = R.id.dateFilterCard;
      ConstraintLayout dateFilterCard = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterCard == null) {
        break missingId;
      }

      id = R.id.emptyResultState;
      View emptyResultState = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultState == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, before ivBacks and the later views are checked.
      LayoutEmptyStateBinding binding_emptyResultState = LayoutEmptyStateBinding.bind(emptyResultState);

      id = R.id.iv_backs;
      AppCompatImageView ivBacks = ViewBindings.findChildViewById(rootView, id);
      if (ivBacks == null) {
        break missingId;
      }

      id = R.id.ivDateIcon;
      AppCompatImageView ivDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDateIcon == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rvResultHistory;
      RecyclerView rvResultHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvResultHistory == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      AppCompatTextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown here.
      return new FragmentGamesResultHistoryBinding((ConstraintLayout) rootView, btnNextDate,
          btnPrevDate, btnSelectedDate, dateFilterCard, binding_emptyResultState, ivBacks, ivDateIcon,
          llTop, rvResultHistory, title, tvDateLabel);
    }
    // Only a break reaches here; getResourceName turns id into a full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
