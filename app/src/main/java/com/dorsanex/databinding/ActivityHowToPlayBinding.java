package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.youtube.player.YouTubePlayerView;
import com.dorsanex.R;

/**
 * A view binding class for the layout <code>res/layout/activity_how_to_play.xml</code>.
 * <p>
 * Instances of this class can be obtained directly from:
 * <ul>
 *   <li>The inflate methods: {@link #inflate(LayoutInflater)} or
 *       {@link #inflate(LayoutInflater, ViewGroup, boolean)}.</li>
 *   <li>An already inflated view: using {@link #bind(View)}</li>
 * </ul>
 */
public final class ActivityHowToPlayBinding implements ViewBinding {
  /**
   * Root of activity_how_to_play; a YouTubePlayerView from the YouTube player library and a
   * WebView are both required.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  @NonNull
  public final YouTubePlayerView youtubeView;

  private ActivityHowToPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView title, @NonNull LinearLayout topContainer, @NonNull TextView tvTitle,
      @NonNull WebView webView, @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.title = title;
    this.topContainer = topContainer;
    this.tvTitle = tvTitle;
    this.webView = webView;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the layout resource without a parent.
   *
   * @param inflater The LayoutInflater used to inflate the View hierarchy.
   * @return A new binding for the inflated hierarchy.
   */
  @NonNull
  public static ActivityHowToPlayBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityHowToPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is added below so the binding always wraps the
    // inflated view.
    View root = inflater.inflate(R.layout.activity_how_to_play, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given <var>rootView</var> to a new instance of {@link ActivityHowToPlayBinding}.
   *
   * @param rootView The top-level view of an inflated {@link ActivityHowToPlayBinding}.
   * @return A new instance of {@link ActivityHowToPlayBinding} with <var>rootView</var> as its
   * root.
   * @throws NullPointerException if {@code rootView} is {@code null}.
   */
  @NonNull
  public static ActivityHowToPlayBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Unlike the javadoc suggests, a null rootView fails at the first findViewById call rather
    // than with a dedicated check.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Both title and tvTitle are separate required IDs and must each exist in the layout.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.youtubeView;
      YouTubePlayerView youtubeView = rootView.findViewById(id);
      if (youtubeView == null) {
        break missingId;
      }

      // Every argument was null-checked above; the root cast is the only step left that can fail.
      return new ActivityHowToPlayBinding((LinearLayout) rootView, ivBack, title, topContainer,
          tvTitle, webView, youtubeView);
    }
    // id holds the ID of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
