/*
 * Binds setting_game_provider_item, a ConstraintLayout root holding a plain View, a Material
 * Components MaterialSwitch and an AppCompatTextView. Both inflate overloads feed the new tree to
 * bind. bind finds each child by its snake_case ID and only then calls the private constructor.
 * Code that reads or changes the row works through these fields, and adds getRoot() to a parent
 * unless inflate attached it.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.dorsanex.R;

public final class SettingGameProviderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any widget class carrying the hr_line ID passes bind.
   */
  @NonNull
  public final View hrLine;

  /**
   * The view with ID noti_switch must be a MaterialSwitch or a subclass; a different switch class
   * causes ClassCastException in bind.
   */
  @NonNull
  public final MaterialSwitch notiSwitch;

  @NonNull
  public final AppCompatTextView providerName;

  private SettingGameProviderItemBinding(@NonNull ConstraintLayout rootView, @NonNull View hrLine,
      @NonNull MaterialSwitch notiSwitch, @NonNull AppCompatTextView providerName) {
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
  public static SettingGameProviderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingGameProviderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in this call. The addView below attaches when asked, and it requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.setting_game_provider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingGameProviderItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // The lookup order hr_line, noti_switch, provider_name decides which ID is reported when
      // several are missing.
      id = R.id.hr_line;
      View hrLine = ViewBindings.findChildViewById(rootView, id);
      if (hrLine == null) {
        break missingId;
      }

      id = R.id.noti_switch;
      MaterialSwitch notiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notiSwitch == null) {
        break missingId;
      }

      id = R.id.provider_name;
      AppCompatTextView providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new SettingGameProviderItemBinding((ConstraintLayout) rootView, hrLine, notiSwitch,
          providerName);
    }
    // Example: hr_line is found and noti_switch is missing, so the message names R.id.noti_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
