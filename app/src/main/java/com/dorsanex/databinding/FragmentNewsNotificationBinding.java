/*
 * Binds the fragment_news_notification layout. inflate builds the view tree, then bind looks up
 * the back image, the RecyclerView and the message text under the RelativeLayout root and keeps
 * them in final fields. A lookup that returns null jumps out of the labelled block to an exception
 * naming that id, so a returned binding never holds a null child.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class FragmentNewsNotificationBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivBack;

  public final RecyclerView rvNewsNotification;

  public final TextView tvMessage;

  private FragmentNewsNotificationBinding(RelativeLayout rootView, ImageView ivBack,
      RecyclerView rvNewsNotification, TextView tvMessage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvNewsNotification = rvNewsNotification;
    this.tvMessage = tvMessage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentNewsNotificationBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  public static FragmentNewsNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so that inflate returns the inflated root, which bind needs, and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_news_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNewsNotificationBinding bind(View rootView) {
    int id;
    missingId: {
      // The resource id is iv_back while the field is ivBack, so searching the layout for the
      // field name will not find it.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvNewsNotification;
      RecyclerView rvNewsNotification = rootView.findViewById(id);
      if (rvNewsNotification == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a RelativeLayout or the cast
      // throws.
      return new FragmentNewsNotificationBinding((RelativeLayout) rootView, ivBack,
          rvNewsNotification, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
