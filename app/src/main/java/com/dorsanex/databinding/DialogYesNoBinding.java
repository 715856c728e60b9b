/*
 * Holds the views of the dialog_yes_no layout: a LinearLayout root plus a button, a close image
 * and two text views, exposed as final fields. Both inflate overloads end in bind, which looks
 * each child up by id under the root before the holder is built, so a holder only exists once
 * every view has been found.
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

import com.dorsanex.R;

public final class DialogYesNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessage1;

  /**
   * Private, so instances come only from bind, after each of the four lookups has returned a
   * non-null view.
   */
  private DialogYesNoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull ImageView ivClose, @NonNull TextView txtMessage, @NonNull TextView txtMessage1) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.txtMessage = txtMessage;
    this.txtMessage1 = txtMessage1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false lets the inflater take layout parameters from
    // the parent without adding the view; any adding is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_yes_no, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesNoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtMessage1;
      TextView txtMessage1 = rootView.findViewById(id);
      if (txtMessage1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new DialogYesNoBinding((LinearLayout) rootView, btnOk, ivClose, txtMessage,
          txtMessage1);
    }
    // The id holds the first lookup that failed: if both iv_close and txtMessage are absent, only
    // iv_close is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
