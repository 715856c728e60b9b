/*
 * Binds the second intro screen layout: a RelativeLayout root with an image view and two text
 * views. bind looks up the three views by ID and passes them to a private constructor. inflate
 * creates the view tree and delegates to bind, so either entry path runs the same checks in the
 * same order.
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

public final class FragmentIntro2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationAlertsImageView;

  @NonNull
  public final TextView notificationAlertsSubTitleTextView2;

  @NonNull
  public final TextView notificationAlertsTextView;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private FragmentIntro2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notificationAlertsImageView,
      @NonNull TextView notificationAlertsSubTitleTextView2,
      @NonNull TextView notificationAlertsTextView) {
    this.rootView = rootView;
    this.notificationAlertsImageView = notificationAlertsImageView;
    this.notificationAlertsSubTitleTextView2 = notificationAlertsSubTitleTextView2;
    this.notificationAlertsTextView = notificationAlertsTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntro2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back for bind; the parent only
    // supplies layout params, and the view is added to it below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_intro2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the three child IDs in order. The first one missing triggers a NullPointerException
   * carrying its resource name. A root of a type other than RelativeLayout fails with
   * ClassCastException at the final cast.
   */
  @NonNull
  public static FragmentIntro2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, after a break, it still identifies the missing
    // view.
    missingId: {
      id = R.id.notificationAlertsImageView;
      ImageView notificationAlertsImageView = rootView.findViewById(id);
      if (notificationAlertsImageView == null) {
        break missingId;
      }

      id = R.id.notificationAlertsSubTitleTextView2;
      TextView notificationAlertsSubTitleTextView2 = rootView.findViewById(id);
      if (notificationAlertsSubTitleTextView2 == null) {
        break missingId;
      }

      id = R.id.notificationAlertsTextView;
      TextView notificationAlertsTextView = rootView.findViewById(id);
      if (notificationAlertsTextView == null) {
        break missingId;
      }

      return new FragmentIntro2Binding((RelativeLayout) rootView, notificationAlertsImageView,
          notificationAlertsSubTitleTextView2, notificationAlertsTextView);
    }
    // Example: if the layout lacks notificationAlertsTextView, the first two checks pass and id is
    // R.id.notificationAlertsTextView, whose resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
