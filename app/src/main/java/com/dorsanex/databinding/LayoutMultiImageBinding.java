/*
 * Holds the LinearLayout root of R.layout.layout_multi_image along with its image_view ImageView
 * and rl_selected RelativeLayout, exposed under the names imageView and rlSelected. Instances come
 * only from bind, reached directly or through either inflate overload, and bind checks both ids
 * before building one.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class LayoutMultiImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout rlSelected;

  private LayoutMultiImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout rlSelected) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rlSelected = rlSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot false makes inflate return the layout root, not parent, so bind
    // receives the right view, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_multi_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The id is R.id.image_view, not R.id.imageView; a layout whose view lacks exactly this id
      // makes bind throw with image_view named in the message.
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rl_selected;
      RelativeLayout rlSelected = rootView.findViewById(id);
      if (rlSelected == null) {
        break missingId;
      }

      // Requires the bound root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new LayoutMultiImageBinding((LinearLayout) rootView, imageView, rlSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
