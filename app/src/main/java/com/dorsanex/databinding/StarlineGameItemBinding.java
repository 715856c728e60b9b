/*
 * Exposes the starline_game_item layout through typed fields: a LinearLayout root plus seven
 * descendants. These are two LinearLayouts, a RelativeLayout, an AppCompatImageView and three
 * AppCompatTextViews. inflate builds the tree and passes it to bind, which checks the seven IDs in
 * a fixed order. bind is the only caller of the private constructor, so a returned binding has
 * every field set. Three fields are layouts rather than text views, so only ViewGroup methods, not
 * setText, apply to them.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class StarlineGameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final AppCompatImageView ivOpen;

  /**
   * Despite its name, this field is a RelativeLayout, not an image view. The view with ID ivPlay
   * must be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout ivPlay;

  /**
   * Found among the root's descendants, never the root itself. A layout whose root carries the ID
   * main, with no descendant that has it, fails bind.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final AppCompatTextView tvBidResult;

  @NonNull
  public final AppCompatTextView tvBidStatus;

  @NonNull
  public final AppCompatTextView tvBidTime;

  private StarlineGameItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container1, @NonNull AppCompatImageView ivOpen,
      @NonNull RelativeLayout ivPlay, @NonNull LinearLayout main,
      @NonNull AppCompatTextView tvBidResult, @NonNull AppCompatTextView tvBidStatus,
      @NonNull AppCompatTextView tvBidTime) {
    this.rootView = rootView;
    this.container1 = container1;
    this.ivOpen = ivOpen;
    this.ivPlay = ivPlay;
    this.main = main;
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
  public static StarlineGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarlineGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives the root its layout params. The attach, if requested, is the addView
    // below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.starline_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarlineGameItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // The layout ID is container_1 while the field is container1. The remaining lookups then
      // proceed in field order.
      id = R.id.container_1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.ivOpen;
      AppCompatImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      RelativeLayout ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tvBidResult;
      AppCompatTextView tvBidResult = ViewBindings.findChildViewById(rootView, id);
      if (tvBidResult == null) {
        break missingId;
      }

      id = R.id.tvBidStatus;
      AppCompatTextView tvBidStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBidStatus == null) {
        break missingId;
      }

      id = R.id.tvBidTime;
      AppCompatTextView tvBidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBidTime == null) {
        break missingId;
      }

      // Both the root and main are LinearLayouts, but the cast checks only the root. It throws
      // ClassCastException for any other root type.
      return new StarlineGameItemBinding((LinearLayout) rootView, container1, ivOpen, ivPlay, main,
          tvBidResult, tvBidStatus, tvBidTime);
    }
    // Example: the first four lookups succeed and tvBidResult is missing, so id is
    // R.id.tvBidResult and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
