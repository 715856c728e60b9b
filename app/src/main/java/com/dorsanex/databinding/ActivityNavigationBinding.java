/*
 * Binds activity_navigation: a DrawerLayout root that holds two included layouts and a
 * NavigationView. bind casts the root, wraps each included view in its own binding class, and
 * finds navView. It throws with the resource name of the first id it cannot resolve.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.dorsanex.R;

public final class ActivityNavigationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The root drawer itself, set by a cast; the same object as getRoot().
   */
  @NonNull
  public final DrawerLayout drawer;

  /**
   * A nested binding over the included view with id main_layout, rather than a plain View.
   */
  @NonNull
  public final HomeHostLayoutBinding mainLayout;

  @NonNull
  public final LayoutContentHomeBinding navLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityNavigationBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull HomeHostLayoutBinding mainLayout, @NonNull LayoutContentHomeBinding navLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.mainLayout = mainLayout;
    this.navLayout = navLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams. attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is assigned. A non-DrawerLayout root throws
      // ClassCastException here and leaves the method, so the handler below never reads an unset
      // id.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.main_layout;
      View mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }
      // An exception from this nested bind propagates straight out; only a break reaches the
      // handler below.
      HomeHostLayoutBinding binding_mainLayout = HomeHostLayoutBinding.bind(mainLayout);

      id = R.id.nav_layout;
      View navLayout = ViewBindings.findChildViewById(rootView, id);
      if (navLayout == null) {
        break missingId;
      }
      LayoutContentHomeBinding binding_navLayout = LayoutContentHomeBinding.bind(navLayout);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // The root is passed both as rootView and as drawer.
      return new ActivityNavigationBinding((DrawerLayout) rootView, drawer, binding_mainLayout,
          binding_navLayout, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup order is fixed, so if both nav_layout and nav_view were absent, this would name
    // nav_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
