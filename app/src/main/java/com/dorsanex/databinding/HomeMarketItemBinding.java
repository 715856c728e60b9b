/*
 * Gives typed access to the home_market_item layout: nine children found by id, plus the root
 * itself, which is exposed both through getRoot and as mainItem. inflate builds the tree and calls
 * bind. bind checks each lookup in turn and throws a NullPointerException naming the first absent
 * id. The root is never looked up, so it needs no id check, only the ConstraintLayout cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class HomeMarketItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View border;

  @NonNull
  public final AppCompatImageView imgButton;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final LinearLayout lltop;

  /**
   * The same object as rootView; this field and getRoot reach the same view.
   */
  @NonNull
  public final ConstraintLayout mainItem;

  @NonNull
  public final AppCompatTextView tvBettingStatus;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvGameResult;

  @NonNull
  public final AppCompatTextView tvOpen;

  @NonNull
  public final AppCompatTextView tvProviderName;

  /**
   * Argument order must match the call at the end of bind; many parameters share
   * AppCompatTextView, so a swap would compile and wire the wrong view.
   */
  private HomeMarketItemBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull AppCompatImageView imgButton, @NonNull AppCompatImageView ivInfo,
      @NonNull LinearLayout lltop, @NonNull ConstraintLayout mainItem,
      @NonNull AppCompatTextView tvBettingStatus, @NonNull AppCompatTextView tvClose,
      @NonNull AppCompatTextView tvGameResult, @NonNull AppCompatTextView tvOpen,
      @NonNull AppCompatTextView tvProviderName) {
    this.rootView = rootView;
    this.border = border;
    this.imgButton = imgButton;
    this.ivInfo = ivInfo;
    this.lltop = lltop;
    this.mainItem = mainItem;
    this.tvBettingStatus = tvBettingStatus;
    this.tvClose = tvClose;
    this.tvGameResult = tvGameResult;
    this.tvOpen = tvOpen;
    this.tvProviderName = tvProviderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMarketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMarketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind receives the layout root; parent only supplies layout params
    // until addView attaches the root on request.
    View root = inflater.inflate(R.layout.home_market_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMarketItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // id is stored before each lookup; if tvClose is missing, for example, the five earlier
      // lookups and the root cast succeeded, and the message names tvClose.
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.imgButton;
      AppCompatImageView imgButton = ViewBindings.findChildViewById(rootView, id);
      if (imgButton == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.lltop;
      LinearLayout lltop = ViewBindings.findChildViewById(rootView, id);
      if (lltop == null) {
        break missingId;
      }

      // The root is taken directly, not looked up, because findChildViewById searches only below
      // the view it is given; this cast also throws ClassCastException for a root that is not a
      // ConstraintLayout, before the later lookups run.
      ConstraintLayout mainItem = (ConstraintLayout) rootView;

      id = R.id.tvBettingStatus;
      AppCompatTextView tvBettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBettingStatus == null) {
        break missingId;
      }

      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvGameResult;
      AppCompatTextView tvGameResult = ViewBindings.findChildViewById(rootView, id);
      if (tvGameResult == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      AppCompatTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      AppCompatTextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as mainItem, so both fields point to one
      // view.
      return new HomeMarketItemBinding((ConstraintLayout) rootView, border, imgButton, ivInfo,
          lltop, mainItem, tvBettingStatus, tvClose, tvGameResult, tvOpen, tvProviderName);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
