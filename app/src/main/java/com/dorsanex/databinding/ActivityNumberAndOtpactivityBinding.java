/*
 * Wraps the mobile-number and OTP layout: a RelativeLayout root holding fourteen child views,
 * namely two AppCompatButtons, an EditText, an OtpTextView from an outside library, an ImageView,
 * six LinearLayouts and three TextViews. Both inflate overloads end in bind, which searches each
 * ID once in field order and builds the binding only when all fourteen lookups succeed; otherwise
 * it throws, naming the first missing ID. The fields are public and final, so callers reach the
 * views directly through them, while the root is reached only through getRoot.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class ActivityNumberAndOtpactivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to RelativeLayout
   * instead of the View that the ViewBinding interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitNumber;

  @NonNull
  public final AppCompatButton btnSubmitOPT;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final OtpTextView etOTPView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout llNumberEnterView;

  @NonNull
  public final LinearLayout llOtpEnterView;

  @NonNull
  public final LinearLayout llResendOtpData;

  @NonNull
  public final LinearLayout llTimeRemainingView;

  @NonNull
  public final LinearLayout llTrust;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView tvTimernn;

  private ActivityNumberAndOtpactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSubmitNumber, @NonNull AppCompatButton btnSubmitOPT,
      @NonNull EditText etMobileNumber, @NonNull OtpTextView etOTPView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout lin, @NonNull LinearLayout llNumberEnterView,
      @NonNull LinearLayout llOtpEnterView, @NonNull LinearLayout llResendOtpData,
      @NonNull LinearLayout llTimeRemainingView, @NonNull LinearLayout llTrust,
      @NonNull TextView t1, @NonNull TextView t2, @NonNull TextView tvTimernn) {
    this.rootView = rootView;
    this.btnSubmitNumber = btnSubmitNumber;
    this.btnSubmitOPT = btnSubmitOPT;
    this.etMobileNumber = etMobileNumber;
    this.etOTPView = etOTPView;
    this.ivLogo = ivLogo;
    this.lin = lin;
    this.llNumberEnterView = llNumberEnterView;
    this.llOtpEnterView = llOtpEnterView;
    this.llResendOtpData = llResendOtpData;
    this.llTimeRemainingView = llTimeRemainingView;
    this.llTrust = llTrust;
    this.t1 = t1;
    this.t2 = t2;
    this.tvTimernn = tvTimernn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumberAndOtpactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the returned root is detached and has no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberAndOtpactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only so the inflater can build layout parameters for the root;
    // attaching happens in the addView below, which throws NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.activity_number_and_otpactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberAndOtpactivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view not found;
    // e.g. if btnSubmitNumber through etMobileNumber are found but etOTPView is missing, id is
    // R.id.etOTPView and the remaining ten IDs are never searched.
    missingId: {
      id = R.id.btnSubmitNumber;
      AppCompatButton btnSubmitNumber = (AppCompatButton) rootView.findViewById(id);
      if (btnSubmitNumber == null) {
        break missingId;
      }

      id = R.id.btnSubmitOPT;
      AppCompatButton btnSubmitOPT = (AppCompatButton) rootView.findViewById(id);
      if (btnSubmitOPT == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = (EditText) rootView.findViewById(id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etOTPView;
      // The cast checks the found view's class, so a view with this ID of another type throws
      // ClassCastException rather than breaking out.
      OtpTextView etOTPView = (OtpTextView) rootView.findViewById(id);
      if (etOTPView == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = (LinearLayout) rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.llNumberEnterView;
      LinearLayout llNumberEnterView = (LinearLayout) rootView.findViewById(id);
      if (llNumberEnterView == null) {
        break missingId;
      }

      id = R.id.llOtpEnterView;
      LinearLayout llOtpEnterView = (LinearLayout) rootView.findViewById(id);
      if (llOtpEnterView == null) {
        break missingId;
      }

      id = R.id.llResendOtpData;
      LinearLayout llResendOtpData = (LinearLayout) rootView.findViewById(id);
      if (llResendOtpData == null) {
        break missingId;
      }

      id = R.id.llTimeRemainingView;
      LinearLayout llTimeRemainingView = (LinearLayout) rootView.findViewById(id);
      if (llTimeRemainingView == null) {
        break missingId;
      }

      id = R.id.llTrust;
      LinearLayout llTrust = (LinearLayout) rootView.findViewById(id);
      if (llTrust == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = (TextView) rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = (TextView) rootView.findViewById(id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.tvTimernn;
      TextView tvTimernn = (TextView) rootView.findViewById(id);
      if (tvTimernn == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityNumberAndOtpactivityBinding((RelativeLayout) rootView, btnSubmitNumber,
          btnSubmitOPT, etMobileNumber, etOTPView, ivLogo, lin, llNumberEnterView, llOtpEnterView,
          llResendOtpData, llTimeRemainingView, llTrust, t1, t2, tvTimernn);
    }
    // getResourceName turns the numeric ID into "package:id/name" form, so in the example above
    // the message ends in id/etOTPView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
