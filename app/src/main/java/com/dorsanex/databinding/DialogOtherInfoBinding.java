/*
 * Holds final references to the six child views of the dialog_other_info layout, an OK button, a
 * close row and four text views, beside its LinearLayout root. inflate creates the layout,
 * attaches it only on request, then calls bind. bind resolves the views by id in declaration order
 * and calls the private constructor only when none is missing. Otherwise it throws a
 * NullPointerException naming the first absent resource.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class DialogOtherInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final AppCompatTextView tvBidResultTime;

  @NonNull
  public final AppCompatTextView tvBidStatus;

  @NonNull
  public final AppCompatTextView tvBidTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private DialogOtherInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull LinearLayout llClose, @NonNull AppCompatTextView tvBidResultTime,
      @NonNull AppCompatTextView tvBidStatus, @NonNull AppCompatTextView tvBidTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llClose = llClose;
    this.tvBidResultTime = tvBidResultTime;
    this.tvBidStatus = tvBidStatus;
    this.tvBidTime = tvBidTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. False means inflate returns the layout root
    // rather than parent, and attaching is done below if asked.
    View root = inflater.inflate(R.layout.dialog_other_info, parent, false);
    // Callers passing true must supply a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: with btn_ok and llClose present but tvBidResultTime absent, the break leaves id =
    // R.id.tvBidResultTime, and the message ends with that resource's name.
    missingId: {
      // The lookup uses the layout id btn_ok, not the field name btnOk.
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.tvBidResultTime;
      AppCompatTextView tvBidResultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBidResultTime == null) {
        break missingId;
      }

      id = R.id.tvBidStatus;
      AppCompatTextView tvBidStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBidStatus == null) {
        break missingId;
      }

      id = R.id.tvBidTime;
      AppCompatTextView tvBidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBidTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogOtherInfoBinding((LinearLayout) rootView, btnOk, llClose, tvBidResultTime,
          tvBidStatus, tvBidTime, tvTitle);
    }
    // Only a break reaches this line. getResourceName turns the failing id into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
