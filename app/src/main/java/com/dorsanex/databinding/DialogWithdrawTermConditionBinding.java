/*
 * Binds a LinearLayout-rooted layout with an accept button, a text view and a FrameLayout
 * container. inflate builds the layout and passes its root to bind, which resolves the three
 * children in order and throws naming the first one that is absent.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorsanex.R;

public final class DialogWithdrawTermConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final TextView tvFallbackConsent;

  @NonNull
  public final FrameLayout webViewContainer;

  private DialogWithdrawTermConditionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAccept, @NonNull TextView tvFallbackConsent, @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.tvFallbackConsent = tvFallbackConsent;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawTermConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawTermConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params. Attaching is left to the addView below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_withdraw_term_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawTermConditionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the break carries the missing one out; btnAccept is
    // checked first and webViewContainer last.
    missingId: {
      id = R.id.btnAccept;
      AppCompatButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }
      id = R.id.tvFallbackConsent;
      TextView tvFallbackConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvFallbackConsent == null) {
        break missingId;
      }
      id = R.id.webViewContainer;
      // Nothing is added to webViewContainer here; bind only stores the reference.
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      return new DialogWithdrawTermConditionBinding((LinearLayout) rootView, btnAccept, tvFallbackConsent, webViewContainer);
    }
    // The message names the view by its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
