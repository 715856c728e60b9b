/*
 * Binds a LinearLayout-rooted layout holding a close image and a RecyclerView. inflate builds the
 * layout and passes its root to bind, which requires both children and throws naming the first one
 * that is missing.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorsanex.R;

public final class DialogSwitchBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseSheet;

  @NonNull
  public final RecyclerView rvSwitchBankList;

  private DialogSwitchBankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseSheet, @NonNull RecyclerView rvSwitchBankList) {
    this.rootView = rootView;
    this.ivCloseSheet = ivCloseSheet;
    this.rvSwitchBankList = rvSwitchBankList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. The addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_switch_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchBankBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the view that was not found;
    // ivCloseSheet is checked before rvSwitchBankList.
    missingId: {
      id = R.id.ivCloseSheet;
      ImageView ivCloseSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSheet == null) {
        break missingId;
      }
      id = R.id.rvSwitchBankList;
      // The RecyclerView is stored as found, with no adapter or layout manager set here.
      RecyclerView rvSwitchBankList = ViewBindings.findChildViewById(rootView, id);
      if (rvSwitchBankList == null) {
        break missingId;
      }
      return new DialogSwitchBankBinding((LinearLayout) rootView, ivCloseSheet, rvSwitchBankList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full package:type/entry resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
