/*
 * Binds the views of bonus_layout, a LinearLayout root holding a button, an ImageView and three
 * TextViews, to final fields. Either inflate overload inflates the layout and calls bind, which
 * looks up the five children by ID in declaration order and passes them to the private
 * constructor. If a child is missing, an exception naming its ID is thrown, so a returned instance
 * is always fully bound.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class BonusLayoutBinding implements ViewBinding {
  /**
   * This is the root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessage1;

  @NonNull
  public final TextView txtSubtitle;

  private BonusLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull ImageView cancel, @NonNull TextView txtMessage, @NonNull TextView txtMessage1,
      @NonNull TextView txtSubtitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cancel = cancel;
    this.txtMessage = txtMessage;
    this.txtMessage1 = txtMessage1;
    this.txtSubtitle = txtSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because false stops the inflater from attaching;
    // addView attaches the view only when attachToParent is true, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.bonus_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup saves its ID in id first, so the code after this block knows which view was
    // missing; if cancel is absent, the message names cancel and the txt views are never searched.
    missingId: {
      // The btnOk field comes from the btn_ok ID, so the ID and the field name differ.
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtMessage1;
      TextView txtMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage1 == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all five lookups have succeeded, and a root of
      // any other type throws a ClassCastException here.
      return new BonusLayoutBinding((LinearLayout) rootView, btnOk, cancel, txtMessage, txtMessage1,
          txtSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
