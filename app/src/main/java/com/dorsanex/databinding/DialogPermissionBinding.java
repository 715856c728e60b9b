/*
 * Binds the dialog_permission layout: a CardView root holding an allow button, a close text, a
 * ViewPager, three dot images and a LinearLayout for indicator icons. All seven children are
 * looked up from the root in field order, and the binding is built only after each is found, so
 * every public field is non-null. Both inflate overloads route through bind, so a layout missing
 * any of these ids fails at inflation time rather than when a field is first used.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorsanex.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnAllow;

  @NonNull
  public final ImageView firstDotImageView;

  @NonNull
  public final ImageView secondDotImageView;

  @NonNull
  public final ImageView thirdDotImageView;

  @NonNull
  public final TextView tvClose;

  /**
   * The androidx.viewpager ViewPager, not ViewPager2, so code using this field works with that
   * class's adapter and listener API.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout viewPagerIndicatorIconsLayout;

  private DialogPermissionBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnAllow,
      @NonNull ImageView firstDotImageView, @NonNull ImageView secondDotImageView,
      @NonNull ImageView thirdDotImageView, @NonNull TextView tvClose,
      @NonNull ViewPager viewPager, @NonNull LinearLayout viewPagerIndicatorIconsLayout) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.firstDotImageView = firstDotImageView;
    this.secondDotImageView = secondDotImageView;
    this.thirdDotImageView = thirdDotImageView;
    this.tvClose = tvClose;
    this.viewPager = viewPager;
    this.viewPagerIndicatorIconsLayout = viewPagerIndicatorIconsLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups feed the single failure path. For example, if firstDotImageView and tv_close
    // are both absent, id still holds firstDotImageView when the block exits, because the break
    // comes before tv_close is tried.
    missingId: {
      id = R.id.btnAllow;
      // Each lookup searches the whole subtree under rootView, so how deeply a child is nested
      // does not matter.
      AppCompatButton btnAllow = rootView.findViewById(id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.firstDotImageView;
      ImageView firstDotImageView = rootView.findViewById(id);
      if (firstDotImageView == null) {
        break missingId;
      }

      id = R.id.secondDotImageView;
      ImageView secondDotImageView = rootView.findViewById(id);
      if (secondDotImageView == null) {
        break missingId;
      }

      id = R.id.thirdDotImageView;
      ImageView thirdDotImageView = rootView.findViewById(id);
      if (thirdDotImageView == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // A view with this id that is not a ViewPager makes this assignment throw ClassCastException
      // instead of the missing-view error.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicatorIconsLayout;
      LinearLayout viewPagerIndicatorIconsLayout = rootView.findViewById(id);
      if (viewPagerIndicatorIconsLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      return new DialogPermissionBinding((CardView) rootView, btnAllow, firstDotImageView,
          secondDotImageView, thirdDotImageView, tvClose, viewPager, viewPagerIndicatorIconsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
