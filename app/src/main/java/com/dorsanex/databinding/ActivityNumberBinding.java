/*
 * Binds the activity_number layout to typed fields. inflate builds the view tree and hands it to
 * bind, which finds each required child by id and fails at once if one is absent. The root is a
 * ConstraintLayout that serves as both getRoot and main.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorsanex.R;

public final class ActivityNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitNumber;

  @NonNull
  public final AppCompatEditText etMobileNumber;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvDeviceBoundNotice;

  @NonNull
  public final TextView tvTrust;

  private ActivityNumberBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSubmitNumber, @NonNull AppCompatEditText etMobileNumber, @NonNull ConstraintLayout main, @NonNull TextView tvDeviceBoundNotice, @NonNull TextView tvTrust) {
    this.rootView = rootView;
    this.btnSubmitNumber = btnSubmitNumber;
    this.etMobileNumber = etMobileNumber;
    this.main = main;
    this.tvDeviceBoundNotice = tvDeviceBoundNotice;
    this.tvTrust = tvTrust;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a view that has no parent and is not attached, as used with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind always receives the layout's
    // own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it on the first view not
    // found, and the search stops there.
    missingId: {
      id = R.id.btnSubmitNumber;
      AppCompatButton btnSubmitNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitNumber == null) {
        break missingId;
      }
      id = R.id.etMobileNumber;
      AppCompatEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }
      // main is the root itself, cast rather than looked up, so it can never be the one missing.
      ConstraintLayout main = (ConstraintLayout) rootView;
      id = R.id.tvDeviceBoundNotice;
      TextView tvDeviceBoundNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBoundNotice == null) {
        break missingId;
      }
      id = R.id.tvTrust;
      TextView tvTrust = ViewBindings.findChildViewById(rootView, id);
      if (tvTrust == null) {
        break missingId;
      }
      return new ActivityNumberBinding((ConstraintLayout) rootView, btnSubmitNumber, etMobileNumber, main, tvDeviceBoundNotice, tvTrust);
    }
    // getResourceName gives the name in package:id/entry form, so the message names, for example,
    // id/tvTrust.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
