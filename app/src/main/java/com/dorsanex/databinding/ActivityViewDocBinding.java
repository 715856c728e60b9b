/*
 * Binds the views of the activity_view_doc layout: a close button, two open-with buttons, a
 * file-type label and a top scrim view. inflate creates the layout and calls bind. bind finds each
 * child under the root in a fixed order and throws on the first one that is missing. main is the
 * root itself, so it matches getRoot().
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorsanex.R;

public final class ActivityViewDocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnOpenWith;

  @NonNull
  public final AppCompatButton btnOpenWithCenter;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final View topBarScrim;

  @NonNull
  public final AppCompatTextView tvFileType;

  private ActivityViewDocBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton btnClose, @NonNull AppCompatButton btnOpenWith, @NonNull AppCompatButton btnOpenWithCenter, @NonNull ConstraintLayout main, @NonNull View topBarScrim, @NonNull AppCompatTextView tvFileType) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOpenWith = btnOpenWith;
    this.btnOpenWithCenter = btnOpenWithCenter;
    this.main = main;
    this.topBarScrim = topBarScrim;
    this.tvFileType = tvFileType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the root is attached, if at all, by the
    // addView below.
    View root = inflater.inflate(R.layout.activity_view_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewDocBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that, after a break, it names the view that was not
    // found; the first gap in this order is the one reported.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btnOpenWith;
      AppCompatButton btnOpenWith = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenWith == null) {
        break missingId;
      }
      id = R.id.btnOpenWithCenter;
      AppCompatButton btnOpenWithCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenWithCenter == null) {
        break missingId;
      }
      // The root is cast rather than searched because findChildViewById never matches the view it
      // starts from; a root of another type throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;
      id = R.id.topBarScrim;
      // topBarScrim is typed as plain View, so any view class with this id is accepted, whereas
      // the other lookups cast to their declared widget type.
      View topBarScrim = ViewBindings.findChildViewById(rootView, id);
      if (topBarScrim == null) {
        break missingId;
      }
      id = R.id.tvFileType;
      AppCompatTextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }
      return new ActivityViewDocBinding((ConstraintLayout) rootView, btnClose, btnOpenWith, btnOpenWithCenter, main, topBarScrim, tvFileType);
    }
    // The name comes out as package:type/entry, for example ending in id/btnClose when the close
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
