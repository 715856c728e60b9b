/*
 * Binds the views of the activity_submit_otp_udpate_device layout, whose root is a ScrollView, to
 * typed fields. inflate inflates the layout and passes the root to bind. bind looks up four
 * required children by id and throws on the first one it cannot find. The scMain field is the root
 * view itself, so scMain and getRoot() refer to the same ScrollView.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dorsanex.R;

public final class ActivitySubmitOtpUdpateDeviceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as TextView rather than as a button class, matching the cast in bind.
   */
  @NonNull
  public final TextView btnResendOtp;

  @NonNull
  public final AppCompatButton btnVerifyOtp;

  /**
   * bind casts to TextInputEditText, so the layout must use that class or a subclass under this
   * id.
   */
  @NonNull
  public final TextInputEditText etUserVerificationCode;

  @NonNull
  public final LinearLayout heading;

  @NonNull
  public final ScrollView scMain;

  private ActivitySubmitOtpUdpateDeviceBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnResendOtp, @NonNull AppCompatButton btnVerifyOtp,
      @NonNull TextInputEditText etUserVerificationCode, @NonNull LinearLayout heading,
      @NonNull ScrollView scMain) {
    this.rootView = rootView;
    this.btnResendOtp = btnResendOtp;
    this.btnVerifyOtp = btnVerifyOtp;
    this.etUserVerificationCode = etUserVerificationCode;
    this.heading = heading;
    this.scMain = scMain;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitOtpUdpateDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitOtpUdpateDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; the parent supplies only layout params
    // until addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_submit_otp_udpate_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitOtpUdpateDeviceBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the exception below, with id still set to the view
    // that failed.
    missingId: {
      id = R.id.btnResendOtp;
      TextView btnResendOtp = (TextView) rootView.findViewById(id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.btnVerifyOtp;
      AppCompatButton btnVerifyOtp = (AppCompatButton) rootView.findViewById(id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.etUserVerificationCode;
      TextInputEditText etUserVerificationCode = (TextInputEditText) rootView.findViewById(id);
      if (etUserVerificationCode == null) {
        break missingId;
      }

      id = R.id.heading;
      LinearLayout heading = (LinearLayout) rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      // scMain needs no lookup because it is the root cast to ScrollView. It therefore never takes
      // the missing-id path, and it is the same object passed as rootView in the next statement.
      ScrollView scMain = (ScrollView) rootView;

      return new ActivitySubmitOtpUdpateDeviceBinding((ScrollView) rootView, btnResendOtp,
          btnVerifyOtp, etUserVerificationCode, heading, scMain);
    }
    // getResourceName converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
