/*
 * Binds the dialog_bank_details layout: a CardView root holding two AppCompatButtons, four
 * EditTexts, two ImageViews and a LinearLayout, each found by id. Callers get a binding from
 * either inflate overload or from bind on a view they already inflated. bind walks the nine ids in
 * a fixed order and throws a NullPointerException naming the first one that findViewById cannot
 * resolve, so a returned binding never has a null field. The class reads no text from the
 * EditTexts and sets no listeners; it only hands out the views.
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

public final class DialogBankDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The id resource is btn_cancel_bank while the field is btnCancelBank, which matters when
   * searching the layout.
   */
  @NonNull
  public final AppCompatButton btnCancelBank;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText etAccountNo;

  @NonNull
  public final EditText etAccountantHolderName;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etIFSCCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llUpdatebank;

  /**
   * The four EditText parameters sit side by side, so swapping two of them in the call from bind
   * would still compile; the order there must match this list exactly.
   */
  private DialogBankDetailsBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnCancelBank, @NonNull AppCompatButton btnSave,
      @NonNull EditText etAccountNo, @NonNull EditText etAccountantHolderName,
      @NonNull EditText etBankName, @NonNull EditText etIFSCCode, @NonNull ImageView ivBack,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llUpdatebank) {
    this.rootView = rootView;
    this.btnCancelBank = btnCancelBank;
    this.btnSave = btnSave;
    this.etAccountNo = etAccountNo;
    this.etAccountantHolderName = etAccountantHolderName;
    this.etBankName = etBankName;
    this.etIFSCCode = etIFSCCode;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.llUpdatebank = llUpdatebank;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the CardView root layout params from parent, while
    // inflate still returns that root rather than parent.
    View root = inflater.inflate(R.layout.dialog_bank_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // First lookup, so if every child is missing the message names btn_cancel_bank.
      id = R.id.btn_cancel_bank;
      AppCompatButton btnCancelBank = rootView.findViewById(id);
      if (btnCancelBank == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etAccountNo;
      EditText etAccountNo = rootView.findViewById(id);
      if (etAccountNo == null) {
        break missingId;
      }

      id = R.id.etAccountantHolderName;
      EditText etAccountantHolderName = rootView.findViewById(id);
      if (etAccountantHolderName == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etIFSCCode;
      EditText etIFSCCode = rootView.findViewById(id);
      if (etIFSCCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      // Last lookup; an error naming ll_updatebank means all eight earlier views were found.
      id = R.id.ll_updatebank;
      LinearLayout llUpdatebank = rootView.findViewById(id);
      if (llUpdatebank == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView and throws ClassCastException
      // otherwise, even after every lookup has succeeded.
      return new DialogBankDetailsBinding((CardView) rootView, btnCancelBank, btnSave, etAccountNo,
          etAccountantHolderName, etBankName, etIFSCCode, ivBack, ivEdit, llUpdatebank);
    }
    // getResourceName gives the package:type/entry form of the failing id, for example one ending
    // in id/etIFSCCode, and concat adds it to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
