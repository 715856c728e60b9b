/*
 * Binds the fragment_p_three layout to typed fields: the RelativeLayout root plus an image view
 * and two text views under the same notificationAlerts ids that the other numbered p layouts use.
 * inflate builds the tree and hands its root to bind. bind fills all three fields or throws a
 * NullPointerException naming the id it could not find. No instance exists without every child
 * present, because the constructor is private.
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

public final class FragmentPThreeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView notificationAlertsImageView;

  public final TextView notificationAlertsSubTitleTextView;

  public final TextView notificationAlertsTextView;

  private FragmentPThreeBinding(RelativeLayout rootView, ImageView notificationAlertsImageView,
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

  public static FragmentPThreeBinding inflate(LayoutInflater inflater) {
    // With a null parent, the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  public static FragmentPThreeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so inflate returns the new root, not the parent. A non-null parent still
    // sets the root's layout params before addView.
    View root = inflater.inflate(R.layout.fragment_p_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPThreeBinding bind(View rootView) {
    int id;
    // The labelled block lets each failed lookup break straight to the shared error path. id
    // records which lookup failed.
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

      // Runs only after all three lookups return views. The root must be a RelativeLayout for the
      // cast to succeed.
      return new FragmentPThreeBinding((RelativeLayout) rootView, notificationAlertsImageView,
          notificationAlertsSubTitleTextView, notificationAlertsTextView);
    }
    // For example, if notificationAlertsTextView is absent, id still equals
    // R.id.notificationAlertsTextView, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
