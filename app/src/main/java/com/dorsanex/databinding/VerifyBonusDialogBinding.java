/*
 * Wraps the views of the verify_bonus_dialog layout in one object, so dialog code can reach its
 * button, its close image and its three text views without doing its own lookups. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated view straight to bind. bind looks up each child by id in a fixed order. It
 * builds the binding only when all five views exist; otherwise it throws an exception that names
 * the first id it could not find.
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

import com.dorsanex.R;

/**
 * Holds final references only, and nothing is looked up again after bind, so any change to the
 * layout's ids or view types needs matching edits here.
 */
public final class VerifyBonusDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView txtBonusNotice;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessage1;

  private VerifyBonusDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull ImageView cancel, @NonNull TextView txtBonusNotice, @NonNull TextView txtMessage,
      @NonNull TextView txtMessage1) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cancel = cancel;
    this.txtBonusNotice = txtBonusNotice;
    this.txtMessage = txtMessage;
    this.txtMessage1 = txtMessage1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyBonusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent, so the root is neither given layout
    // params from a container nor attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyBonusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent, and
    // attaching is then done by hand below; with attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.verify_bonus_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyBonusDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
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

      id = R.id.txtBonusNotice;
      TextView txtBonusNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtBonusNotice == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtMessage1;
      TextView txtMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is some other type throws
      // ClassCastException.
      return new VerifyBonusDialogBinding((LinearLayout) rootView, btnOk, cancel, txtBonusNotice,
          txtMessage, txtMessage1);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // txtMessage and txtMessage1 are both absent, only txtMessage is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
