/*
 * Binds the fragment_notification layout: a back image, a top LinearLayout, an included
 * empty-state layout and a RecyclerView. bind finds each child by id in order and wraps the
 * include in LayoutEmptyStateBinding. It builds the binding only when all four are present and
 * otherwise throws with the missing view's resource name. The two inflate overloads create the
 * tree and hand it to bind.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBacks;

  @NonNull
  public final LinearLayout llTop;

  /**
   * A nested binding for the included empty-state layout; its inner views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final LayoutEmptyStateBinding noData;

  @NonNull
  public final RecyclerView rvNotification;

  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBacks, @NonNull LinearLayout llTop,
      @NonNull LayoutEmptyStateBinding noData, @NonNull RecyclerView rvNotification) {
    this.rootView = rootView;
    this.ivBacks = ivBacks;
    this.llTop = llTop;
    this.noData = noData;
    this.rvNotification = rvNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is decided separately, and
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_backs;
      AppCompatImageView ivBacks = ViewBindings.findChildViewById(rootView, id);
      if (ivBacks == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Only the include's root is checked for null in this method; what
      // LayoutEmptyStateBinding.bind requires of that root is left to that class.
      LayoutEmptyStateBinding bindingNoData = LayoutEmptyStateBinding.bind(noData);

      id = R.id.rvNotification;
      RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root; with all four children found, any other root
      // type throws ClassCastException here.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, ivBacks, llTop,
          bindingNoData, rvNotification);
    }
    // For example, if the noData include is absent, the two earlier lookups succeed, id is left at
    // noData, and rvNotification is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
