package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

/**
 * A view binding class for the layout <code>res/layout/activity_chatting.xml</code>.
 * <p>
 * Instances of this class can be obtained directly from:
 * <ul>
 *   <li>The inflate methods: {@link #inflate(LayoutInflater)} or
 *       {@link #inflate(LayoutInflater, ViewGroup, boolean)}.</li>
 *   <li>An already inflated view: using {@link #bind(View)}</li>
 * </ul>
 */
public final class ActivityChattingBinding implements ViewBinding {
  /**
   * Root of activity_chatting; the layout's only bound view is the root itself.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutMain;

  /**
   * Both arguments are the same FrameLayout instance when built by bind().
   */
  private ActivityChattingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutMain) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the layout resource without a parent.
   *
   * @param inflater The LayoutInflater used to inflate the View hierarchy.
   * @return A new binding for the inflated hierarchy.
   */
  @NonNull
  public static ActivityChattingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the layout resource, using <var>parent</var> to
   * resolve its layout parameters.
   *
   * @param inflater The LayoutInflater used to inflate the View hierarchy.
   * @param parent Optional view to be the parent for the inflated hierarchy.
   * @param attachToParent Whether the inflated root is added to <var>parent</var>.
   * @return A new binding for the inflated hierarchy.
   */
  @NonNull
  public static ActivityChattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps the returned root as the
    // inflated view rather than the parent.
    View root = inflater.inflate(R.layout.activity_chatting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given <var>rootView</var> to a new instance of {@link ActivityChattingBinding}.
   *
   * @param rootView The top-level view of an inflated {@link ActivityChattingBinding}.
   * @return A new instance of {@link ActivityChattingBinding} with <var>rootView</var> as its
   * root.
   * @throws NullPointerException if {@code rootView} is {@code null}.
   */
  @NonNull
  public static ActivityChattingBinding bind(@NonNull View rootView) {
    // Explicit check needed because no findViewById call occurs to fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutMain is the root, not a child lookup, so a root of any other type throws
    // ClassCastException.
    FrameLayout layoutMain = (FrameLayout) rootView;

    return new ActivityChattingBinding((FrameLayout) rootView, layoutMain);
  }
}
