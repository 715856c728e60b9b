/*
 * Binds the fragment_p_two layout: a RelativeLayout root with an image view and two text views
 * reached through final public fields. Both inflate overloads create the tree and pass it to bind.
 * bind looks up image, subtitle and title in that order and builds the binding only when all three
 * exist. A missing id ends in a NullPointerException whose message carries that id's resource
 * name.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class FragmentPTwoBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView notificationAlertsImageView;

  public final TextView notificationAlertsSubTitleTextView;

  public final TextView notificationAlertsTextView;

  private FragmentPTwoBinding(RelativeLayout rootView, ImageView notificationAlertsImageView,
      TextView notificationAlertsSubTitleTextView, TextView notificationAlertsTextView) {
    this.rootView = rootView;
    this.notificationAlertsImageView = notificationAlertsImageView;
    this.notificationAlertsSubTitleTextView = notificationAlertsSubTitleTextView;
    this.notificationAlertsTextView = notificationAlertsTextView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentPTwoBinding inflate(LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  public static FragmentPTwoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, comes back for bind. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_p_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPTwoBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view that returned
    // null.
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

      // The RelativeLayout cast throws ClassCastException if bind receives a root of another type.
      return new FragmentPTwoBinding((RelativeLayout) rootView, notificationAlertsImageView,
          notificationAlertsSubTitleTextView, notificationAlertsTextView);
    }
    // getResourceName converts the numeric id into a package:type/entry string so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
