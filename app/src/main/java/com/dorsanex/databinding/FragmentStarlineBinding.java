/*
 * Binds the fragment_starline layout to typed fields: two lists, a pull-to-refresh container, a
 * switch, an image view and three layout containers. The inflate overloads build the tree and pass
 * its root to bind. bind fetches eight required children in order and throws if any is absent.
 * Field names follow the view IDs, except that iv_backs and refresh_starline become ivBacks and
 * refreshStarline.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.dorsanex.R;

public final class FragmentStarlineBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; a root that is not a ConstraintLayout fails the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnHistory;

  @NonNull
  public final ConstraintLayout clSecond;

  @NonNull
  public final AppCompatImageView ivBacks;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Found under the ID refresh_starline, so a missing view is reported by that name, not by the
   * field name.
   */
  @NonNull
  public final SwipeRefreshLayout refreshStarline;

  @NonNull
  public final RecyclerView rvRates;

  @NonNull
  public final RecyclerView rvStarlineMarket;

  /**
   * A Material Components switch, found under switchMainNotification like the other required
   * views.
   */
  @NonNull
  public final MaterialSwitch switchMainNotification;

  /**
   * Reached only from bind after all eight lookups have succeeded, which is why each parameter can
   * be marked non-null.
   */
  private FragmentStarlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnHistory, @NonNull ConstraintLayout clSecond,
      @NonNull AppCompatImageView ivBacks, @NonNull LinearLayout llTop,
      @NonNull SwipeRefreshLayout refreshStarline, @NonNull RecyclerView rvRates,
      @NonNull RecyclerView rvStarlineMarket,
      @NonNull MaterialSwitch switchMainNotification) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.clSecond = clSecond;
    this.ivBacks = ivBacks;
    this.llTop = llTop;
    this.refreshStarline = refreshStarline;
    this.rvRates = rvRates;
    this.rvStarlineMarket = rvStarlineMarket;
    this.switchMainNotification = switchMainNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStarlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so any layout params on the root tag are not applied until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching waits for the flag below.
    View root = inflater.inflate(R.layout.fragment_starline, parent, false);
    // With attachToParent true, the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarlineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID held in id for the error message.
    int id;
    missingId: {
      // Views are checked in this order, and only the first missing one is reported.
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

      // The resource ID is iv_backs while the field is ivBacks; error messages use the ID form.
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

      id = R.id.refresh_starline;
      SwipeRefreshLayout refreshStarline = ViewBindings.findChildViewById(rootView, id);
      if (refreshStarline == null) {
        break missingId;
      }

      id = R.id.rvRates;
      RecyclerView rvRates = ViewBindings.findChildViewById(rootView, id);
      if (rvRates == null) {
        break missingId;
      }

      id = R.id.rvStarlineMarket;
      RecyclerView rvStarlineMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvStarlineMarket == null) {
        break missingId;
      }

      id = R.id.switchMainNotification;
      MaterialSwitch switchMainNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchMainNotification == null) {
        break missingId;
      }

      // All eight views were found, so the binding is built around the root cast to
      // ConstraintLayout.
      return new FragmentStarlineBinding((ConstraintLayout) rootView, btnHistory, clSecond, ivBacks,
          llTop, refreshStarline, rvRates, rvStarlineMarket, switchMainNotification);
    }
    // Resolves id to its full resource name, so a missing refresh_starline produces a message
    // ending in :id/refresh_starline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
