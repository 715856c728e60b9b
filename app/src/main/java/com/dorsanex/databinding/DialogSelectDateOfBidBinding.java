/*
 * Binds a layout rooted in a CoordinatorLayout that holds a cancel image and a RecyclerView,
 * exposing both as fields. inflate builds the tree and then calls bind. bind resolves the two
 * children in order and throws on the first one that is absent, so a returned binding always has
 * both fields set.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

/**
 * This class holds {@link View} instances used in conjunction with the associated
 * layout XML file.
 */
public final class DialogSelectDateOfBidBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout; callers reach it through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView buttoncancel;

  @NonNull
  public final RecyclerView rvGameDateList;

  private DialogSelectDateOfBidBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView buttoncancel, @NonNull RecyclerView rvGameDateList) {
    this.rootView = rootView;
    this.buttoncancel = buttoncancel;
    this.rvGameDateList = rvGameDateList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDateOfBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDateOfBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_date_of_bid, parent, false);
    // Added by hand after inflating unattached, so bind still receives the layout root rather than
    // the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDateOfBidBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups: if buttoncancel is absent, the RecyclerView is never searched for and the
    // message names buttoncancel.
    missingId: {
      id = R.id.buttoncancel;
      ImageView buttoncancel = rootView.findViewById(id);
      if (buttoncancel == null) {
        break missingId;
      }

      id = R.id.rv_game_date_list;
      RecyclerView rvGameDateList = rootView.findViewById(id);
      if (rvGameDateList == null) {
        break missingId;
      }

      // Succeeds only when the inflated root really is a CoordinatorLayout; otherwise a
      // ClassCastException is thrown.
      return new DialogSelectDateOfBidBinding((CoordinatorLayout) rootView, buttoncancel,
          rvGameDateList);
    }
    // A NullPointerException carries the resource name; the lookups themselves never return a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
