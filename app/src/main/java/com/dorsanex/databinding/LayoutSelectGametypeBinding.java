/*
 * Inflates layout_select_gametype and exposes its btn_ok button and custom_text view as typed
 * fields, with getRoot returning the top FrameLayout. Both inflate overloads end in bind, which
 * looks up the two IDs in order and throws a NullPointerException naming the first one absent.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class LayoutSelectGametypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView customText;

  private LayoutSelectGametypeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull TextView customText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.customText = customText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectGametypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectGametypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's LayoutParams here; attachment happens through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_gametype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectGametypeBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the latest lookup, so a break leaves it naming the missing view, for
    // example R.id.custom_text when only btn_ok is found.
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = (AppCompatButton) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.custom_text;
      TextView customText = (TextView) rootView.findViewById(id);
      if (customText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of the passed tree is not a FrameLayout.
      return new LayoutSelectGametypeBinding((FrameLayout) rootView, btnOk, customText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
