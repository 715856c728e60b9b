/*
 * Binds a CardView-rooted layout with two buttons and one text entry field to typed fields.
 * inflate builds the tree and calls bind. bind resolves the three children in order and either
 * returns a binding with all of them set or throws naming the first missing ID.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
public final class DialogWithdrawRequestBinding implements ViewBinding {
  /**
   * Private CardView root, handed out by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCancel1;

  @NonNull
  public final AppCompatButton btnWithdrawRequest;

  @NonNull
  public final EditText etWithdrawPoint;

  private DialogWithdrawRequestBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnCancel1, @NonNull AppCompatButton btnWithdrawRequest,
      @NonNull EditText etWithdrawPoint) {
    this.rootView = rootView;
    this.btnCancel1 = btnCancel1;
    this.btnWithdrawRequest = btnWithdrawRequest;
    this.etWithdrawPoint = etWithdrawPoint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is this layout's root; attaching follows only on request,
    // and then the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_withdraw_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so a break tells the code after the block which
    // child was absent.
    missingId: {
      id = R.id.btn_cancel1;
      AppCompatButton btnCancel1 = rootView.findViewById(id);
      if (btnCancel1 == null) {
        break missingId;
      }

      id = R.id.btnWithdrawRequest;
      AppCompatButton btnWithdrawRequest = rootView.findViewById(id);
      if (btnWithdrawRequest == null) {
        break missingId;
      }

      id = R.id.etWithdrawPoint;
      EditText etWithdrawPoint = rootView.findViewById(id);
      if (etWithdrawPoint == null) {
        break missingId;
      }

      // All three children were found; a root that is not a CardView makes this cast throw
      // ClassCastException.
      return new DialogWithdrawRequestBinding((CardView) rootView, btnCancel1, btnWithdrawRequest,
          etWithdrawPoint);
    }
    // The numeric ID becomes its package:type/entry name, so the exception identifies the missing
    // view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
