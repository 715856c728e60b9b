/*
 * Binds the views of the adapter_bank_list layout, which has a LinearLayout root, to final fields.
 * The twelve children are a FrameLayout, an ImageView, three LinearLayouts, a RadioButton, two
 * TextViews and four AppCompatTextViews. The inflate overloads inflate the layout and hand the
 * root to bind, which looks up each child by ID and passes them, with the root, to the private
 * constructor. Unlike the activity bindings, no field aliases the root; getRoot is the only way to
 * reach it.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class AdapterBankListBinding implements ViewBinding {
  /**
   * This is the root, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flStatusContainer;

  @NonNull
  public final ImageView ivCheckMark;

  @NonNull
  public final LinearLayout llActiveBak;

  @NonNull
  public final LinearLayout llBankAddFail;

  @NonNull
  public final LinearLayout llUpdateBank;

  @NonNull
  public final RadioButton rbButton;

  @NonNull
  public final TextView tvBankStatus;

  @NonNull
  public final AppCompatTextView tvExitAccountHolder;

  @NonNull
  public final AppCompatTextView tvExitAccountNo;

  @NonNull
  public final AppCompatTextView tvExitBank;

  @NonNull
  public final AppCompatTextView tvExitIFSC;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; bind calls it only after all twelve lookups succeed, so every field it sets refers to
   * a real view.
   */
  private AdapterBankListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flStatusContainer, @NonNull ImageView ivCheckMark,
      @NonNull LinearLayout llActiveBak, @NonNull LinearLayout llBankAddFail,
      @NonNull LinearLayout llUpdateBank, @NonNull RadioButton rbButton,
      @NonNull TextView tvBankStatus, @NonNull AppCompatTextView tvExitAccountHolder,
      @NonNull AppCompatTextView tvExitAccountNo, @NonNull AppCompatTextView tvExitBank,
      @NonNull AppCompatTextView tvExitIFSC, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.flStatusContainer = flStatusContainer;
    this.ivCheckMark = ivCheckMark;
    this.llActiveBak = llActiveBak;
    this.llBankAddFail = llBankAddFail;
    this.llUpdateBank = llUpdateBank;
    this.rbButton = rbButton;
    this.tvBankStatus = tvBankStatus;
    this.tvExitAccountHolder = tvExitAccountHolder;
    this.tvExitAccountNo = tvExitAccountNo;
    this.tvExitBank = tvExitBank;
    this.tvExitIFSC = tvExitIFSC;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed here only so the inflater can derive layout params; the attachToParent
    // flag decides separately whether addView runs, and a true flag with a null parent would fail
    // there.
    View root = inflater.inflate(R.layout.adapter_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBankListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups go from flStatusContainer to tvStatus and stop at the first null, and id then
    // still holds that view's ID. For example, if ivCheckMark is absent, rbButton and the views
    // after it are never looked up, and the message names ivCheckMark.
    missingId: {
      id = R.id.flStatusContainer;
      FrameLayout flStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStatusContainer == null) {
        break missingId;
      }

      id = R.id.ivCheckMark;
      ImageView ivCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckMark == null) {
        break missingId;
      }

      id = R.id.llActiveBak;
      LinearLayout llActiveBak = ViewBindings.findChildViewById(rootView, id);
      if (llActiveBak == null) {
        break missingId;
      }

      id = R.id.llBankAddFail;
      LinearLayout llBankAddFail = ViewBindings.findChildViewById(rootView, id);
      if (llBankAddFail == null) {
        break missingId;
      }

      id = R.id.llUpdateBank;
      LinearLayout llUpdateBank = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateBank == null) {
        break missingId;
      }

      id = R.id.rbButton;
      RadioButton rbButton = ViewBindings.findChildViewById(rootView, id);
      if (rbButton == null) {
        break missingId;
      }

      id = R.id.tvBankStatus;
      TextView tvBankStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBankStatus == null) {
        break missingId;
      }

      id = R.id.tvExitAccountHolder;
      AppCompatTextView tvExitAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvExitAccountHolder == null) {
        break missingId;
      }

      id = R.id.tvExitAccountNo;
      AppCompatTextView tvExitAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvExitAccountNo == null) {
        break missingId;
      }

      id = R.id.tvExitBank;
      AppCompatTextView tvExitBank = ViewBindings.findChildViewById(rootView, id);
      if (tvExitBank == null) {
        break missingId;
      }

      id = R.id.tvExitIFSC;
      AppCompatTextView tvExitIFSC = ViewBindings.findChildViewById(rootView, id);
      if (tvExitIFSC == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after every lookup has passed, so a
      // root of another type fails here with a ClassCastException and not with the missing-ID
      // error.
      return new AdapterBankListBinding((LinearLayout) rootView, flStatusContainer, ivCheckMark,
          llActiveBak, llBankAddFail, llUpdateBank, rbButton, tvBankStatus, tvExitAccountHolder,
          tvExitAccountNo, tvExitBank, tvExitIFSC, tvStatus);
    }
    // This is reached only by a break from the block above, so id is always the ID of the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
