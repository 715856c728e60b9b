/*
 * Binds the dialog_alert_bank_failed layout: a CardView root with one AppCompatButton and four
 * TextViews found by id. Both inflate overloads end in bind, which checks the five children in
 * order and throws a NullPointerException carrying the resource name of the first one missing. A
 * returned binding therefore has every field non-null.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class DialogAlertBankFailedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView tvAccountHolder;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvIFSC;

  private DialogAlertBankFailedBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnOk, @NonNull TextView tvAccountHolder,
      @NonNull TextView tvAccountNo, @NonNull TextView tvBank, @NonNull TextView tvIFSC) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvAccountHolder = tvAccountHolder;
    this.tvAccountNo = tvAccountNo;
    this.tvBank = tvBank;
    this.tvIFSC = tvIFSC;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBankFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBankFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done by hand below so that bind always gets
    // the layout root.
    View root = inflater.inflate(R.layout.dialog_alert_bank_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBankFailedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The id resource is btn_ok while the field is btnOk, so a search of the layout for the
      // field name finds nothing.
      id = R.id.btn_ok;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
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

      // Last lookup, so an error naming tvIFSC means the button and the other three TextViews were
      // all found.
      id = R.id.tvIFSC;
      TextView tvIFSC = rootView.findViewById(id);
      if (tvIFSC == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is anything other than a
      // CardView, even when every child was found.
      return new DialogAlertBankFailedBinding((CardView) rootView, btnOk, tvAccountHolder,
          tvAccountNo, tvBank, tvIFSC);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
