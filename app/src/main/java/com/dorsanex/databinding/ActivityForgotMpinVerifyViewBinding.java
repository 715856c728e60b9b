/*
 * Binds the forgot-MPIN verification layout, whose twelve children include buttons, text inputs,
 * an OTP input from the otptextview library, images, linear layouts and a countdown text view.
 * Callers get an instance from inflate, which builds the layout and calls bind, or from bind
 * directly on an inflated root. bind looks up the children in the order the fields are declared
 * and creates the instance only after all are found, so every public field is non-null for the
 * binding's life. The first failed lookup ends binding with a NullPointerException that names that
 * view.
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

public final class ActivityForgotMpinVerifyViewBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts the root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnForgotMpin;

  @NonNull
  public final AppCompatButton btnVerifyOtp;

  @NonNull
  public final EditText etEnterMpin;

  @NonNull
  public final OtpTextView etOTPView;

  @NonNull
  public final EditText etReEnterMpin;

  @NonNull
  public final ImageView imgview;

  @NonNull
  public final ImageView imgview12;

  @NonNull
  public final LinearLayout llEnterMpinView;

  @NonNull
  public final LinearLayout llOtpEnterView;

  @NonNull
  public final LinearLayout llResendOtpData;

  @NonNull
  public final LinearLayout llTimeRemainingView;

  @NonNull
  public final TextView tvTimeLeftCount;

  /**
   * Private, so the only way in is bind, once all twelve views have been found.
   */
  private ActivityForgotMpinVerifyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnForgotMpin, @NonNull AppCompatButton btnVerifyOtp,
      @NonNull EditText etEnterMpin, @NonNull OtpTextView etOTPView,
      @NonNull EditText etReEnterMpin, @NonNull ImageView imgview, @NonNull ImageView imgview12,
      @NonNull LinearLayout llEnterMpinView, @NonNull LinearLayout llOtpEnterView,
      @NonNull LinearLayout llResendOtpData, @NonNull LinearLayout llTimeRemainingView,
      @NonNull TextView tvTimeLeftCount) {
    this.rootView = rootView;
    this.btnForgotMpin = btnForgotMpin;
    this.btnVerifyOtp = btnVerifyOtp;
    this.etEnterMpin = etEnterMpin;
    this.etOTPView = etOTPView;
    this.etReEnterMpin = etReEnterMpin;
    this.imgview = imgview;
    this.imgview12 = imgview12;
    this.llEnterMpinView = llEnterMpinView;
    this.llOtpEnterView = llOtpEnterView;
    this.llResendOtpData = llResendOtpData;
    this.llTimeRemainingView = llTimeRemainingView;
    this.tvTimeLeftCount = tvTimeLeftCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotMpinVerifyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tree is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotMpinVerifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the new root. The separate
    // addView then attaches it only on request, and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forgot_mpin_verify_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotMpinVerifyViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A failed lookup breaks out of this labeled block, leaving id set to the view that was tried.
    // For example, if imgview12 is absent, the six lookups before it succeed and the break happens
    // with id equal to R.id.imgview12, which is the name the exception reports.
    missingId: {
      id = R.id.btnForgotMpin;
      AppCompatButton btnForgotMpin = rootView.findViewById(id);
      if (btnForgotMpin == null) {
        break missingId;
      }

      id = R.id.btnVerifyOtp;
      AppCompatButton btnVerifyOtp = rootView.findViewById(id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.etEnterMpin;
      EditText etEnterMpin = rootView.findViewById(id);
      if (etEnterMpin == null) {
        break missingId;
      }

      id = R.id.etOTPView;
      // The result of findViewById is cast to OtpTextView on assignment. A view with this ID of
      // another type raises ClassCastException here instead of taking the null branch.
      OtpTextView etOTPView = rootView.findViewById(id);
      if (etOTPView == null) {
        break missingId;
      }

      id = R.id.etReEnterMpin;
      EditText etReEnterMpin = rootView.findViewById(id);
      if (etReEnterMpin == null) {
        break missingId;
      }

      id = R.id.imgview;
      ImageView imgview = rootView.findViewById(id);
      if (imgview == null) {
        break missingId;
      }

      id = R.id.imgview12;
      ImageView imgview12 = rootView.findViewById(id);
      if (imgview12 == null) {
        break missingId;
      }

      id = R.id.llEnterMpinView;
      LinearLayout llEnterMpinView = rootView.findViewById(id);
      if (llEnterMpinView == null) {
        break missingId;
      }

      id = R.id.llOtpEnterView;
      LinearLayout llOtpEnterView = rootView.findViewById(id);
      if (llOtpEnterView == null) {
        break missingId;
      }

      id = R.id.llResendOtpData;
      LinearLayout llResendOtpData = rootView.findViewById(id);
      if (llResendOtpData == null) {
        break missingId;
      }

      id = R.id.llTimeRemainingView;
      LinearLayout llTimeRemainingView = rootView.findViewById(id);
      if (llTimeRemainingView == null) {
        break missingId;
      }

      id = R.id.tvTimeLeftCount;
      TextView tvTimeLeftCount = rootView.findViewById(id);
      if (tvTimeLeftCount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the bound view is not a RelativeLayout, even
      // if all children were found.
      return new ActivityForgotMpinVerifyViewBinding((RelativeLayout) rootView, btnForgotMpin,
          btnVerifyOtp, etEnterMpin, etOTPView, etReEnterMpin, imgview, imgview12, llEnterMpinView,
          llOtpEnterView, llResendOtpData, llTimeRemainingView, tvTimeLeftCount);
    }
    // Only reached through a break, so id is always the ID of the first view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
