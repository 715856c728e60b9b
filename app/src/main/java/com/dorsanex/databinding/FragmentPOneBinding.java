/*
 * Binds the fragment_p_one layout, a RelativeLayout root holding one image and two text views
 * under the notificationAlerts ids. inflate creates the tree and passes it to bind. bind resolves
 * each id in turn and either returns a binding whose three fields are all non-null or throws a
 * NullPointerException that names the first id it could not find. The private constructor keeps
 * bind as the only way to get an instance.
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

public final class FragmentPOneBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView notificationAlertsImageView;

  public final TextView notificationAlertsSubTitleTextView;

  public final TextView notificationAlertsTextView;

  private FragmentPOneBinding(RelativeLayout rootView, ImageView notificationAlertsImageView,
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

  public static FragmentPOneBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static FragmentPOneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the inflated root as the return value. A true
    // attachToParent then needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_p_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPOneBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order: image, subtitle, then title. If both text views are absent,
    // the message names notificationAlertsSubTitleTextView because it is checked first.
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

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // here.
      return new FragmentPOneBinding((RelativeLayout) rootView, notificationAlertsImageView,
          notificationAlertsSubTitleTextView, notificationAlertsTextView);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
