/*
 * Holds typed references to the views of the change-mpin layout: three edit fields, an update
 * button, a back image and two linear containers. inflate builds the tree from the layout resource
 * and defers to bind. bind looks up all seven children by id in a fixed order and builds the
 * instance only when every lookup succeeds. The first missing child ends the lookups and is
 * reported by resource name in a NullPointerException.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class FragmentChangeMpinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final AppCompatEditText etConfirmMpin;

  @NonNull
  public final AppCompatEditText etEnterMpin;

  @NonNull
  public final AppCompatEditText etOldMpin;

  @NonNull
  public final AppCompatImageView ivBacks;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llTop;

  private FragmentChangeMpinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpdate, @NonNull AppCompatEditText etConfirmMpin,
      @NonNull AppCompatEditText etEnterMpin, @NonNull AppCompatEditText etOldMpin,
      @NonNull AppCompatImageView ivBacks, @NonNull LinearLayout llSecond,
      @NonNull LinearLayout llTop) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etConfirmMpin = etConfirmMpin;
    this.etEnterMpin = etEnterMpin;
    this.etOldMpin = etOldMpin;
    this.ivBacks = ivBacks;
    this.llSecond = llSecond;
    this.llTop = llTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false, so the root
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeMpinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Lookups run in the order below, so when several views are missing only the earliest one is
    // named. If both etOldMpin and llTop are absent, the exception reports etOldMpin.
    missingId: {
      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etConfirmMpin;
      AppCompatEditText etConfirmMpin = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmMpin == null) {
        break missingId;
      }

      id = R.id.etEnterMpin;
      AppCompatEditText etEnterMpin = ViewBindings.findChildViewById(rootView, id);
      if (etEnterMpin == null) {
        break missingId;
      }

      id = R.id.etOldMpin;
      AppCompatEditText etOldMpin = ViewBindings.findChildViewById(rootView, id);
      if (etOldMpin == null) {
        break missingId;
      }

      // The layout id iv_backs differs in form from the field name ivBacks, so a search for one
      // will not find the other.
      id = R.id.iv_backs;
      AppCompatImageView ivBacks = ViewBindings.findChildViewById(rootView, id);
      if (ivBacks == null) {
        break missingId;
      }

      id = R.id.llSecond;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // Three arguments share the type AppCompatEditText and two share LinearLayout. Swapping
      // their order here would still compile but store the wrong view in a field.
      return new FragmentChangeMpinBinding((ConstraintLayout) rootView, btnUpdate, etConfirmMpin,
          etEnterMpin, etOldMpin, ivBacks, llSecond, llTop);
    }
    // getResourceName gives the full package:type/entry form of the id, which is what the message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
