/*
 * Binds the collapsed_design layout, whose root LinearLayout doubles as llMainView, and three
 * TextViews found by id beneath it. The inflate overloads inflate the layout and pass its root to
 * bind, which checks each TextView in order and throws a NullPointerException naming the first
 * missing id.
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

public final class CollapsedDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMainView;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private CollapsedDesignBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMainView,
      @NonNull TextView tvBody, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llMainView = llMainView;
    this.tvBody = tvBody;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsedDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsedDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root rather than parent, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.collapsed_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsedDesignBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // llMainView needs no lookup because it is the root itself, cast once here, so it and
      // rootView are the same object; this step can fail only with ClassCastException, never
      // through the missing-id path.
      LinearLayout llMainView = (LinearLayout) rootView;

      // id is first assigned here, and every break follows an assignment, so the code after the
      // block always has a defined id.
      id = R.id.tvBody;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CollapsedDesignBinding((LinearLayout) rootView, llMainView, tvBody, tvTime,
          tvTitle);
    }
    // Reached only through a break, for example naming id/tvTime when tvBody was found but tvTime
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
