/*
 * Binds the activity_full_screen_image layout. inflate builds the view tree, and bind collects the
 * message input, preview image, input row and send button into final fields. bind checks four ids
 * in a fixed order and throws with the resource name of the first one that is absent. The root
 * must be a ConstraintLayout and is returned both by getRoot() and through main.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorsanex.R;

public final class ActivityFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editTextMessage;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final LinearLayout llInputBox;

  /**
   * The root view itself, not a child; it is identical to what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FloatingActionButton sendBtn;

  private ActivityFullScreenImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editTextMessage, @NonNull AppCompatImageView ivPreview,
      @NonNull LinearLayout llInputBox, @NonNull ConstraintLayout main,
      @NonNull FloatingActionButton sendBtn) {
    this.rootView = rootView;
    this.editTextMessage = editTextMessage;
    this.ivPreview = ivPreview;
    this.llInputBox = llInputBox;
    this.main = main;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Whether the root joins parent depends on
    // attachToParent, and a true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, skipping the constructor; id then still holds the id
    // that failed.
    missingId: {
      id = R.id.editTextMessage;
      AppCompatEditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.llInputBox;
      LinearLayout llInputBox = ViewBindings.findChildViewById(rootView, id);
      if (llInputBox == null) {
        break missingId;
      }

      // Cast, not looked up, so a root of another type throws ClassCastException before sendBtn is
      // even checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.sendBtn;
      FloatingActionButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // Built only after editTextMessage, ivPreview, llInputBox and sendBtn are all found. main
      // and rootView are the same object.
      return new ActivityFullScreenImageBinding((ConstraintLayout) rootView, editTextMessage,
          ivPreview, llInputBox, main, sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only sendBtn is absent, this still throws naming sendBtn's id, and no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
