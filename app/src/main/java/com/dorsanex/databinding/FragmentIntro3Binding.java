/*
 * Binds the third intro screen layout: a RelativeLayout root with one image view and two text
 * views. bind resolves each view by ID and hands them to the private constructor. inflate builds
 * the view tree and reuses bind, so both entry paths share the same validation.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class FragmentIntro3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationAlertsImageView;

  @NonNull
  public final TextView notificationAlertsSubTitleTextView;

  @NonNull
  public final TextView notificationAlertsTextView;

  /**
   * Reached only through bind, once all three views have been found.
   */
  private FragmentIntro3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notificationAlertsImageView,
      @NonNull TextView notificationAlertsSubTitleTextView,
      @NonNull TextView notificationAlertsTextView) {
    this.rootView = rootView;
    this.notificationAlertsImageView = notificationAlertsImageView;
    this.notificationAlertsSubTitleTextView = notificationAlertsSubTitleTextView;
    this.notificationAlertsTextView = notificationAlertsTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntro3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root has no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntro3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root that bind expects; the parent only
    // supplies layout params, and the view is added to it below only on request.
    View root = inflater.inflate(R.layout.fragment_intro3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the three children in a fixed order and stops at the first one missing, which causes
   * a NullPointerException with that view's resource name. The root must be a RelativeLayout, or
   * the cast in the return throws.
   */
  @NonNull
  public static FragmentIntro3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup keeps the failing ID available after the break.
    missingId: {
      id = R.id.notificationAlertsImageView;
      ImageView notificationAlertsImageView = rootView.findViewById(id);
      if (notificationAlertsImageView == null) {
        break missingId;
      }

      id = R.id.notificationAlertsSubTitleTextView;
      TextView notificationAlertsSubTitleTextView = rootView.findViewById(id);
      if (notificationAlertsSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.notificationAlertsTextView;
      TextView notificationAlertsTextView = rootView.findViewById(id);
      if (notificationAlertsTextView == null) {
        break missingId;
      }

      return new FragmentIntro3Binding((RelativeLayout) rootView, notificationAlertsImageView,
          notificationAlertsSubTitleTextView, notificationAlertsTextView);
    }
    // Example: a layout without notificationAlertsImageView fails at the very first check, so id
    // is R.id.notificationAlertsImageView and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
