/*
 * Inflates row_broadcast, a LinearLayout row holding time and title text views. The row root is
 * exposed twice, through getRoot and through the cvItem1 field. Because of that, bind looks up
 * only txtTime and txtTitleNotification, and either one missing ends in a NullPointerException
 * that names it.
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

import com.dorsanex.R;

public final class RowBroadcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, filled in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout cvItem1;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitleNotification;

  private RowBroadcastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvItem1,
      @NonNull TextView txtTime, @NonNull TextView txtTitleNotification) {
    this.rootView = rootView;
    this.cvItem1 = cvItem1;
    this.txtTime = txtTime;
    this.txtTitleNotification = txtTitleNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the row root; it is attached by addView only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBroadcastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs first, so a root that is not a LinearLayout throws ClassCastException
      // before either lookup.
      LinearLayout cvItem1 = (LinearLayout) rootView;

      id = R.id.txtTime;
      TextView txtTime = (TextView) rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTitleNotification;
      TextView txtTitleNotification = (TextView) rootView.findViewById(id);
      if (txtTitleNotification == null) {
        break missingId;
      }

      // rootView and cvItem1 are the same object, passed once for the private field and once for
      // the public one.
      return new RowBroadcastBinding((LinearLayout) rootView, cvItem1, txtTime, txtTitleNotification);
    }
    // id still holds whichever of R.id.txtTime or R.id.txtTitleNotification failed, and its full
    // resource name becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
