/*
 * Binds the row_profile_note layout, whose root is a RelativeLayout holding a title and a
 * description text, to typed fields. inflate creates the tree and calls bind, which finds both
 * text views by ID in order and throws with the resource name of the first one missing.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class RowProfileNoteBinding implements ViewBinding {
  /**
   * Unlike most rows here, the root is a RelativeLayout, so getRoot returns that type and bind
   * casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtNewsDescription;

  @NonNull
  public final TextView txtTitleNotification;

  private RowProfileNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtNewsDescription, @NonNull TextView txtTitleNotification) {
    this.rootView = rootView;
    this.txtNewsDescription = txtNewsDescription;
    this.txtTitleNotification = txtTitleNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProfileNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProfileNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an optional addView; parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.row_profile_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProfileNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new RowProfileNoteBinding((RelativeLayout) rootView, txtNewsDescription,
          txtTitleNotification);
    }
    // id here is txtNewsDescription if that lookup failed, otherwise txtTitleNotification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
