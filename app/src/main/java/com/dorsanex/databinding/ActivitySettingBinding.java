/*
 * Wraps the settings layout: a LinearLayout root holding nineteen child views, namely a CardView,
 * three RadioButtons and a RadioGroup, eight TextViews, a RecyclerView, an ImageView and four
 * Switches. Both inflate overloads end in bind, which searches the IDs in the order of the fields,
 * alphabetical by ID, and constructs the binding only when all nineteen are found; that order
 * decides which ID an error names. Callers get the views from the public final fields and the root
 * from getRoot, and no field changes after construction.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsanex.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers need no cast to use LinearLayout methods
   * on it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final RadioButton english;

  @NonNull
  public final TextView gameNoti;

  @NonNull
  public final RecyclerView gameRv;

  @NonNull
  public final TextView gameSettings;

  @NonNull
  public final RadioButton gujraati;

  @NonNull
  public final RadioButton hindi;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView jackpotNoti;

  @NonNull
  public final TextView languageSettings;

  @NonNull
  public final TextView mainNoti;

  @NonNull
  public final TextView notiSettings;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView starlineNoti;

  @NonNull
  public final Switch switchGameNotification;

  @NonNull
  public final Switch switchJackpotNotification;

  @NonNull
  public final Switch switchMainNotification;

  @NonNull
  public final Switch switchStarlineNotification;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build a binding, and every view it receives has already
   * been checked non-null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull CardView card1,
      @NonNull RadioButton english, @NonNull TextView gameNoti, @NonNull RecyclerView gameRv,
      @NonNull TextView gameSettings, @NonNull RadioButton gujraati, @NonNull RadioButton hindi,
      @NonNull ImageView ivBack, @NonNull TextView jackpotNoti, @NonNull TextView languageSettings,
      @NonNull TextView mainNoti, @NonNull TextView notiSettings, @NonNull RadioGroup radioGroup,
      @NonNull TextView starlineNoti, @NonNull Switch switchGameNotification,
      @NonNull Switch switchJackpotNotification, @NonNull Switch switchMainNotification,
      @NonNull Switch switchStarlineNotification, @NonNull TextView title) {
    this.rootView = rootView;
    this.card1 = card1;
    this.english = english;
    this.gameNoti = gameNoti;
    this.gameRv = gameRv;
    this.gameSettings = gameSettings;
    this.gujraati = gujraati;
    this.hindi = hindi;
    this.ivBack = ivBack;
    this.jackpotNoti = jackpotNoti;
    this.languageSettings = languageSettings;
    this.mainNoti = mainNoti;
    this.notiSettings = notiSettings;
    this.radioGroup = radioGroup;
    this.starlineNoti = starlineNoti;
    this.switchGameNotification = switchGameNotification;
    this.switchJackpotNotification = switchJackpotNotification;
    this.switchMainNotification = switchMainNotification;
    this.switchStarlineNotification = switchStarlineNotification;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach: the root comes back
    // detached, with no layout parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only supplies layout parameters,
    // and the attach is done by addView below, which needs a non-null parent when attachToParent
    // is true or throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // A failed lookup breaks out with id holding the ID just searched; for instance, if card1
    // through radioGroup are found but starline_noti is missing, id is R.id.starline_noti and the
    // five IDs after it are never searched.
    missingId: {
      id = R.id.card1;
      CardView card1 = (CardView) rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.english;
      RadioButton english = (RadioButton) rootView.findViewById(id);
      if (english == null) {
        break missingId;
      }

      id = R.id.game_noti;
      TextView gameNoti = (TextView) rootView.findViewById(id);
      if (gameNoti == null) {
        break missingId;
      }

      id = R.id.game_rv;
      RecyclerView gameRv = (RecyclerView) rootView.findViewById(id);
      if (gameRv == null) {
        break missingId;
      }

      id = R.id.game_settings;
      TextView gameSettings = (TextView) rootView.findViewById(id);
      if (gameSettings == null) {
        break missingId;
      }

      id = R.id.gujraati;
      RadioButton gujraati = (RadioButton) rootView.findViewById(id);
      if (gujraati == null) {
        break missingId;
      }

      id = R.id.hindi;
      RadioButton hindi = (RadioButton) rootView.findViewById(id);
      if (hindi == null) {
        break missingId;
      }

      // iv_back is searched eighth, so a layout missing both it and title reports iv_back.
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jackpot_noti;
      TextView jackpotNoti = (TextView) rootView.findViewById(id);
      if (jackpotNoti == null) {
        break missingId;
      }

      id = R.id.language_settings;
      TextView languageSettings = (TextView) rootView.findViewById(id);
      if (languageSettings == null) {
        break missingId;
      }

      id = R.id.main_noti;
      TextView mainNoti = (TextView) rootView.findViewById(id);
      if (mainNoti == null) {
        break missingId;
      }

      id = R.id.noti_settings;
      TextView notiSettings = (TextView) rootView.findViewById(id);
      if (notiSettings == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // findViewById searches the whole tree under rootView, so these views may sit at any depth,
      // not only as direct children of the root.
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.starline_noti;
      TextView starlineNoti = (TextView) rootView.findViewById(id);
      if (starlineNoti == null) {
        break missingId;
      }

      id = R.id.switchGameNotification;
      // A view with this ID of any class that is not an android.widget.Switch throws
      // ClassCastException here instead of breaking out.
      Switch switchGameNotification = (Switch) rootView.findViewById(id);
      if (switchGameNotification == null) {
        break missingId;
      }

      id = R.id.switchJackpotNotification;
      Switch switchJackpotNotification = (Switch) rootView.findViewById(id);
      if (switchJackpotNotification == null) {
        break missingId;
      }

      id = R.id.switchMainNotification;
      Switch switchMainNotification = (Switch) rootView.findViewById(id);
      if (switchMainNotification == null) {
        break missingId;
      }

      id = R.id.switchStarlineNotification;
      Switch switchStarlineNotification = (Switch) rootView.findViewById(id);
      if (switchStarlineNotification == null) {
        break missingId;
      }

      // title is the last lookup, so it is reported only when every other view exists.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, card1, english, gameNoti, gameRv,
          gameSettings, gujraati, hindi, ivBack, jackpotNoti, languageSettings, mainNoti,
          notiSettings, radioGroup, starlineNoti, switchGameNotification, switchJackpotNotification,
          switchMainNotification, switchStarlineNotification, title);
    }
    // getResourceName maps the ID back to its "package:id/name" form, so the example above yields
    // a message ending in id/starline_noti.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
