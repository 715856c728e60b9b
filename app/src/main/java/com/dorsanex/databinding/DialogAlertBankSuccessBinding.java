/*
 * Binds the dialog_alert_bank_success layout: a CardView root holding an AppCompatButton, a
 * TableRow and five TextViews, each found by id. The inflate overloads end in bind, which checks
 * the seven children in a fixed order and throws a NullPointerException naming the first missing
 * id. Any binding it returns has every field set, and it only holds references to the views.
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

public final class DialogAlertBankSuccessBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnOk;

  /**
   * A TableRow rather than a TextView, yet bind requires it to exist just like the text fields.
   */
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

  private DialogAlertBankSuccessBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnOk,
      @NonNull TableRow tblWm, @NonNull TextView tvAccountHolder, @NonNull TextView tvAccountNo,
      @NonNull TextView tvBank, @NonNull TextView tvIFSC, @NonNull TextView tvMode) {
    this.rootView = rootView;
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
  public static DialogAlertBankSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBankSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done by hand below so that bind always gets
    // the layout root.
    View root = inflater.inflate(R.layout.dialog_alert_bank_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBankSuccessBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // tbl_wm is looked up second, right after btn_ok; the order only decides which id a failure
      // names, since every one of the seven views is required.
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

      // tv_mode is the last lookup, so an error naming it means all six earlier views were found.
      id = R.id.tv_mode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after all lookups have
      // passed.
      return new DialogAlertBankSuccessBinding((CardView) rootView, btnOk, tblWm, tvAccountHolder,
          tvAccountNo, tvBank, tvIFSC, tvMode);
    }
    // The resource name, such as one ending in id/tbl_wm, is appended to a fixed prefix to form
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
