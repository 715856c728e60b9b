/*
 * Binds the fetch_bank_dialog layout, whose RelativeLayout root holds one required text view. The
 * inflate overloads build the hierarchy and pass it to bind. bind finds the text view or throws
 * with its resource name.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class FetchBankDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView;

  private FetchBankDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FetchBankDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is left without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FetchBankDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so adding to parent happens only in the branch below, and
    // only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.fetch_bank_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FetchBankDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Only reached once textView has been found; the cast needs the bound view to be a
      // RelativeLayout.
      return new FetchBankDialogBinding((RelativeLayout) rootView, textView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
