/*
 * Gives typed access to the views of the device_identified_dialog layout: a button, an image view,
 * a TextInputEditText and three text views under a LinearLayout root. inflate and bind follow the
 * same path as the other bindings here. The layout is inflated detached and optionally added to a
 * parent. The six children are then resolved in field order, and the instance is built, or bind
 * throws naming the first absent id.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.dorsanex.R;

public final class DeviceIdentifiedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.btn_ok, and etConfirmMobile from R.id.et_confirm_mobile. Renaming either id
   * in the layout requires changing the matching lookup in bind.
   */
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ImageView cancel;

  /**
   * Declared as the Material TextInputEditText, so the view under et_confirm_mobile must be that
   * class or a subclass; any other EditText there makes bind throw ClassCastException.
   */
  @NonNull
  public final TextInputEditText etConfirmMobile;

  @NonNull
  public final TextView promptMsg;

  @NonNull
  public final TextView tvMismatchError;

  @NonNull
  public final TextView txtMessage;

  private DeviceIdentifiedDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull ImageView cancel,
      @NonNull TextInputEditText etConfirmMobile, @NonNull TextView promptMsg,
      @NonNull TextView tvMismatchError, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cancel = cancel;
    this.etConfirmMobile = etConfirmMobile;
    this.promptMsg = promptMsg;
    this.tvMismatchError = tvMismatchError;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceIdentifiedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceIdentifiedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as from the one-argument inflate, the inflater has no parent to build
    // layout params from, so the root's XML layout attributes are not applied.
    View root = inflater.inflate(R.layout.device_identified_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceIdentifiedDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one, id names it.
    int id;
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_confirm_mobile;
      TextInputEditText etConfirmMobile = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmMobile == null) {
        break missingId;
      }

      id = R.id.promptMsg;
      TextView promptMsg = ViewBindings.findChildViewById(rootView, id);
      if (promptMsg == null) {
        break missingId;
      }

      id = R.id.tvMismatchError;
      TextView tvMismatchError = ViewBindings.findChildViewById(rootView, id);
      if (tvMismatchError == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed. The views are passed in the constructor's
      // parameter order, and the three TextView arguments could be swapped without a compile
      // error.
      return new DeviceIdentifiedDialogBinding((LinearLayout) rootView, btnOk, cancel,
          etConfirmMobile, promptMsg, tvMismatchError, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
