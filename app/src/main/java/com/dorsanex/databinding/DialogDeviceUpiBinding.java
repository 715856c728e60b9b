/*
 * Binds the dialog_device_upi layout, whose LinearLayout root holds the button gpay, the image
 * paytm, a close image and a message text. bind checks the four children in the order gpay,
 * ivClose, paytm, tv_message and constructs the binding only when all are found. Otherwise it
 * reports the first absent one.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class DialogDeviceUpiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button gpay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView paytm;

  @NonNull
  public final TextView tvMessage;

  private DialogDeviceUpiBinding(@NonNull LinearLayout rootView, @NonNull Button gpay,
      @NonNull ImageView ivClose, @NonNull ImageView paytm, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.gpay = gpay;
    this.ivClose = ivClose;
    this.paytm = paytm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_upi, parent, false);
    // Attaching happens after inflation and before bind, so when attachToParent is true the
    // returned binding's root already sits under parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceUpiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gpay;
      // The lookup searches rootView itself and its descendants; a match whose type is not Button
      // makes this assignment throw ClassCastException rather than the missing-view error.
      Button gpay = rootView.findViewById(id);
      if (gpay == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.paytm;
      ImageView paytm = rootView.findViewById(id);
      if (paytm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout, so binding any other root type fails here.
      return new DialogDeviceUpiBinding((LinearLayout) rootView, gpay, ivClose, paytm, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
