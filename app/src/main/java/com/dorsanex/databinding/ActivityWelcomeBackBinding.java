/*
 * Binds the views of the activity_welcome_back layout to final fields: a button, an edit text, an
 * image view, three LinearLayouts, five text views and the ConstraintLayout root. Both inflate
 * overloads inflate that layout and call bind, which looks up eleven children by ID, in the order
 * of the field declarations, and passes them to the private constructor together with the root. If
 * any lookup returns null, bind throws instead of returning, so callers can rely on every field
 * being non-null. Each field is assigned once in the constructor and never reassigned.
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

public final class ActivityWelcomeBackBinding implements ViewBinding {
  /**
   * The root view returned by getRoot, which is the same object that main exposes.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitNumber;

  @NonNull
  public final AppCompatEditText etMobileNumber;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llTrust;

  /**
   * main is not a separate child; bind fills it by casting the root, so it is never the subject of
   * a missing-ID error.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final AppCompatTextView tvGreeting;

  @NonNull
  public final AppCompatTextView tvMismatchError;

  @NonNull
  public final AppCompatTextView tvPrompt;

  @NonNull
  public final AppCompatTextView tvUseDifferentNumber;

  /**
   * Private, so the only way to get an instance is through bind, which checks that every argument
   * was found before this runs.
   */
  private ActivityWelcomeBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmitNumber, @NonNull AppCompatEditText etMobileNumber,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout llNumber,
      @NonNull LinearLayout llTrust, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView titleTv, @NonNull LinearLayout top,
      @NonNull AppCompatTextView tvGreeting, @NonNull AppCompatTextView tvMismatchError,
      @NonNull AppCompatTextView tvPrompt, @NonNull AppCompatTextView tvUseDifferentNumber) {
    this.rootView = rootView;
    this.btnSubmitNumber = btnSubmitNumber;
    this.etMobileNumber = etMobileNumber;
    this.ivLogo = ivLogo;
    this.llNumber = llNumber;
    this.llTrust = llTrust;
    this.main = main;
    this.titleTv = titleTv;
    this.top = top;
    this.tvGreeting = tvGreeting;
    this.tvMismatchError = tvMismatchError;
    this.tvPrompt = tvPrompt;
    this.tvUseDifferentNumber = tvUseDifferentNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and attachToParent false, which leaves the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, because false is passed; attaching is done
    // separately below, and calling with attachToParent true and a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.activity_welcome_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before it searches, so when a search returns null the
    // break out of this block leaves id pointing at that view, and the code after the block can
    // report it. The lookups run from btnSubmitNumber to tvUseDifferentNumber; if llNumber and
    // tvPrompt are both missing, only llNumber is reported.
    missingId: {
      id = R.id.btnSubmitNumber;
      AppCompatButton btnSubmitNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitNumber == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      AppCompatEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llNumber;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.llTrust;
      LinearLayout llTrust = ViewBindings.findChildViewById(rootView, id);
      if (llTrust == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, otherwise it throws a ClassCastException
      // before the remaining lookups are made.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvGreeting;
      AppCompatTextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tvMismatchError;
      AppCompatTextView tvMismatchError = ViewBindings.findChildViewById(rootView, id);
      if (tvMismatchError == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      AppCompatTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tvUseDifferentNumber;
      AppCompatTextView tvUseDifferentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDifferentNumber == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups have found their views, so each constructor
      // argument is non-null.
      return new ActivityWelcomeBackBinding((ConstraintLayout) rootView, btnSubmitNumber,
          etMobileNumber, ivLogo, llNumber, llTrust, main, titleTv, top, tvGreeting, tvMismatchError,
          tvPrompt, tvUseDifferentNumber);
    }
    // The message uses the resource name from getResourceName rather than the raw integer, so the
    // missing view can be told apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
