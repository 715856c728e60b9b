/*
 * Binds the dialog_payment_mode layout, whose CardView root holds a cancel image and two radio
 * buttons, rbNetbanking and rbUpi. bind looks up the three children under the root and passes
 * them, with the cast root, to the private constructor. Any absent child stops it with an
 * exception naming that id.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class DialogPaymentModeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RadioButton rbNetbanking;

  @NonNull
  public final RadioButton rbUpi;

  private DialogPaymentModeBinding(@NonNull CardView rootView, @NonNull ImageView ivCancel,
      @NonNull RadioButton rbNetbanking, @NonNull RadioButton rbUpi) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rbNetbanking = rbNetbanking;
    this.rbUpi = rbUpi;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payment_mode, parent, false);
    // When attaching, the root is appended as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentModeBinding bind(@NonNull View rootView) {
    int id;
    // The break target lets every failed lookup share one error path below, without repeating the
    // message code.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rbNetbanking;
      RadioButton rbNetbanking = rootView.findViewById(id);
      if (rbNetbanking == null) {
        break missingId;
      }

      id = R.id.rbUpi;
      RadioButton rbUpi = rootView.findViewById(id);
      if (rbUpi == null) {
        break missingId;
      }

      // The root must be a CardView; any other type makes this cast throw ClassCastException.
      return new DialogPaymentModeBinding((CardView) rootView, ivCancel, rbNetbanking, rbUpi);
    }
    // The id reported is the one stored just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
