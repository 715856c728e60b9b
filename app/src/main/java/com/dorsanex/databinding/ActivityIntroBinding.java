/*
 * Inflates the activity_intro layout, or wraps an already inflated one, and keeps typed references
 * to its root RelativeLayout and five child views so callers need no repeated lookups. Both
 * inflate overloads end in bind, which is the only place views are resolved, and the private
 * constructor means every instance comes from bind. bind either returns a binding whose fields are
 * all non-null or throws an exception naming the first missing ID.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorsanex.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAllow;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final LinearLayout lineardot;

  @NonNull
  public final ViewPager myViewPager;

  @NonNull
  public final TextView tvClose;

  private ActivityIntroBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnAllow,
      @NonNull DotsIndicator dotsIndicator, @NonNull LinearLayout lineardot,
      @NonNull ViewPager myViewPager, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.dotsIndicator = dotsIndicator;
    this.lineardot = lineardot;
    this.myViewPager = myViewPager;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout params from, so layout attributes
    // on the XML root are not applied, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout params can be built, and attaching is always a
    // separate step below. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so a break out of this block leaves id
    // holding the view that was not found. Checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.btn_allow;
      AppCompatButton btnAllow = rootView.findViewById(id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = rootView.findViewById(id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.lineardot;
      LinearLayout lineardot = rootView.findViewById(id);
      if (lineardot == null) {
        break missingId;
      }

      id = R.id.myViewPager;
      ViewPager myViewPager = rootView.findViewById(id);
      if (myViewPager == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a RelativeLayout.
      return new ActivityIntroBinding((RelativeLayout) rootView, btnAllow, dotsIndicator,
          lineardot, myViewPager, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
