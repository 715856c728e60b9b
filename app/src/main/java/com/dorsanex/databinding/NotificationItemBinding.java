/*
 * Binds R.layout.notification_item: a LinearLayout root holding an image view and three text views
 * for time, description and title. bind first casts the root into cvItem1, then looks up the four
 * children in order. It throws NullPointerException with the resource name of the first missing
 * ID. The constructor runs only once every child has been found, so no field is ever null.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

/**
 * * Gives direct access to the views that have an ID in the layout XML.
 **/
public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, since bind takes it from the root instead of a child
   * lookup. A listener or background set on either one affects the same view.
   */
  @NonNull
  public final LinearLayout cvItem1;

  @NonNull
  public final AppCompatImageView ivNotificationImage;

  /**
   * This view is looked up under the resource ID R.id.tv_time, so a missing-view message names
   * tv_time rather than tvTime.
   */
  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView txtNewsDescription;

  @NonNull
  public final AppCompatTextView txtTitleNotification;

  private NotificationItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvItem1,
      @NonNull AppCompatImageView ivNotificationImage, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView txtNewsDescription,
      @NonNull AppCompatTextView txtTitleNotification) {
    this.rootView = rootView;
    this.cvItem1 = cvItem1;
    this.ivNotificationImage = ivNotificationImage;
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
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent is still passed to the inflater so that the root's layout
   * params are resolved against it. When it is true, parent must be non-null.
   */
  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when children are also missing. The root is not looked up by ID
      // because findChildViewById searches only below rootView.
      LinearLayout cvItem1 = (LinearLayout) rootView;

      // id is set before each lookup so that the code after the block can name the view that was
      // missing.
      id = R.id.ivNotificationImage;
      AppCompatImageView ivNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationImage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txtNewsDescription;
      AppCompatTextView txtNewsDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtNewsDescription == null) {
        break missingId;
      }

      id = R.id.txtTitleNotification;
      AppCompatTextView txtTitleNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleNotification == null) {
        break missingId;
      }

      return new NotificationItemBinding((LinearLayout) rootView, cvItem1, ivNotificationImage,
          tvTime, txtNewsDescription, txtTitleNotification);
    }
    // This line is reached only through a break, so id holds the ID of the child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
