/*
 * Wraps the views of the activity_starline_game_list layout in one object, so callers reach them
 * through typed final fields instead of repeated findViewById calls. Callers either use an inflate
 * overload, which inflates the layout and passes its root to bind, or call bind directly on a view
 * tree they already have. bind looks up each of the thirteen required children by id and casts it
 * to its field type. It builds the binding only when all thirteen are found, and otherwise throws
 * an exception naming the first missing id.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class ActivityStarlineGameListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever root it receives to LinearLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDoublePana;

  @NonNull
  public final LinearLayout llDoublePanaBulk;

  @NonNull
  public final LinearLayout llSingleDigit;

  @NonNull
  public final LinearLayout llSingleDigitBulk;

  @NonNull
  public final LinearLayout llSinglePana;

  @NonNull
  public final LinearLayout llSinglePanaBulk;

  @NonNull
  public final LinearLayout llTriplePana;

  @NonNull
  public final LinearLayout llTriplePanaBulk;

  /**
   * Declared as LinearLayout, like the three fields after it, because bind casts the view with
   * this id to LinearLayout. If the layout puts another widget class here, the cast fails.
   */
  @NonNull
  public final LinearLayout tvDpMotor;

  @NonNull
  public final LinearLayout tvSpDpTp;

  @NonNull
  public final LinearLayout tvSpMotor;

  @NonNull
  public final LinearLayout tvTwoDigitPanel;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private ActivityStarlineGameListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llDoublePana,
      @NonNull LinearLayout llDoublePanaBulk, @NonNull LinearLayout llSingleDigit,
      @NonNull LinearLayout llSingleDigitBulk, @NonNull LinearLayout llSinglePana,
      @NonNull LinearLayout llSinglePanaBulk, @NonNull LinearLayout llTriplePana,
      @NonNull LinearLayout llTriplePanaBulk, @NonNull LinearLayout tvDpMotor,
      @NonNull LinearLayout tvSpDpTp, @NonNull LinearLayout tvSpMotor,
      @NonNull LinearLayout tvTwoDigitPanel) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llDoublePana = llDoublePana;
    this.llDoublePanaBulk = llDoublePanaBulk;
    this.llSingleDigit = llSingleDigit;
    this.llSingleDigitBulk = llSingleDigitBulk;
    this.llSinglePana = llSinglePana;
    this.llSinglePanaBulk = llSinglePanaBulk;
    this.llTriplePana = llTriplePana;
    this.llTriplePanaBulk = llTriplePanaBulk;
    this.tvDpMotor = tvDpMotor;
    this.tvSpDpTp = tvSpDpTp;
    this.tvSpMotor = tvSpMotor;
    this.tvTwoDigitPanel = tvTwoDigitPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarlineGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarlineGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself rather
    // than the parent. The parent only supplies the root's layout params until the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_starline_game_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarlineGameListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and falling through to
    // the exception. Because views are checked in field order, only the first missing one is
    // reported.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llDoublePana;
      LinearLayout llDoublePana = (LinearLayout) rootView.findViewById(id);
      if (llDoublePana == null) {
        break missingId;
      }

      id = R.id.llDoublePanaBulk;
      LinearLayout llDoublePanaBulk = (LinearLayout) rootView.findViewById(id);
      if (llDoublePanaBulk == null) {
        break missingId;
      }

      id = R.id.llSingleDigit;
      LinearLayout llSingleDigit = (LinearLayout) rootView.findViewById(id);
      if (llSingleDigit == null) {
        break missingId;
      }

      id = R.id.llSingleDigitBulk;
      LinearLayout llSingleDigitBulk = (LinearLayout) rootView.findViewById(id);
      if (llSingleDigitBulk == null) {
        break missingId;
      }

      id = R.id.llSinglePana;
      LinearLayout llSinglePana = (LinearLayout) rootView.findViewById(id);
      if (llSinglePana == null) {
        break missingId;
      }

      id = R.id.llSinglePanaBulk;
      LinearLayout llSinglePanaBulk = (LinearLayout) rootView.findViewById(id);
      if (llSinglePanaBulk == null) {
        break missingId;
      }

      id = R.id.llTriplePana;
      LinearLayout llTriplePana = (LinearLayout) rootView.findViewById(id);
      if (llTriplePana == null) {
        break missingId;
      }

      id = R.id.llTriplePanaBulk;
      LinearLayout llTriplePanaBulk = (LinearLayout) rootView.findViewById(id);
      if (llTriplePanaBulk == null) {
        break missingId;
      }

      id = R.id.tvDpMotor;
      LinearLayout tvDpMotor = (LinearLayout) rootView.findViewById(id);
      if (tvDpMotor == null) {
        break missingId;
      }

      id = R.id.tvSpDpTp;
      LinearLayout tvSpDpTp = (LinearLayout) rootView.findViewById(id);
      if (tvSpDpTp == null) {
        break missingId;
      }

      id = R.id.tvSpMotor;
      LinearLayout tvSpMotor = (LinearLayout) rootView.findViewById(id);
      if (tvSpMotor == null) {
        break missingId;
      }

      id = R.id.tvTwoDigitPanel;
      LinearLayout tvTwoDigitPanel = (LinearLayout) rootView.findViewById(id);
      if (tvTwoDigitPanel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new ActivityStarlineGameListBinding((LinearLayout) rootView, ivBack, llDoublePana,
          llDoublePanaBulk, llSingleDigit, llSingleDigitBulk, llSinglePana, llSinglePanaBulk,
          llTriplePana, llTriplePanaBulk, tvDpMotor, tvSpDpTp, tvSpMotor, tvTwoDigitPanel);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
