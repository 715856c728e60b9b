/*
 * Binds R.layout.layout_pagination: two TextViews, ivLeft and ivRight, a LinearLayout llPages, a
 * page-ratio TextView, and the root LinearLayout. The root is also exposed as llPaginationView.
 * bind finds each child by ID in field order and stops at the first one absent, throwing with its
 * resource name. An instance is built only when all four lookups succeed.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

/**
 * * Gives direct access to the views that have an ID in the layout XML.
 **/
public final class LayoutPaginationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivLeft;

  @NonNull
  public final TextView ivRight;

  /**
   * This view is found under the resource ID R.id.ll_pages, so the error message for it reads
   * ll_pages, not llPages.
   */
  @NonNull
  public final LinearLayout llPages;

  /**
   * This is the root view itself, not a child, so it holds the same object as rootView.
   */
  @NonNull
  public final LinearLayout llPaginationView;

  @NonNull
  public final TextView tvPageRatio;

  private LayoutPaginationBinding(@NonNull LinearLayout rootView, @NonNull TextView ivLeft,
      @NonNull TextView ivRight, @NonNull LinearLayout llPages,
      @NonNull LinearLayout llPaginationView, @NonNull TextView tvPageRatio) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llPages = llPages;
    this.llPaginationView = llPaginationView;
    this.tvPageRatio = tvPageRatio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaginationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the new root for bind. With
    // attachToParent true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_pagination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaginationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLeft;
      TextView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      TextView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_pages;
      LinearLayout llPages = ViewBindings.findChildViewById(rootView, id);
      if (llPages == null) {
        break missingId;
      }

      // The cast sits between the lookups. If rootView is not a LinearLayout, ClassCastException
      // is thrown here even when tvPageRatio is also missing, because that lookup comes later.
      LinearLayout llPaginationView = (LinearLayout) rootView;

      id = R.id.tvPageRatio;
      TextView tvPageRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvPageRatio == null) {
        break missingId;
      }

      return new LayoutPaginationBinding((LinearLayout) rootView, ivLeft, ivRight, llPages,
          llPaginationView, tvPageRatio);
    }
    // This line is reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
