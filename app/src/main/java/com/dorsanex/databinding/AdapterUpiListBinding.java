/*
 * Binds a card-shaped list item with five ImageViews and one TextView, tvUpiName, under a CardView
 * root. The inflate overloads inflate the item, add it to the parent only when attachToParent is
 * true, and pass the root to bind. bind looks up the six IDs in a fixed order and throws at the
 * first one it cannot find. It builds the binding only when all six are found, so every public
 * field is non-null.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

/**
 * Every field is final and public, set once by the private constructor from bind's lookups.
 */
public final class AdapterUpiListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final ImageView ivBhimApp;

  @NonNull
  public final ImageView ivGooglePay;

  @NonNull
  public final ImageView ivPaytm;

  @NonNull
  public final ImageView ivPhonePay;

  @NonNull
  public final TextView tvUpiName;

  private AdapterUpiListBinding(@NonNull CardView rootView, @NonNull ImageView ivBank,
      @NonNull ImageView ivBhimApp, @NonNull ImageView ivGooglePay, @NonNull ImageView ivPaytm,
      @NonNull ImageView ivPhonePay, @NonNull TextView tvUpiName) {
    this.rootView = rootView;
    this.ivBank = ivBank;
    this.ivBhimApp = ivBhimApp;
    this.ivGooglePay = ivGooglePay;
    this.ivPaytm = ivPaytm;
    this.ivPhonePay = ivPhonePay;
    this.tvUpiName = tvUpiName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUpiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUpiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_upi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUpiListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order ivBank, ivBhimApp, ivGooglePay, ivPaytm, ivPhonePay,
      // tvUpiName. If ivPaytm and tvUpiName are both absent, only ivPaytm is reported.
      id = R.id.ivBank;
      ImageView ivBank = rootView.findViewById(id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.ivBhimApp;
      ImageView ivBhimApp = rootView.findViewById(id);
      if (ivBhimApp == null) {
        break missingId;
      }

      id = R.id.ivGooglePay;
      ImageView ivGooglePay = rootView.findViewById(id);
      if (ivGooglePay == null) {
        break missingId;
      }

      id = R.id.ivPaytm;
      ImageView ivPaytm = rootView.findViewById(id);
      if (ivPaytm == null) {
        break missingId;
      }

      id = R.id.ivPhonePay;
      ImageView ivPhonePay = rootView.findViewById(id);
      if (ivPhonePay == null) {
        break missingId;
      }

      id = R.id.tvUpiName;
      TextView tvUpiName = rootView.findViewById(id);
      if (tvUpiName == null) {
        break missingId;
      }

      // The cast requires the item's top element to be a CardView; otherwise it throws
      // ClassCastException even though all six IDs were found.
      return new AdapterUpiListBinding((CardView) rootView, ivBank, ivBhimApp, ivGooglePay, ivPaytm,
          ivPhonePay, tvUpiName);
    }
    // At this point id still holds the failed lookup's ID, which becomes a package:type/entry
    // resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
