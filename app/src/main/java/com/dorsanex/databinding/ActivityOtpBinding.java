/*
 * Binds the activity_otp layout to typed fields: the submit button, the resend and countdown rows,
 * the inputs otpDigit1 to otpDigit4, and two text views. inflate builds the view tree and passes
 * it to bind. bind checks each required child in field order and throws, naming the first one
 * absent. The ConstraintLayout root is exposed both through getRoot and as main.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorsanex.R;

public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitOTP;

  @NonNull
  public final LinearLayout llResendOtpData;

  @NonNull
  public final LinearLayout llTimeRemainingView;

  @NonNull
  public final ConstraintLayout main;

  /**
   * There are four separate inputs, otpDigit1 first; nothing here combines their text.
   */
  @NonNull
  public final AppCompatEditText otpDigit1;

  @NonNull
  public final AppCompatEditText otpDigit2;

  @NonNull
  public final AppCompatEditText otpDigit3;

  @NonNull
  public final AppCompatEditText otpDigit4;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrust;

  /**
   * Arguments follow the field order, and main and rootView receive the same view.
   */
  private ActivityOtpBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSubmitOTP, @NonNull LinearLayout llResendOtpData, @NonNull LinearLayout llTimeRemainingView, @NonNull ConstraintLayout main, @NonNull AppCompatEditText otpDigit1, @NonNull AppCompatEditText otpDigit2, @NonNull AppCompatEditText otpDigit3, @NonNull AppCompatEditText otpDigit4, @NonNull TextView tvTime, @NonNull TextView tvTrust) {
    this.rootView = rootView;
    this.btnSubmitOTP = btnSubmitOTP;
    this.llResendOtpData = llResendOtpData;
    this.llTimeRemainingView = llTimeRemainingView;
    this.main = main;
    this.otpDigit1 = otpDigit1;
    this.otpDigit2 = otpDigit2;
    this.otpDigit3 = otpDigit3;
    this.otpDigit4 = otpDigit4;
    this.tvTime = tvTime;
    this.tvTrust = tvTrust;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that main holds.
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the view is added to parent by hand afterwards. parent must
    // therefore be non-null when attachToParent is true, and bind still gets the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break exits with id still naming the view that
    // was not found, and the later checks are skipped.
    missingId: {
      id = R.id.btnSubmitOTP;
      AppCompatButton btnSubmitOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOTP == null) {
        break missingId;
      }
      id = R.id.llResendOtpData;
      LinearLayout llResendOtpData = ViewBindings.findChildViewById(rootView, id);
      if (llResendOtpData == null) {
        break missingId;
      }
      id = R.id.llTimeRemainingView;
      LinearLayout llTimeRemainingView = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRemainingView == null) {
        break missingId;
      }
      // The root itself, cast rather than searched for, so it never triggers the missing-view
      // error.
      ConstraintLayout main = (ConstraintLayout) rootView;
      id = R.id.otpDigit1;
      AppCompatEditText otpDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit1 == null) {
        break missingId;
      }
      id = R.id.otpDigit2;
      AppCompatEditText otpDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit2 == null) {
        break missingId;
      }
      id = R.id.otpDigit3;
      AppCompatEditText otpDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit3 == null) {
        break missingId;
      }
      id = R.id.otpDigit4;
      AppCompatEditText otpDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit4 == null) {
        break missingId;
      }
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.tvTrust;
      TextView tvTrust = ViewBindings.findChildViewById(rootView, id);
      if (tvTrust == null) {
        break missingId;
      }
      // Reached only when all nine children were found.
      return new ActivityOtpBinding((ConstraintLayout) rootView, btnSubmitOTP, llResendOtpData, llTimeRemainingView, main, otpDigit1, otpDigit2, otpDigit3, otpDigit4, tvTime, tvTrust);
    }
    // The resource name, such as package:id/otpDigit3, is looked up only on failure and thrown as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
