/*
 * Holds typed references to the views of the fragment_withdraw_fund layout: a button, an edit
 * field, two image views, a linear layout and six text views. inflate builds the tree and passes
 * its root to bind, and bind may also be given a tree inflated elsewhere. bind finds each required
 * child by id in a set order and returns an instance only when all eleven are present; otherwise
 * it throws with the name of the first absent id. It wraps no nested binding, so every field is a
 * direct view.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class FragmentWithdrawFundBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It is valid as a ConstraintLayout only because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnWithdrawRequest;

  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final AppCompatImageView icnRupees1;

  /**
   * Resolved from R.id.iv_backs, so an error for this view names iv_backs.
   */
  @NonNull
  public final AppCompatImageView ivBacks;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvLimits;

  @NonNull
  public final AppCompatTextView userNumber;

  @NonNull
  public final AppCompatTextView username;

  @NonNull
  public final AppCompatTextView wallet;

  private FragmentWithdrawFundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnWithdrawRequest, @NonNull AppCompatEditText etAmount,
      @NonNull AppCompatImageView icnRupees1, @NonNull AppCompatImageView ivBacks,
      @NonNull LinearLayout llTop, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvLimits,
      @NonNull AppCompatTextView userNumber, @NonNull AppCompatTextView username,
      @NonNull AppCompatTextView wallet) {
    this.rootView = rootView;
    this.btnWithdrawRequest = btnWithdrawRequest;
    this.etAmount = etAmount;
    this.icnRupees1 = icnRupees1;
    this.ivBacks = ivBacks;
    this.llTop = llTop;
    this.tvBalance = tvBalance;
    this.tvError = tvError;
    this.tvLimits = tvLimits;
    this.userNumber = userNumber;
    this.username = username;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawFundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the layout root that bind needs. A
    // non-null parent still lets the inflater derive layout params.
    View root = inflater.inflate(R.layout.fragment_withdraw_fund, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawFundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check leaves id set to that view and breaks out. The checks after it are
    // skipped, so only one missing view is ever reported.
    missingId: {
      id = R.id.btnWithdrawRequest;
      AppCompatButton btnWithdrawRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawRequest == null) {
        break missingId;
      }

      id = R.id.etAmount;
      AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.icnRupees1;
      AppCompatImageView icnRupees1 = ViewBindings.findChildViewById(rootView, id);
      if (icnRupees1 == null) {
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

      id = R.id.tvBalance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLimits;
      AppCompatTextView tvLimits = ViewBindings.findChildViewById(rootView, id);
      if (tvLimits == null) {
        break missingId;
      }

      id = R.id.userNumber;
      AppCompatTextView userNumber = ViewBindings.findChildViewById(rootView, id);
      if (userNumber == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.wallet;
      AppCompatTextView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The root cast can still fail with a ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new FragmentWithdrawFundBinding((ConstraintLayout) rootView, btnWithdrawRequest,
          etAmount, icnRupees1, ivBacks, llTop, tvBalance, tvError, tvLimits, userNumber, username,
          wallet);
    }
    // For a missing tvLimits, the message is "Missing required view with ID: " followed by the
    // full resource name ending in ":id/tvLimits".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
