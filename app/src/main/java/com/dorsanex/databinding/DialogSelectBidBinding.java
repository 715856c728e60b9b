/*
 * Binds the views of a dialog layout with two LinearLayout rows, llOpen and llClose, and four text
 * views. inflate builds the layout and hands the root to bind. bind resolves six children in
 * declaration order and constructs the binding only when all of them exist.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorsanex.R;

public final class DialogSelectBidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCloseBid;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOpenBid;

  private DialogSelectBidBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClose, @NonNull LinearLayout llOpen, @NonNull TextView tvClose, @NonNull TextView tvCloseBid, @NonNull TextView tvOpen, @NonNull TextView tvOpenBid) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.llOpen = llOpen;
    this.tvClose = tvClose;
    this.tvCloseBid = tvCloseBid;
    this.tvOpen = tvOpen;
    this.tvOpenBid = tvOpenBid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false for attach gives the root layout params that suit the
    // parent. addView attaches it only if requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_select_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBidBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order llClose, llOpen, tvClose, tvCloseBid, tvOpen, tvOpenBid. id is
    // assigned before each one, so the first missing view is the id reported after the break.
    missingId: {
      id = R.id.llClose;
      // findChildViewById searches beneath the root only; a match of a class other than
      // LinearLayout makes this assignment throw ClassCastException.
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }
      id = R.id.llOpen;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }
      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }
      id = R.id.tvCloseBid;
      TextView tvCloseBid = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseBid == null) {
        break missingId;
      }
      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }
      id = R.id.tvOpenBid;
      TextView tvOpenBid = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBid == null) {
        break missingId;
      }
      // Every field is non-null at this point, because any null lookup has already left the block.
      return new DialogSelectBidBinding((LinearLayout) rootView, llClose, llOpen, tvClose, tvCloseBid, tvOpen, tvOpenBid);
    }
    // getResourceName yields the full package:type/entry name, for example one ending in
    // id/tvOpenBid if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
