/*
 * Binds the views of the activity_view_image layout to typed final fields, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child by ID and hands all of them to the private
 * constructor, and it can also be called directly on a root that was inflated elsewhere. A missing
 * child stops binding with an exception, so any instance that is returned has every field set.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class ActivityViewImageBinding implements ViewBinding {
  /**
   * Holds the layout root after bind casts it to ConstraintLayout; getRoot returns it, and main
   * refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatImageView ivFullView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final View topBarScrim;

  private ActivityViewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatImageView ivFullView,
      @NonNull ConstraintLayout main, @NonNull View topBarScrim) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivFullView = ivFullView;
    this.main = main;
    this.topBarScrim = topBarScrim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, and false stops the inflater
    // from attaching the view; attaching happens below only when asked, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // failed; if btnClose is found but ivFullView is not, the exception names ivFullView.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivFullView;
      AppCompatImageView ivFullView = ViewBindings.findChildViewById(rootView, id);
      if (ivFullView == null) {
        break missingId;
      }

      // main is the root itself and needs no lookup; a root that is not a ConstraintLayout fails
      // at this cast with a ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.topBarScrim;
      View topBarScrim = ViewBindings.findChildViewById(rootView, id);
      if (topBarScrim == null) {
        break missingId;
      }

      return new ActivityViewImageBinding((ConstraintLayout) rootView, btnClose, ivFullView, main,
          topBarScrim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
