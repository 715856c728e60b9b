/*
 * Binds the row_news layout, a time label plus title and description texts, to typed fields.
 * inflate creates the tree and passes its root to bind, which resolves the three text views by ID
 * and throws with the first missing ID's resource name; the root itself doubles as cvItem1.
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

public final class RowNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final LinearLayout cvItem1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtNewsDescription;

  @NonNull
  public final TextView txtTitleNotification;

  private RowNewsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvItem1,
      @NonNull TextView tvTime, @NonNull TextView txtNewsDescription,
      @NonNull TextView txtTitleNotification) {
    this.rootView = rootView;
    this.cvItem1 = cvItem1;
    this.tvTime = tvTime;
    this.txtNewsDescription = txtNewsDescription;
    this.txtTitleNotification = txtTitleNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and added afterwards so the parent only contributes layout parameters; a
    // null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.row_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout cvItem1 = (LinearLayout) rootView;

      // Because id is set before each search, the single exit below knows which lookup failed.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txtNewsDescription;
      TextView txtNewsDescription = rootView.findViewById(id);
      if (txtNewsDescription == null) {
        break missingId;
      }

      id = R.id.txtTitleNotification;
      TextView txtTitleNotification = rootView.findViewById(id);
      if (txtTitleNotification == null) {
        break missingId;
      }

      return new RowNewsBinding((LinearLayout) rootView, cvItem1, tvTime, txtNewsDescription,
          txtTitleNotification);
    }
    // A failure here means the layout has no element with that ID; the thrown NullPointerException
    // carries its resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
