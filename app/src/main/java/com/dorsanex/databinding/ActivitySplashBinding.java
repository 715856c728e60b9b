/*
 * Holds typed references to the splash layout's views, each filled once and never reassigned.
 * inflate builds the layout and passes its root to bind. bind finds each required child in a fixed
 * order and constructs the object only when all of them are present; otherwise it throws. getRoot
 * hands back the layout root.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorsanex.R;

/**
 * Views of activity_splash. The root has the id rootView, so the root field is rootView_ and
 * rootView is the bound root itself.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LinearLayout innerContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTrust;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTrust;

  @NonNull
  public final TextView tvVersion;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LinearLayout innerContainer, @NonNull ImageView ivLogo, @NonNull ImageView ivTrust,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvTrust, @NonNull TextView tvVersion) {
    this.rootView_ = rootView_;
    this.innerContainer = innerContainer;
    this.ivLogo = ivLogo;
    this.ivTrust = ivTrust;
    this.rootView = rootView;
    this.tvTrust = tvTrust;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can create matching layout params. Attaching is
    // always left to the explicit addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a null result that breaks out of this block leaves id
    // naming the missing view; the first absent view in this order is the one reported.
    missingId: {
      id = R.id.innerContainer;
      // findChildViewById searches only the root's descendants, and the assignment casts the
      // result, so a view with this id but of another class throws ClassCastException.
      LinearLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }
      id = R.id.ivTrust;
      ImageView ivTrust = ViewBindings.findChildViewById(rootView, id);
      if (ivTrust == null) {
        break missingId;
      }
      // rootView is the layout root: no lookup, only the cast can fail.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;
      id = R.id.tvTrust;
      TextView tvTrust = ViewBindings.findChildViewById(rootView, id);
      if (tvTrust == null) {
        break missingId;
      }
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }
      return new ActivitySplashBinding((ConstraintLayout) rootView, innerContainer, ivLogo,
          ivTrust, rootView_, tvTrust, tvVersion);
    }
    // getResourceName expands the int id to its package:type/entry name, so a missing tvVersion is
    // reported by a name ending in id/tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
