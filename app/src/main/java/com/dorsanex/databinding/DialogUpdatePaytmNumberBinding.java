/*
 * Binds a CardView-rooted layout with two buttons, a number entry field, two images and a
 * LinearLayout to typed fields. Callers inflate through one of the inflate overloads or pass an
 * existing tree to bind. bind resolves the six children in a fixed order and gives a fully
 * populated binding or a NullPointerException naming the first absent ID. Every public field is
 * therefore non-null once an instance exists.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

/**
 * This class holds {@link View} instances used in conjunction with the associated
 * layout XML file.
 */
public final class DialogUpdatePaytmNumberBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnAddPaytm;

  @NonNull
  public final AppCompatButton btnCancelPaytm;

  @NonNull
  public final EditText etPaytmNumber;

  @NonNull
  public final ImageView ivBackPaytm;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llUpdatebank;

  private DialogUpdatePaytmNumberBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnAddPaytm, @NonNull AppCompatButton btnCancelPaytm,
      @NonNull EditText etPaytmNumber, @NonNull ImageView ivBackPaytm, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llUpdatebank) {
    this.rootView = rootView;
    this.btnAddPaytm = btnAddPaytm;
    this.btnCancelPaytm = btnCancelPaytm;
    this.etPaytmNumber = etPaytmNumber;
    this.ivBackPaytm = ivBackPaytm;
    this.ivEdit = ivEdit;
    this.llUpdatebank = llUpdatebank;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePaytmNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePaytmNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as this layout's root; with attachToParent
    // false the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_update_paytm_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePaytmNumberBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in order; a break at any step leaves id set to that step's ID and skips the
    // rest.
    missingId: {
      id = R.id.btn_add_paytm;
      AppCompatButton btnAddPaytm = rootView.findViewById(id);
      if (btnAddPaytm == null) {
        break missingId;
      }

      id = R.id.btn_cancel_paytm;
      AppCompatButton btnCancelPaytm = rootView.findViewById(id);
      if (btnCancelPaytm == null) {
        break missingId;
      }

      id = R.id.etPaytmNumber;
      EditText etPaytmNumber = rootView.findViewById(id);
      if (etPaytmNumber == null) {
        break missingId;
      }

      id = R.id.iv_back_paytm;
      ImageView ivBackPaytm = rootView.findViewById(id);
      if (ivBackPaytm == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      // Last lookup; it is declared as LinearLayout, so a view of another type under this ID
      // throws ClassCastException at this assignment.
      id = R.id.ll_updatebank;
      LinearLayout llUpdatebank = rootView.findViewById(id);
      if (llUpdatebank == null) {
        break missingId;
      }

      // The cast requires a CardView root; a layout with another root type throws
      // ClassCastException here.
      return new DialogUpdatePaytmNumberBinding((CardView) rootView, btnAddPaytm, btnCancelPaytm,
          etPaytmNumber, ivBackPaytm, ivEdit, llUpdatebank);
    }
    // For example, if iv_edit is absent, the four earlier lookups succeed, id holds R.id.iv_edit,
    // and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
