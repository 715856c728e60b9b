/*
 * Binds a CardView-rooted layout with two buttons and three text entry fields to typed fields.
 * inflate creates the tree and passes it to bind. bind finds each child by ID in order and builds
 * the binding only when all five are present; otherwise it throws with the name of the first ID it
 * could not find.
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
public final class DialogUpdateAddressBinding implements ViewBinding {
  /**
   * Root view typed as CardView; getRoot returns it unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnAddAddress;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etZipCode;

  private DialogUpdateAddressBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnAddAddress, @NonNull AppCompatButton btnCancel,
      @NonNull EditText etAddress, @NonNull EditText etCity, @NonNull EditText etZipCode) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.btnCancel = btnCancel;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etZipCode = etZipCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params during inflation; it is joined by addView below
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so when a step breaks out, the code after the block
    // knows which ID failed.
    missingId: {
      id = R.id.btnAddAddress;
      AppCompatButton btnAddAddress = rootView.findViewById(id);
      if (btnAddAddress == null) {
        break missingId;
      }

      // R.id.btn_cancel is a different resource from R.id.btnCancel, so a layout that uses the
      // other spelling fails here.
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etZipCode;
      EditText etZipCode = rootView.findViewById(id);
      if (etZipCode == null) {
        break missingId;
      }

      // All five children were found by this point; the CardView cast throws ClassCastException if
      // the layout root has a different type.
      return new DialogUpdateAddressBinding((CardView) rootView, btnAddAddress, btnCancel,
          etAddress, etCity, etZipCode);
    }
    // The numeric ID is turned back into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
