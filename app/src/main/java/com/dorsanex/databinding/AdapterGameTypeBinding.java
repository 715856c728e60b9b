/*
 * Binds one row layout of two TextViews, tvTitle and tvValue, under a LinearLayout root, for use
 * as a list adapter item. The inflate overloads build the row, attach it only if asked, and pass
 * it to bind. bind checks tvTitle first and then tvValue. If one is missing, it throws with the
 * first missing ID's resource name, and no binding is created.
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

public final class AdapterGameTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private AdapterGameTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGameTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is passed, it supplies the layout params, so the row keeps its declared sizes.
    // With attachToParent false the adapter can add the row itself later.
    View root = inflater.inflate(R.layout.adapter_game_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGameTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, only tvTitle is reported, because the lookup order decides
      // which ID the message names.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // Only reached after both lookups returned non-null, so both public fields are always set.
      return new AdapterGameTypeBinding((LinearLayout) rootView, tvTitle, tvValue);
    }
    // getResourceName looks up the ID in the root's resources and gives the package:type/entry
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
