/*
 * Binds the row_live_result_dashboard layout, which combines result text, open and close labels,
 * icons and a notification switch, to typed fields. inflate builds the tree and passes its root to
 * bind, and bind checks ten child IDs in order, stopping at the first missing one and throwing
 * with its resource name. The root appears twice in the instance, as rootView and as cvItem1, so
 * both refer to the same LinearLayout.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class RowLiveResultDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; it is not looked up by ID, so it can never cause a
   * missing-view failure.
   */
  @NonNull
  public final LinearLayout cvItem1;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View hrLine;

  @NonNull
  public final ImageView imgButton;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final Switch notiSwitch;

  @NonNull
  public final TextView providerName;

  @NonNull
  public final TextView tvBattingStatus1;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvGameResult;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvProviderName;

  private RowLiveResultDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cvItem1, @NonNull View hrLine, @NonNull ImageView imgButton,
      @NonNull ImageView ivInfo, @NonNull Switch notiSwitch, @NonNull TextView providerName,
      @NonNull TextView tvBattingStatus1, @NonNull TextView tvClose, @NonNull TextView tvGameResult,
      @NonNull TextView tvOpen, @NonNull TextView tvProviderName) {
    this.rootView = rootView;
    this.cvItem1 = cvItem1;
    this.hrLine = hrLine;
    this.imgButton = imgButton;
    this.ivInfo = ivInfo;
    this.notiSwitch = notiSwitch;
    this.providerName = providerName;
    this.tvBattingStatus1 = tvBattingStatus1;
    this.tvClose = tvClose;
    this.tvGameResult = tvGameResult;
    this.tvOpen = tvOpen;
    this.tvProviderName = tvProviderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLiveResultDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLiveResultDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and then added if requested, which keeps parent-derived
    // layout parameters on the root and makes inflate return this layout's root.
    View root = inflater.inflate(R.layout.row_live_result_dashboard, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLiveResultDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before a missing ID could be reported.
      LinearLayout cvItem1 = (LinearLayout) rootView;

      id = R.id.hr_line;
      View hrLine = rootView.findViewById(id);
      if (hrLine == null) {
        break missingId;
      }

      id = R.id.imgButton;
      ImageView imgButton = rootView.findViewById(id);
      if (imgButton == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      // The view under noti_switch must be an android.widget.Switch or a subclass, otherwise the
      // assignment from the generic findViewById result throws ClassCastException.
      id = R.id.noti_switch;
      Switch notiSwitch = rootView.findViewById(id);
      if (notiSwitch == null) {
        break missingId;
      }

      id = R.id.provider_name;
      TextView providerName = rootView.findViewById(id);
      if (providerName == null) {
        break missingId;
      }

      id = R.id.tvBattingStatus1;
      TextView tvBattingStatus1 = rootView.findViewById(id);
      if (tvBattingStatus1 == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvGameResult;
      TextView tvGameResult = rootView.findViewById(id);
      if (tvGameResult == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      TextView tvProviderName = rootView.findViewById(id);
      if (tvProviderName == null) {
        break missingId;
      }

      return new RowLiveResultDashboardBinding((LinearLayout) rootView, cvItem1, hrLine, imgButton,
          ivInfo, notiSwitch, providerName, tvBattingStatus1, tvClose, tvGameResult, tvOpen,
          tvProviderName);
    }
    // Reached only via break, with id naming the first absent view; with hr_line present but
    // imgButton absent, the message ends in id/imgButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
