/*
 * Builds the views of the item_bank_history layout and keeps direct references to its verification
 * icon and eight text views, so callers don't have to search the tree again. inflate creates the
 * view tree and hands it to bind. bind looks up each required child in a fixed order. If every
 * child is found, bind passes them all to the private constructor; otherwise it throws, naming the
 * first id it could not find. A binding only exists when every lookup succeeded, so all of its
 * public fields refer to real views.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

/**
 * Every field is final and set once by the constructor. rootView stays private and is reached
 * through getRoot, which the ViewBinding interface requires.
 */
public final class ItemBankHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVerifyStatus;

  @NonNull
  public final AppCompatTextView tvAccountNumber;

  @NonNull
  public final AppCompatTextView tvActiveBadge;

  @NonNull
  public final AppCompatTextView tvAddedDate;

  @NonNull
  public final AppCompatTextView tvBranchName;

  @NonNull
  public final AppCompatTextView tvHeaderBankName;

  @NonNull
  public final AppCompatTextView tvHolderName;

  @NonNull
  public final AppCompatTextView tvIfscCode;

  @NonNull
  public final AppCompatTextView tvVerifyStatus;

  /**
   * Private, so bind is the only place that creates an instance, and bind calls it only after
   * null-checking every argument.
   */
  private ItemBankHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVerifyStatus,
      @NonNull AppCompatTextView tvAccountNumber, @NonNull AppCompatTextView tvActiveBadge,
      @NonNull AppCompatTextView tvAddedDate, @NonNull AppCompatTextView tvBranchName,
      @NonNull AppCompatTextView tvHeaderBankName, @NonNull AppCompatTextView tvHolderName,
      @NonNull AppCompatTextView tvIfscCode, @NonNull AppCompatTextView tvVerifyStatus) {
    this.rootView = rootView;
    this.ivVerifyStatus = ivVerifyStatus;
    this.tvAccountNumber = tvAccountNumber;
    this.tvActiveBadge = tvActiveBadge;
    this.tvAddedDate = tvAddedDate;
    this.tvBranchName = tvBranchName;
    this.tvHeaderBankName = tvHeaderBankName;
    this.tvHolderName = tvHolderName;
    this.tvIfscCode = tvIfscCode;
    this.tvVerifyStatus = tvVerifyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no container to build layout parameters from, so the
    // root's own layout_ size attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply the root's layout parameters. The
    // manual addView then attaches only on request. Calling with attachToParent true and a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_bank_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankHistoryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view kept in id.
    int id;
    missingId: {
      id = R.id.ivVerifyStatus;
      ImageView ivVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyStatus == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      AppCompatTextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvActiveBadge;
      AppCompatTextView tvActiveBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveBadge == null) {
        break missingId;
      }

      id = R.id.tvAddedDate;
      AppCompatTextView tvAddedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedDate == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      AppCompatTextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvHeaderBankName;
      AppCompatTextView tvHeaderBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderBankName == null) {
        break missingId;
      }

      id = R.id.tvHolderName;
      AppCompatTextView tvHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderName == null) {
        break missingId;
      }

      id = R.id.tvIfscCode;
      AppCompatTextView tvIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIfscCode == null) {
        break missingId;
      }

      id = R.id.tvVerifyStatus;
      AppCompatTextView tvVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. It runs only after all nine
      // lookups succeed, so a root of another type fails here with ClassCastException.
      return new ItemBankHistoryBinding((LinearLayout) rootView, ivVerifyStatus, tvAccountNumber,
          tvActiveBadge, tvAddedDate, tvBranchName, tvHeaderBankName, tvHolderName, tvIfscCode,
          tvVerifyStatus);
    }
    // Turns the numeric id into its full resource name in the form package:type/entry. For
    // example, if the tvActiveBadge lookup failed, the message ends in :id/tvActiveBadge rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
