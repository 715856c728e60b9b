/*
 * Gives typed access to the views of the MPIN update layout: two edit texts, a submit button,
 * images and labels. inflate creates the layout and delegates to bind. bind resolves nine children
 * under the root in declaration order and fails fast on the first one that is missing. main and
 * the private root both refer to the layout root itself, so getRoot() and main are the same view.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorsanex.R;

public final class ActivityUpdateMpinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etConfirmMpin;

  @NonNull
  public final AppCompatEditText etMpin;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMpin1;

  @NonNull
  public final ImageView ivMpin2;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView tvTrust;

  private ActivityUpdateMpinBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSubmit, @NonNull AppCompatEditText etConfirmMpin, @NonNull AppCompatEditText etMpin, @NonNull ImageView ivLogo, @NonNull ImageView ivMpin1, @NonNull ImageView ivMpin2, @NonNull ConstraintLayout main, @NonNull TextView t1, @NonNull TextView t2, @NonNull TextView tvTrust) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etConfirmMpin = etConfirmMpin;
    this.etMpin = etMpin;
    this.ivLogo = ivLogo;
    this.ivMpin1 = ivMpin1;
    this.ivMpin2 = ivMpin2;
    this.main = main;
    this.t1 = t1;
    this.t2 = t2;
    this.tvTrust = tvTrust;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit that
    // parent. addView then attaches it only when asked, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_update_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateMpinBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so breaking out of this block carries the failing id to the
    // error below. Example: with btnSubmit and etConfirmMpin present but etMpin absent, the break
    // happens right after the third lookup, the exception names etMpin, and later views are never
    // searched.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.etConfirmMpin;
      AppCompatEditText etConfirmMpin = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmMpin == null) {
        break missingId;
      }
      id = R.id.etMpin;
      AppCompatEditText etMpin = ViewBindings.findChildViewById(rootView, id);
      if (etMpin == null) {
        break missingId;
      }
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }
      id = R.id.ivMpin1;
      ImageView ivMpin1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMpin1 == null) {
        break missingId;
      }
      id = R.id.ivMpin2;
      ImageView ivMpin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMpin2 == null) {
        break missingId;
      }
      // main is not looked up, because findChildViewById only searches below the root and could
      // never match the root's own id. The cast throws ClassCastException if the layout root is
      // another type.
      ConstraintLayout main = (ConstraintLayout) rootView;
      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }
      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }
      id = R.id.tvTrust;
      TextView tvTrust = ViewBindings.findChildViewById(rootView, id);
      if (tvTrust == null) {
        break missingId;
      }
      // The root is cast a second time for the private field, so rootView and main end up as the
      // same instance.
      return new ActivityUpdateMpinBinding((ConstraintLayout) rootView, btnSubmit, etConfirmMpin, etMpin, ivLogo, ivMpin1, ivMpin2, main, t1, t2, tvTrust);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // in the layout rather than showing a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
