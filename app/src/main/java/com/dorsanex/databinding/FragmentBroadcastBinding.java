/*
 * Binds the fragment_broadcast layout: a RelativeLayout root with a RecyclerView and a message
 * text view. Inflation always runs through bind. bind checks the two children in a fixed order,
 * and the first one missing ends the lookup with a NullPointerException. Callers holding an
 * existing view tree can call bind alone.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class FragmentBroadcastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvNewsNotification;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private; the only caller is bind, after both child lookups have succeeded.
   */
  private FragmentBroadcastBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvNewsNotification, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.rvNewsNotification = rvNewsNotification;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching is left to the check below, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBroadcastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_news_notification;
      // findViewById searches the root and all its descendants, so the list may sit at any depth
      // inside the layout.
      RecyclerView rvNewsNotification = rootView.findViewById(id);
      if (rvNewsNotification == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a view that is not a RelativeLayout,
      // even if both children were found.
      return new FragmentBroadcastBinding((RelativeLayout) rootView, rvNewsNotification, tvMessage);
    }
    // If rv_news_notification and tv_message are both absent, only rv_news_notification is
    // reported, since its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
