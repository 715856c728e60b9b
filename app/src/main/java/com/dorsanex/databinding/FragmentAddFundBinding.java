/*
 * Turns an inflated screen layout into an object whose final fields point at its named child
 * views, so callers reach each widget without repeating lookups. Both inflate methods load the
 * layout resource and hand the resulting root to bind. bind looks up every child by resource id in
 * a fixed order and builds the object only when all are found, throwing otherwise. The object
 * holds view references and no other state, and getRoot returns the layout root for display or
 * attachment.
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

/**
 * Instances come only from bind, because the constructor is private; every field is final and,
 * once bind returns, refers to a view found in the layout.
 */
public final class FragmentAddFundBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to ConstraintLayout, so a layout
   * whose root is another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPayNow;

  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final AppCompatImageView icnRupees1;

  @NonNull
  public final AppCompatImageView ivBacks;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final AppCompatTextView tv100;

  @NonNull
  public final AppCompatTextView tv1000;

  @NonNull
  public final AppCompatTextView tv1500;

  @NonNull
  public final AppCompatTextView tv2000;

  @NonNull
  public final AppCompatTextView tv300;

  @NonNull
  public final AppCompatTextView tv500;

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

  private FragmentAddFundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPayNow, @NonNull AppCompatEditText etAmount,
      @NonNull AppCompatImageView icnRupees1, @NonNull AppCompatImageView ivBacks,
      @NonNull LinearLayout llTop, @NonNull LinearLayout main, @NonNull AppCompatTextView tv100,
      @NonNull AppCompatTextView tv1000, @NonNull AppCompatTextView tv1500,
      @NonNull AppCompatTextView tv2000, @NonNull AppCompatTextView tv300,
      @NonNull AppCompatTextView tv500, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvLimits,
      @NonNull AppCompatTextView userNumber, @NonNull AppCompatTextView username,
      @NonNull AppCompatTextView wallet) {
    this.rootView = rootView;
    this.btnPayNow = btnPayNow;
    this.etAmount = etAmount;
    this.icnRupees1 = icnRupees1;
    this.ivBacks = ivBacks;
    this.llTop = llTop;
    this.main = main;
    this.tv100 = tv100;
    this.tv1000 = tv1000;
    this.tv1500 = tv1500;
    this.tv2000 = tv2000;
    this.tv300 = tv300;
    this.tv500 = tv500;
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
  public static FragmentAddFundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so a non-null parent can still supply layout params while this
    // method decides about attaching; when attachToParent is true, parent must be non-null or the
    // next call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFundBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break leaves the block, it still holds the id of the
    // view that was not found.
    int id;
    // Views are searched among the descendants of rootView in this order, and the first null
    // result breaks out; with two views missing, only the earlier one here is reported.
    missingId: {
      id = R.id.btnPayNow;
      // The lookup casts to the declared local type, so a layout view of an incompatible class
      // throws ClassCastException here instead of taking the missing-id path.
      AppCompatButton btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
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

      // The resource id is iv_backs while the field is ivBacks; the lookup has to use the name
      // declared in the layout.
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

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tv100;
      AppCompatTextView tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tv1000;
      AppCompatTextView tv1000 = ViewBindings.findChildViewById(rootView, id);
      if (tv1000 == null) {
        break missingId;
      }

      id = R.id.tv1500;
      AppCompatTextView tv1500 = ViewBindings.findChildViewById(rootView, id);
      if (tv1500 == null) {
        break missingId;
      }

      id = R.id.tv2000;
      AppCompatTextView tv2000 = ViewBindings.findChildViewById(rootView, id);
      if (tv2000 == null) {
        break missingId;
      }

      id = R.id.tv300;
      AppCompatTextView tv300 = ViewBindings.findChildViewById(rootView, id);
      if (tv300 == null) {
        break missingId;
      }

      id = R.id.tv500;
      AppCompatTextView tv500 = ViewBindings.findChildViewById(rootView, id);
      if (tv500 == null) {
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

      // Reached only when all eighteen lookups returned a view; the root cast happens last, after
      // every child was found.
      return new FragmentAddFundBinding((ConstraintLayout) rootView, btnPayNow, etAmount,
          icnRupees1, ivBacks, llTop, main, tv100, tv1000, tv1500, tv2000, tv300, tv500, tvBalance,
          tvError, tvLimits, userNumber, username, wallet);
    }
    // Reached only through a break, so id names the missing view; getResourceName turns that
    // number into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once, naming the resource (for example "com.dorsanex:id/tvError"), rather than
    // returning a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
