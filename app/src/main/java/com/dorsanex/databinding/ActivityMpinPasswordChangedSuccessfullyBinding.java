/*
 * Inflates or binds the activity_mpin_password_changed_successfully layout, keeping its root
 * RelativeLayout and a single ImageView. Every inflate call passes through bind, the one place
 * where that child is looked up.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class ActivityMpinPasswordChangedSuccessfullyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgVerified1;

  private ActivityMpinPasswordChangedSuccessfullyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgVerified1) {
    this.rootView = rootView;
    this.imgVerified1 = imgVerified1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpinPasswordChangedSuccessfullyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpinPasswordChangedSuccessfullyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is a separate step. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mpin_password_changed_successfully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpinPasswordChangedSuccessfullyBinding bind(@NonNull View rootView) {
    int id;
    // With one required view the labeled block has one failure exit. If imgVerified1 is absent, id
    // already holds its ID and the code below throws an exception that carries its resource name.
    missingId: {
      id = R.id.imgVerified1;
      ImageView imgVerified1 = rootView.findViewById(id);
      if (imgVerified1 == null) {
        break missingId;
      }

      return new ActivityMpinPasswordChangedSuccessfullyBinding((RelativeLayout) rootView,
          imgVerified1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
