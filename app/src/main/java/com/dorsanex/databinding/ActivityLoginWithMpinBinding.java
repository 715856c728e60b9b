/*
 * Binds activity_login_with_mpin, collecting the MPIN input, the eye and fingerprint icons, the
 * sign-in and forgot-MPIN controls, and the trust row into final fields. inflate builds the tree
 * and calls bind. bind resolves eight ids in a fixed order and returns the holder only if all
 * eight are found; otherwise it throws naming the first absent id. The ConstraintLayout root is
 * exposed both by getRoot() and as main.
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

public final class ActivityLoginWithMpinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, not a button, so clicks need a listener set on this view like any
   * other.
   */
  @NonNull
  public final AppCompatTextView btnForgotMpin;

  @NonNull
  public final AppCompatButton btnMpinSignIn;

  @NonNull
  public final AppCompatEditText etUserMpin;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatImageView ivFingerPrint;

  @NonNull
  public final LinearLayout llTrust;

  /**
   * The root itself, assigned by a cast in bind; identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * An image view whose id is top; it is not the root.
   */
  @NonNull
  public final AppCompatImageView top;

  @NonNull
  public final AppCompatTextView tvTrust;

  /**
   * Private, so bind is the only way to create an instance. Arguments are stored unchecked because
   * bind has already filtered out nulls.
   */
  private ActivityLoginWithMpinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnForgotMpin, @NonNull AppCompatButton btnMpinSignIn,
      @NonNull AppCompatEditText etUserMpin, @NonNull AppCompatImageView ivEye,
      @NonNull AppCompatImageView ivFingerPrint, @NonNull LinearLayout llTrust,
      @NonNull ConstraintLayout main, @NonNull AppCompatImageView top,
      @NonNull AppCompatTextView tvTrust) {
    this.rootView = rootView;
    this.btnForgotMpin = btnForgotMpin;
    this.btnMpinSignIn = btnMpinSignIn;
    this.etUserMpin = etUserMpin;
    this.ivEye = ivEye;
    this.ivFingerPrint = ivFingerPrint;
    this.llTrust = llTrust;
    this.main = main;
    this.top = top;
    this.tvTrust = tvTrust;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWithMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWithMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides LayoutParams while attachToRoot stays false. Attaching is done only below,
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_with_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the root is already in parent before bind can throw.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWithMpinBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block with id holding that lookup's id, and the
    // code after the block reports it.
    missingId: {
      id = R.id.btnForgotMpin;
      // findChildViewById returns null if no view beneath the root has this id. A view of another
      // class with this id throws ClassCastException instead.
      AppCompatTextView btnForgotMpin = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotMpin == null) {
        break missingId;
      }

      id = R.id.btnMpinSignIn;
      AppCompatButton btnMpinSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnMpinSignIn == null) {
        break missingId;
      }

      id = R.id.etUserMpin;
      AppCompatEditText etUserMpin = ViewBindings.findChildViewById(rootView, id);
      if (etUserMpin == null) {
        break missingId;
      }

      id = R.id.ivEye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ivFingerPrint;
      AppCompatImageView ivFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerPrint == null) {
        break missingId;
      }

      id = R.id.llTrust;
      LinearLayout llTrust = ViewBindings.findChildViewById(rootView, id);
      if (llTrust == null) {
        break missingId;
      }

      // Cast, not looked up, so an unexpected root type fails here with ClassCastException, not
      // with the missing-id message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.top;
      AppCompatImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvTrust;
      AppCompatTextView tvTrust = ViewBindings.findChildViewById(rootView, id);
      if (tvTrust == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView and main are the same object.
      return new ActivityLoginWithMpinBinding((ConstraintLayout) rootView, btnForgotMpin,
          btnMpinSignIn, etUserMpin, ivEye, ivFingerPrint, llTrust, main, top, tvTrust);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If ivEye and tvTrust were both absent, this would name ivEye, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
