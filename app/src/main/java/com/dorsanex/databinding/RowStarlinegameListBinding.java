/*
 * Binds the row_starlinegame_list layout, which has two containers, open and close icons, a play
 * area and three bid text views, to typed fields. inflate creates the tree and passes its root to
 * bind, which resolves eight children by ID in declaration order. The first null lookup ends the
 * search and becomes a NullPointerException naming that ID. A view tree inflated elsewhere can be
 * passed straight to bind.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class RowStarlinegameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by ID rather than taken from the root, so the element with ID container_1 must be
   * the root or one of its descendants.
   */
  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOpen;

  /**
   * Despite the iv prefix, the view under ivPlay is a RelativeLayout; it must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivPlay;

  @NonNull
  public final TextView tvBidResult;

  @NonNull
  public final TextView tvBidStatus;

  @NonNull
  public final TextView tvBidTime;

  private RowStarlinegameListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container1, @NonNull LinearLayout container2,
      @NonNull ImageView ivClose, @NonNull ImageView ivOpen, @NonNull RelativeLayout ivPlay,
      @NonNull TextView tvBidResult, @NonNull TextView tvBidStatus, @NonNull TextView tvBidTime) {
    this.rootView = rootView;
    this.container1 = container1;
    this.container2 = container2;
    this.ivClose = ivClose;
    this.ivOpen = ivOpen;
    this.ivPlay = ivPlay;
    this.tvBidResult = tvBidResult;
    this.tvBidStatus = tvBidStatus;
    this.tvBidTime = tvBidTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStarlinegameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStarlinegameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate from returning the parent instead of the new root, so bind
    // receives this layout's own root.
    View root = inflater.inflate(R.layout.row_starlinegame_list, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStarlinegameListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets a single exit path report whichever lookup failed; if
      // only tvBidTime is missing, the seven earlier lookups succeed and the message names
      // id/tvBidTime.
      id = R.id.container_1;
      LinearLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container_2;
      LinearLayout container2 = rootView.findViewById(id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivOpen;
      ImageView ivOpen = rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      RelativeLayout ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvBidResult;
      TextView tvBidResult = rootView.findViewById(id);
      if (tvBidResult == null) {
        break missingId;
      }

      id = R.id.tvBidStatus;
      TextView tvBidStatus = rootView.findViewById(id);
      if (tvBidStatus == null) {
        break missingId;
      }

      id = R.id.tvBidTime;
      TextView tvBidTime = rootView.findViewById(id);
      if (tvBidTime == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast requires a LinearLayout root.
      return new RowStarlinegameListBinding((LinearLayout) rootView, container1, container2, ivClose,
          ivOpen, ivPlay, tvBidResult, tvBidStatus, tvBidTime);
    }
    // Reached only through a break, with id holding the ID of the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
