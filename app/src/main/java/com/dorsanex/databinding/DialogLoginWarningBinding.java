/*
 * Binds the dialog_login_warning layout, a LinearLayout root with an OK button and a message text
 * but no close image. bind finds both children and builds the instance, or throws naming the first
 * absent one, so callers reach the fields only once both exist.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class DialogLoginWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView txtMessage;

  private DialogLoginWarningBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root and leaves it to the caller to decide where it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_login_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is an R.id reference, so it follows the generated id value. If it does not resolve,
      // getResourceName below throws NotFoundException.
      id = R.id.btnOk;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      // Both lookups succeeded. The root cast throws ClassCastException if the view is not a
      // LinearLayout.
      return new DialogLoginWarningBinding((LinearLayout) rootView, btnOk, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
