/*
 * Holds typed references to the views of the fragment_funds layout, so screen code can reach them
 * without repeated lookups. Callers either use inflate, which always ends in bind, or pass an
 * already inflated root straight to bind. bind looks up each required child by id and wraps the
 * wallet child in its own LayoutWalletPillBinding. Only then does it call the private constructor,
 * so every field of a returned instance is non-null. A missing child stops binding with a
 * NullPointerException that names its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class FragmentFundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cvAddFund;

  @NonNull
  public final LinearLayout cvBankDetails;

  @NonNull
  public final LinearLayout cvBankHistory;

  @NonNull
  public final LinearLayout cvDepositHistory;

  @NonNull
  public final LinearLayout cvWithdrawFund;

  @NonNull
  public final LinearLayout cvWithdrawHistory;

  @NonNull
  public final AppCompatImageView ivBacks;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Kept as a nested binding rather than a raw view: bind wraps the llWallet child with
   * LayoutWalletPillBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final LayoutWalletPillBinding llWallet;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentFundsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cvAddFund,
      @NonNull LinearLayout cvBankDetails, @NonNull LinearLayout cvBankHistory,
      @NonNull LinearLayout cvDepositHistory, @NonNull LinearLayout cvWithdrawFund,
      @NonNull LinearLayout cvWithdrawHistory, @NonNull AppCompatImageView ivBacks,
      @NonNull LinearLayout llTop, @NonNull LayoutWalletPillBinding llWallet) {
    this.rootView = rootView;
    this.cvAddFund = cvAddFund;
    this.cvBankDetails = cvBankDetails;
    this.cvBankHistory = cvBankHistory;
    this.cvDepositHistory = cvDepositHistory;
    this.cvWithdrawFund = cvWithdrawFund;
    this.cvWithdrawHistory = cvWithdrawHistory;
    this.ivBacks = ivBacks;
    this.llTop = llTop;
    this.llWallet = llWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from it
    // while the view stays detached. Attaching is done on the next lines instead. When
    // attachToParent is true the parent must be non-null, otherwise addView is called on null and
    // throws.
    View root = inflater.inflate(R.layout.fragment_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break leaves id holding the first
    // missing view. For example, if cvAddFund is found but cvBankDetails is not, id is
    // R.id.cvBankDetails and the message names it.
    missingId: {
      id = R.id.cvAddFund;
      LinearLayout cvAddFund = ViewBindings.findChildViewById(rootView, id);
      if (cvAddFund == null) {
        break missingId;
      }

      id = R.id.cvBankDetails;
      LinearLayout cvBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvBankDetails == null) {
        break missingId;
      }

      id = R.id.cvBankHistory;
      LinearLayout cvBankHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvBankHistory == null) {
        break missingId;
      }

      id = R.id.cvDepositHistory;
      LinearLayout cvDepositHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvDepositHistory == null) {
        break missingId;
      }

      id = R.id.cvWithdrawFund;
      LinearLayout cvWithdrawFund = ViewBindings.findChildViewById(rootView, id);
      if (cvWithdrawFund == null) {
        break missingId;
      }

      id = R.id.cvWithdrawHistory;
      LinearLayout cvWithdrawHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvWithdrawHistory == null) {
        break missingId;
      }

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

      id = R.id.llWallet;
      View llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }
      LayoutWalletPillBinding binding_llWallet = LayoutWalletPillBinding.bind(llWallet);

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentFundsBinding((ConstraintLayout) rootView, cvAddFund, cvBankDetails,
          cvBankHistory, cvDepositHistory, cvWithdrawFund, cvWithdrawHistory, ivBacks, llTop,
          binding_llWallet);
    }
    // Reached only through a break; the id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
