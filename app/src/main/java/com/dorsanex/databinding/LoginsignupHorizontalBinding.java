/*
 * Inflates loginsignup_horizontal and exposes its frameLogin container together with the
 * RelativeLayout root. The root itself fills the activityMain field, so bind makes only one
 * lookup, and a missing frameLogin is the only case that reaches the NullPointerException.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class LoginsignupHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, filled in bind by casting the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final FrameLayout frameLogin;

  private LoginsignupHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull FrameLayout frameLogin) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.frameLogin = frameLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginsignupHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginsignupHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root without attaching it; addView below attaches it
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.loginsignup_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginsignupHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class throws ClassCastException and
      // the missing-ID path is never reached.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.frameLogin;
      FrameLayout frameLogin = (FrameLayout) rootView.findViewById(id);
      if (frameLogin == null) {
        break missingId;
      }

      return new LoginsignupHorizontalBinding((RelativeLayout) rootView, activityMain, frameLogin);
    }
    // Reached only after frameLogin was not found, so id here is always R.id.frameLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
