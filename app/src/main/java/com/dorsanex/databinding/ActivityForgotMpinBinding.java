/*
 * Holds typed, final references to the views of the activity_forgot_mpin layout, so callers reach
 * each view without looking it up again. A caller either uses inflate, which builds the view tree
 * and passes its root to bind, or calls bind on a root it already has. bind looks up twenty-two
 * ids in a fixed order. It then builds the holder from all of them, or throws naming the first id
 * it could not find. The root must be a ConstraintLayout, and main and getRoot() both return that
 * same root object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

/**
 * Every field is final and set once by the private constructor, so an instance comes only from
 * bind and its set of views never changes.
 */
public final class ActivityForgotMpinBinding implements ViewBinding {
  /**
   * Backs getRoot(); this is the same object as the public field main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatEditText etConfirmMpin;

  @NonNull
  public final AppCompatEditText etMpin;

  /**
   * Found by R.id.iv_backs, so the field name and the layout id differ in form.
   */
  @NonNull
  public final AppCompatImageView ivBacks;

  @NonNull
  public final AppCompatImageView ivMpin1;

  @NonNull
  public final AppCompatImageView ivMpin2;

  @NonNull
  public final LinearLayout llMPIN;

  @NonNull
  public final ConstraintLayout llMPINView;

  @NonNull
  public final LinearLayout llOtp;

  @NonNull
  public final ConstraintLayout llOtpEnterView;

  @NonNull
  public final LinearLayout llReEnter;

  @NonNull
  public final LinearLayout llResendOtpData;

  @NonNull
  public final LinearLayout llTimeRemainingView;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Not a child lookup: bind assigns the root view itself here, so main and getRoot() are one
   * object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView mpinTv;

  /**
   * The four OTP digit boxes are separate fields, numbered 1 to 4. Each one must exist or the
   * whole bind fails.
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
  public final AppCompatTextView tvReEnter;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so only bind creates instances. It stores its arguments without checks and relies on
   * bind having already rejected every null lookup.
   */
  private ActivityForgotMpinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull ConstraintLayout clMain,
      @NonNull AppCompatEditText etConfirmMpin, @NonNull AppCompatEditText etMpin,
      @NonNull AppCompatImageView ivBacks, @NonNull AppCompatImageView ivMpin1,
      @NonNull AppCompatImageView ivMpin2, @NonNull LinearLayout llMPIN,
      @NonNull ConstraintLayout llMPINView, @NonNull LinearLayout llOtp,
      @NonNull ConstraintLayout llOtpEnterView, @NonNull LinearLayout llReEnter,
      @NonNull LinearLayout llResendOtpData, @NonNull LinearLayout llTimeRemainingView,
      @NonNull LinearLayout llTop, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView mpinTv, @NonNull AppCompatEditText otpDigit1,
      @NonNull AppCompatEditText otpDigit2, @NonNull AppCompatEditText otpDigit3,
      @NonNull AppCompatEditText otpDigit4, @NonNull AppCompatTextView tvReEnter,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.clMain = clMain;
    this.etConfirmMpin = etConfirmMpin;
    this.etMpin = etMpin;
    this.ivBacks = ivBacks;
    this.ivMpin1 = ivMpin1;
    this.ivMpin2 = ivMpin2;
    this.llMPIN = llMPIN;
    this.llMPINView = llMPINView;
    this.llOtp = llOtp;
    this.llOtpEnterView = llOtpEnterView;
    this.llReEnter = llReEnter;
    this.llResendOtpData = llResendOtpData;
    this.llTimeRemainingView = llTimeRemainingView;
    this.llTop = llTop;
    this.main = main;
    this.mpinTv = mpinTv;
    this.otpDigit1 = otpDigit1;
    this.otpDigit2 = otpDigit2;
    this.otpDigit3 = otpDigit3;
    this.otpDigit4 = otpDigit4;
    this.tvReEnter = tvReEnter;
    this.tvTime = tvTime;
  }

  /**
   * Returns the root ConstraintLayout, the view to pass to setContentView or to add to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent build the root's LayoutParams.
    // Whether the root is actually added is left to the attachToParent flag below.
    View root = inflater.inflate(R.layout.activity_forgot_mpin, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is absent the exception comes when the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityForgotMpinBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can read the last id tried, which is
    // the one that failed.
    int id;
    // This labeled block is an early exit. The first null lookup breaks out, which skips the
    // remaining lookups and the constructor. The label and the later String of the same name don't
    // clash, because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.btnAction;
      // findChildViewById returns null when nothing beneath rootView has this id. Its result is
      // cast to the declared type, so a view of another class carrying this id fails with
      // ClassCastException instead of breaking.
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.etConfirmMpin;
      AppCompatEditText etConfirmMpin = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmMpin == null) {
        break missingId;
      }

      id = R.id.etMpin;
      AppCompatEditText etMpin = ViewBindings.findChildViewById(rootView, id);
      if (etMpin == null) {
        break missingId;
      }

      id = R.id.iv_backs;
      AppCompatImageView ivBacks = ViewBindings.findChildViewById(rootView, id);
      if (ivBacks == null) {
        break missingId;
      }

      id = R.id.ivMpin1;
      AppCompatImageView ivMpin1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMpin1 == null) {
        break missingId;
      }

      id = R.id.ivMpin2;
      AppCompatImageView ivMpin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMpin2 == null) {
        break missingId;
      }

      id = R.id.llMPIN;
      LinearLayout llMPIN = ViewBindings.findChildViewById(rootView, id);
      if (llMPIN == null) {
        break missingId;
      }

      id = R.id.llMPINView;
      ConstraintLayout llMPINView = ViewBindings.findChildViewById(rootView, id);
      if (llMPINView == null) {
        break missingId;
      }

      id = R.id.llOtp;
      LinearLayout llOtp = ViewBindings.findChildViewById(rootView, id);
      if (llOtp == null) {
        break missingId;
      }

      id = R.id.llOtpEnterView;
      ConstraintLayout llOtpEnterView = ViewBindings.findChildViewById(rootView, id);
      if (llOtpEnterView == null) {
        break missingId;
      }

      id = R.id.llReEnter;
      LinearLayout llReEnter = ViewBindings.findChildViewById(rootView, id);
      if (llReEnter == null) {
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

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // No id is set for this step, because the root is used directly. If the root is not a
      // ConstraintLayout, a ClassCastException is thrown here and the missing-id message below is
      // never reached.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mpinTv;
      AppCompatTextView mpinTv = ViewBindings.findChildViewById(rootView, id);
      if (mpinTv == null) {
        break missingId;
      }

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

      id = R.id.tvReEnter;
      AppCompatTextView tvReEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvReEnter == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The root goes in twice: once as
      // rootView and once as main.
      return new ActivityForgotMpinBinding((ConstraintLayout) rootView, btnAction, clMain,
          etConfirmMpin, etMpin, ivBacks, ivMpin1, ivMpin2, llMPIN, llMPINView, llOtp,
          llOtpEnterView, llReEnter, llResendOtpData, llTimeRemainingView, llTop, main, mpinTv,
          otpDigit1, otpDigit2, otpDigit3, otpDigit4, tvReEnter, tvTime);
    }
    // Reached only through a break. getResourceName gives the full name, so a missing tvTime reads
    // "Missing required view with ID: com.dorsanex:id/tvTime".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with absent views.
    // Because lookups run in a fixed order, if both etMpin and tvTime were absent the message
    // would name etMpin.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
