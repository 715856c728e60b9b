/*
 * Binds a CardView-rooted layout with two buttons, a TableRow and five text views to typed fields.
 * inflate creates the view tree from the layout resource and passes it to bind. bind looks up
 * eight child IDs in a fixed order. It stops at the first one absent and throws a
 * NullPointerException naming it. Otherwise it returns a binding whose fields are all non-null.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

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
public final class DialogWithdrawBankConfirmationBinding implements ViewBinding {
  /**
   * Root kept privately and returned as a CardView by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TableRow tblWm;

  @NonNull
  public final TextView tvAccountHolder;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvIFSC;

  @NonNull
  public final TextView tvMode;

  private DialogWithdrawBankConfirmationBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk,
      @NonNull TableRow tblWm, @NonNull TextView tvAccountHolder, @NonNull TextView tvAccountNo,
      @NonNull TextView tvBank, @NonNull TextView tvIFSC, @NonNull TextView tvMode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tblWm = tblWm;
    this.tvAccountHolder = tvAccountHolder;
    this.tvAccountNo = tvAccountNo;
    this.tvBank = tvBank;
    this.tvIFSC = tvIFSC;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawBankConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawBankConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as this layout's root; the parent is
    // added to only after inflation, through addView.
    View root = inflater.inflate(R.layout.dialog_withdraw_bank_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawBankConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Eight sequential lookups share id, so on any break it names the child that was searched for
    // last.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // Declared as TableRow; the view found under tbl_wm must be that type, or the assignment
      // throws ClassCastException.
      id = R.id.tbl_wm;
      TableRow tblWm = rootView.findViewById(id);
      if (tblWm == null) {
        break missingId;
      }

      id = R.id.tvAccountHolder;
      TextView tvAccountHolder = rootView.findViewById(id);
      if (tvAccountHolder == null) {
        break missingId;
      }

      id = R.id.tvAccountNo;
      TextView tvAccountNo = rootView.findViewById(id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = rootView.findViewById(id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvIFSC;
      TextView tvIFSC = rootView.findViewById(id);
      if (tvIFSC == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      // Runs only after all eight children were found; the root cast expects a CardView.
      return new DialogWithdrawBankConfirmationBinding((CardView) rootView, btnCancel, btnOk, tblWm,
          tvAccountHolder, tvAccountNo, tvBank, tvIFSC, tvMode);
    }
    // For example, if tvIFSC and tv_mode are both absent, the loop breaks at tvIFSC, so only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
