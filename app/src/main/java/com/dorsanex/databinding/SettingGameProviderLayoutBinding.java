/*
 * Binds the setting_game_provider_layout, a provider name, a notification switch and a plain view
 * under hr_line beneath a ConstraintLayout root, to typed fields. inflate builds the tree and
 * passes its root to bind. bind resolves the three children by ID in order and throws with the
 * resource name of the first missing one.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class SettingGameProviderLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this ConstraintLayout, so the layout's root element must be one for bind's
   * cast to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View hrLine;

  @NonNull
  public final Switch notiSwitch;

  @NonNull
  public final TextView providerName;

  private SettingGameProviderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View hrLine, @NonNull Switch notiSwitch, @NonNull TextView providerName) {
    this.rootView = rootView;
    this.hrLine = hrLine;
    this.notiSwitch = notiSwitch;
    this.providerName = providerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingGameProviderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingGameProviderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.setting_game_provider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingGameProviderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs hr_line, noti_switch and provider_name also appear in the live result dashboard
      // row, but each binding searches only the tree it is given.
      id = R.id.hr_line;
      View hrLine = rootView.findViewById(id);
      if (hrLine == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SettingGameProviderLayoutBinding((ConstraintLayout) rootView, hrLine, notiSwitch,
          providerName);
    }
    // id holds the first ID whose lookup returned null; with notiSwitch missing, the message ends
    // in id/noti_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
