/*
 * Binds the fragment_jackpot layout to nine typed fields, including a pull-to-refresh container, a
 * list, a nested ConstraintLayout and a Material switch. inflate creates the layout and passes its
 * root to bind. bind searches for each child id in order and returns a full binding, or throws a
 * NullPointerException naming the first id missing.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.dorsanex.R;

public final class FragmentJackpotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout, not a button type. bind casts the view found under btnHistory to LinearLayout,
   * so changing that view's class in the layout means changing this field's type.
   */
  @NonNull
  public final LinearLayout btnHistory;

  /**
   * A second ConstraintLayout inside the root; it is looked up like any other child and is
   * separate from rootView.
   */
  @NonNull
  public final ConstraintLayout clSecond;

  /**
   * Looked up under id iv_backs, the same id the how-to-play binding uses, while the field name is
   * camelCase.
   */
  @NonNull
  public final AppCompatImageView ivBacks;

  @NonNull
  public final SwipeRefreshLayout jackpotRefresh;

  @NonNull
  public final AppCompatTextView jodiDAta;

  @NonNull
  public final LinearLayout llJackpotRates;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvJack;

  @NonNull
  public final MaterialSwitch switchMainNotification;

  private FragmentJackpotBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnHistory, @NonNull ConstraintLayout clSecond,
      @NonNull AppCompatImageView ivBacks, @NonNull SwipeRefreshLayout jackpotRefresh,
      @NonNull AppCompatTextView jodiDAta, @NonNull LinearLayout llJackpotRates,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rvJack,
      @NonNull MaterialSwitch switchMainNotification) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.clSecond = clSecond;
    this.ivBacks = ivBacks;
    this.jackpotRefresh = jackpotRefresh;
    this.jodiDAta = jodiDAta;
    this.llJackpotRates = llJackpotRates;
    this.llTop = llTop;
    this.rvJack = rvJack;
    this.switchMainNotification = switchMainNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJackpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJackpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root. Any parent only lends layout
    // params, and addView attaches the root next, which fails with NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_jackpot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJackpotBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out of this block passes the failing view's id to
    // the code after it.
    missingId: {
      id = R.id.btnHistory;
      LinearLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.clSecond;
      ConstraintLayout clSecond = ViewBindings.findChildViewById(rootView, id);
      if (clSecond == null) {
        break missingId;
      }

      id = R.id.iv_backs;
      AppCompatImageView ivBacks = ViewBindings.findChildViewById(rootView, id);
      if (ivBacks == null) {
        break missingId;
      }

      id = R.id.jackpotRefresh;
      SwipeRefreshLayout jackpotRefresh = ViewBindings.findChildViewById(rootView, id);
      if (jackpotRefresh == null) {
        break missingId;
      }

      id = R.id.jodiDAta;
      AppCompatTextView jodiDAta = ViewBindings.findChildViewById(rootView, id);
      if (jodiDAta == null) {
        break missingId;
      }

      id = R.id.llJackpotRates;
      LinearLayout llJackpotRates = ViewBindings.findChildViewById(rootView, id);
      if (llJackpotRates == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rvJack;
      RecyclerView rvJack = ViewBindings.findChildViewById(rootView, id);
      if (rvJack == null) {
        break missingId;
      }

      id = R.id.switchMainNotification;
      MaterialSwitch switchMainNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchMainNotification == null) {
        break missingId;
      }

      // Three arguments are LinearLayout, so their order against the constructor must be kept by
      // hand; a swap compiles and silently binds the wrong view.
      return new FragmentJackpotBinding((ConstraintLayout) rootView, btnHistory, clSecond, ivBacks,
          jackpotRefresh, jodiDAta, llJackpotRates, llTop, rvJack, switchMainNotification);
    }
    // Runs only after a break, since the block otherwise ends with return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
