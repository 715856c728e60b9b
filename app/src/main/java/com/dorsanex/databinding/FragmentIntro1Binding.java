/*
 * Binds the first intro screen layout: a RelativeLayout root holding one image view and two text
 * views. bind finds the three views by ID and hands them to a private constructor. inflate creates
 * the view tree and delegates to bind, so both entry paths check the same IDs in the same order.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class FragmentIntro1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationAlertsImageView;

  @NonNull
  public final TextView notificationAlertsSubTitleTextView1;

  @NonNull
  public final TextView notificationAlertsTextView;

  /**
   * Only bind calls this, and only after confirming that each view is non-null.
   */
  private FragmentIntro1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notificationAlertsImageView,
      @NonNull TextView notificationAlertsSubTitleTextView1,
      @NonNull TextView notificationAlertsTextView) {
    this.rootView = rootView;
    this.notificationAlertsImageView = notificationAlertsImageView;
    this.notificationAlertsSubTitleTextView1 = notificationAlertsSubTitleTextView1;
    this.notificationAlertsTextView = notificationAlertsTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntro1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntro1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated layout root is returned rather than the parent; the
    // parent only supplies layout params, and the view is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_intro1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the three children in order. The first missing one ends the labeled block and leads to a
   * NullPointerException that names its resource, while a root that is not a RelativeLayout fails
   * at the cast in the return.
   */
  @NonNull
  public static FragmentIntro1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when the block is left it names the view that was being
    // checked.
    missingId: {
      id = R.id.notificationAlertsImageView;
      ImageView notificationAlertsImageView = rootView.findViewById(id);
      if (notificationAlertsImageView == null) {
        break missingId;
      }

      id = R.id.notificationAlertsSubTitleTextView1;
      TextView notificationAlertsSubTitleTextView1 = rootView.findViewById(id);
      if (notificationAlertsSubTitleTextView1 == null) {
        break missingId;
      }

      id = R.id.notificationAlertsTextView;
      TextView notificationAlertsTextView = rootView.findViewById(id);
      if (notificationAlertsTextView == null) {
        break missingId;
      }

      return new FragmentIntro1Binding((RelativeLayout) rootView, notificationAlertsImageView,
          notificationAlertsSubTitleTextView1, notificationAlertsTextView);
    }
    // Example: if notificationAlertsSubTitleTextView1 is absent, the image view check passes and
    // id holds that text view's ID. Its full resource name then ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
