/*
 * Binds a LinearLayout-rooted layout with an OK button, a close row and four text views to typed
 * fields. Both inflate overloads finish in bind. bind checks six child IDs in a fixed order and
 * stops at the first one that is absent. A returned instance therefore always has all six children
 * and the root set.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

/**
 * This class holds {@link View} instances used in conjunction with the associated
 * layout XML file.
 */
public final class DialogStarlineCloseBinding implements ViewBinding {
  /**
   * Root held privately; getRoot exposes it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView tvBidResultTime;

  @NonNull
  public final TextView tvBidStatus;

  @NonNull
  public final TextView tvBidTime;

  @NonNull
  public final TextView tvTitle;

  private DialogStarlineCloseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull LinearLayout llClose,
      @NonNull TextView tvBidResultTime, @NonNull TextView tvBidStatus, @NonNull TextView tvBidTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llClose = llClose;
    this.tvBidResultTime = tvBidResultTime;
    this.tvBidStatus = tvBidStatus;
    this.tvBidTime = tvBidTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStarlineCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStarlineCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; attaching, when asked for,
    // happens just below.
    View root = inflater.inflate(R.layout.dialog_starline_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStarlineCloseBinding bind(@NonNull View rootView) {
    int id;
    // R.id.btn_ok is also looked up by other bindings, which causes no clash because findViewById
    // only searches this root and its descendants.
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.tvBidResultTime;
      TextView tvBidResultTime = rootView.findViewById(id);
      if (tvBidResultTime == null) {
        break missingId;
      }

      id = R.id.tvBidStatus;
      TextView tvBidStatus = rootView.findViewById(id);
      if (tvBidStatus == null) {
        break missingId;
      }

      id = R.id.tvBidTime;
      TextView tvBidTime = rootView.findViewById(id);
      if (tvBidTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new DialogStarlineCloseBinding((LinearLayout) rootView, btnOk, llClose, tvBidResultTime,
          tvBidStatus, tvBidTime, tvTitle);
    }
    // The message uses the full resource name of the first missing ID; for instance, a layout
    // lacking tvBidStatus reports that name even if tvBidTime and tvTitle are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
