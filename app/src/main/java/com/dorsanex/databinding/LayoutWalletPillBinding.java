/*
 * Binds R.layout.layout_wallet_pill, a LinearLayout root that holds one AppCompatTextView,
 * tvWalletAmount. The inflate overloads build the tree and hand its root to bind. bind finds the
 * text view by ID, or throws NullPointerException naming the ID when the view is absent.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

/**
 * * Gives direct access to the views that have an ID in the layout XML.
 **/
public final class LayoutWalletPillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvWalletAmount;

  private LayoutWalletPillBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvWalletAmount) {
    this.rootView = rootView;
    this.tvWalletAmount = tvWalletAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The inflater is asked not to attach so that
   * it returns the new root, which bind expects.
   */
  @NonNull
  public static LayoutWalletPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wallet_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletPillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvWalletAmount;
      AppCompatTextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a missing text view is reported before a root of the
      // wrong type would throw ClassCastException.
      return new LayoutWalletPillBinding((LinearLayout) rootView, tvWalletAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
