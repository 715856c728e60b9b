/*
 * Inflates layout_target and keeps typed references to its btn_ok button and custom_text view,
 * with getRoot giving the top FrameLayout. The same two IDs are used in
 * LayoutSelectGametypeBinding, but bind searches only the tree it is given, so each binding
 * resolves its own views.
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

public final class LayoutTargetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView customText;

  private LayoutTargetBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnOk,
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
  public static LayoutTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's LayoutParams; attaching waits for the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTargetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_ok is checked first, so if both views are missing the exception names btn_ok.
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

      return new LayoutTargetBinding((FrameLayout) rootView, btnOk, customText);
    }
    // Builds a message of the form package:id/entry from the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
