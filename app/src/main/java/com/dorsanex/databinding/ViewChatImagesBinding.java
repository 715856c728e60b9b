/*
 * Binds the view_chat_images layout. inflate builds the tree and forwards its root to bind, which
 * finds the PinchImageView and the ProgressBar by id and returns them with the RelativeLayout
 * root. A missing view stops bind with a NullPointerException naming its id.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;
import com.dorsanex.utils.view.PinchImageView;

public final class ViewChatImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PinchImageView imageView;

  @NonNull
  public final ProgressBar progressBarIn;

  private ViewChatImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull PinchImageView imageView, @NonNull ProgressBar progressBarIn) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressBarIn = progressBarIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so the returned
    // view is the layout root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatImagesBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still holding the id whose lookup failed. progressBarIn
    // is looked up only after imageView was found.
    missingId: {
      id = R.id.imageView;
      PinchImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBarIn;
      ProgressBar progressBarIn = rootView.findViewById(id);
      if (progressBarIn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ViewChatImagesBinding((RelativeLayout) rootView, imageView, progressBarIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
