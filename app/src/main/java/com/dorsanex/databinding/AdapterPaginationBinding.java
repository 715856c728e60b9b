/*
 * Binds a pagination row made of a LinearLayout root and one TextView for the page number. inflate
 * builds the layout and calls bind. bind needs only tvPageNumber by lookup. The layout field is
 * not looked up: it is the root view itself.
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

public final class AdapterPaginationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvPageNumber;

  private AdapterPaginationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvPageNumber) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvPageNumber = tvPageNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaginationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_pagination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaginationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No ID lookup is made here, so layout and getRoot return the same object. A root that is
      // not a LinearLayout fails this cast with ClassCastException rather than the missing-view
      // exception.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tvPageNumber;
      TextView tvPageNumber = rootView.findViewById(id);
      if (tvPageNumber == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as layout.
      return new AdapterPaginationBinding((LinearLayout) rootView, layout, tvPageNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
