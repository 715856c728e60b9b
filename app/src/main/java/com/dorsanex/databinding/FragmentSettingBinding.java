/*
 * Holds direct references to the views of R.layout.fragment_setting so callers can reach them
 * without doing their own lookups. A binding is created only through bind. You can call bind on a
 * view tree that is already inflated, or use one of the two inflate overloads, which inflate the
 * layout and then call bind. bind looks up twenty-three ids in a fixed order and passes the
 * results, with the root cast to ConstraintLayout, to the private constructor. The first id not
 * found aborts the whole binding with a NullPointerException naming that id. Every field is final,
 * so a binding's references stay tied to the one view tree it was built from.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.dorsanex.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The inflated root. It is kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is non-null by construction: bind returns a binding only
   * after each lookup has succeeded, so callers need no null checks.
   */
  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialRadioButton english;

  @NonNull
  public final AppCompatTextView gameNoti;

  @NonNull
  public final RecyclerView gameRv;

  @NonNull
  public final AppCompatTextView gameSettings;

  @NonNull
  public final MaterialRadioButton gujraati;

  @NonNull
  public final MaterialRadioButton hindi;

  @NonNull
  public final AppCompatImageView ivBacks;

  @NonNull
  public final AppCompatTextView jackpotNoti;

  @NonNull
  public final AppCompatTextView languageSettings;

  @NonNull
  public final MaterialCardView languageSettingsCard;

  @NonNull
  public final AppCompatTextView languageSettingsSubtitle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final AppCompatTextView mainNoti;

  @NonNull
  public final AppCompatTextView notiSettings;

  @NonNull
  public final MaterialCardView notificationSettingsCard;

  /**
   * Looked up by its own id from the root, independently of the three radio buttons. bind does not
   * check which of those buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final NestedScrollView settingsScroll;

  @NonNull
  public final AppCompatTextView starlineNoti;

  /**
   * The four switches are separate fields, each found by its own id. Nothing in this class reads
   * or sets their checked state.
   */
  @NonNull
  public final MaterialSwitch switchGameNotification;

  @NonNull
  public final MaterialSwitch switchJackpotNotification;

  @NonNull
  public final MaterialSwitch switchMainNotification;

  @NonNull
  public final MaterialSwitch switchStarlineNotification;

  /**
   * Private, so bind is the only way to create a binding. It only stores its arguments, so bind's
   * call must list them in this order. Swapping two arguments of the same type, such as two
   * MaterialSwitch parameters, would still compile and silently bind the wrong view.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card1, @NonNull MaterialRadioButton english,
      @NonNull AppCompatTextView gameNoti, @NonNull RecyclerView gameRv,
      @NonNull AppCompatTextView gameSettings, @NonNull MaterialRadioButton gujraati,
      @NonNull MaterialRadioButton hindi, @NonNull AppCompatImageView ivBacks,
      @NonNull AppCompatTextView jackpotNoti, @NonNull AppCompatTextView languageSettings,
      @NonNull MaterialCardView languageSettingsCard,
      @NonNull AppCompatTextView languageSettingsSubtitle, @NonNull LinearLayout llTop,
      @NonNull AppCompatTextView mainNoti, @NonNull AppCompatTextView notiSettings,
      @NonNull MaterialCardView notificationSettingsCard, @NonNull RadioGroup radioGroup,
      @NonNull NestedScrollView settingsScroll, @NonNull AppCompatTextView starlineNoti,
      @NonNull MaterialSwitch switchGameNotification,
      @NonNull MaterialSwitch switchJackpotNotification,
      @NonNull MaterialSwitch switchMainNotification,
      @NonNull MaterialSwitch switchStarlineNotification) {
    this.rootView = rootView;
    this.card1 = card1;
    this.english = english;
    this.gameNoti = gameNoti;
    this.gameRv = gameRv;
    this.gameSettings = gameSettings;
    this.gujraati = gujraati;
    this.hindi = hindi;
    this.ivBacks = ivBacks;
    this.jackpotNoti = jackpotNoti;
    this.languageSettings = languageSettings;
    this.languageSettingsCard = languageSettingsCard;
    this.languageSettingsSubtitle = languageSettingsSubtitle;
    this.llTop = llTop;
    this.mainNoti = mainNoti;
    this.notiSettings = notiSettings;
    this.notificationSettingsCard = notificationSettingsCard;
    this.radioGroup = radioGroup;
    this.settingsScroll = settingsScroll;
    this.starlineNoti = starlineNoti;
    this.switchGameNotification = switchGameNotification;
    this.switchJackpotNotification = switchJackpotNotification;
    this.switchMainNotification = switchMainNotification;
    this.switchStarlineNotification = switchStarlineNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance bind received. Every other field is a descendant of this view.
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view. Attaching is done separately below so that bind always receives the
    // layout's own root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Passing true requires a non-null parent. With a null parent, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if an id is missing the exception is thrown while the
    // root is already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout. rootView must be a ConstraintLayout, but
   * the cast that checks this runs only after all twenty-three lookups pass.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // Lookups run in field order. If card1 is found but english is not, the break leaves id equal
    // to R.id.english and no later ids are tried. The exception therefore reports only the first
    // gap, even when several views are missing.
    missingId: {
      id = R.id.card1;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing has that id. Because the result is assigned to a declared type, a view
      // of a different class under this id fails with ClassCastException rather than the
      // missing-view error.
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.english;
      MaterialRadioButton english = ViewBindings.findChildViewById(rootView, id);
      if (english == null) {
        break missingId;
      }

      id = R.id.game_noti;
      AppCompatTextView gameNoti = ViewBindings.findChildViewById(rootView, id);
      if (gameNoti == null) {
        break missingId;
      }

      id = R.id.game_rv;
      RecyclerView gameRv = ViewBindings.findChildViewById(rootView, id);
      if (gameRv == null) {
        break missingId;
      }

      id = R.id.game_settings;
      AppCompatTextView gameSettings = ViewBindings.findChildViewById(rootView, id);
      if (gameSettings == null) {
        break missingId;
      }

      id = R.id.gujraati;
      MaterialRadioButton gujraati = ViewBindings.findChildViewById(rootView, id);
      if (gujraati == null) {
        break missingId;
      }

      id = R.id.hindi;
      MaterialRadioButton hindi = ViewBindings.findChildViewById(rootView, id);
      if (hindi == null) {
        break missingId;
      }

      id = R.id.iv_backs;
      AppCompatImageView ivBacks = ViewBindings.findChildViewById(rootView, id);
      if (ivBacks == null) {
        break missingId;
      }

      id = R.id.jackpot_noti;
      AppCompatTextView jackpotNoti = ViewBindings.findChildViewById(rootView, id);
      if (jackpotNoti == null) {
        break missingId;
      }

      id = R.id.language_settings;
      AppCompatTextView languageSettings = ViewBindings.findChildViewById(rootView, id);
      if (languageSettings == null) {
        break missingId;
      }

      id = R.id.languageSettingsCard;
      MaterialCardView languageSettingsCard = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingsCard == null) {
        break missingId;
      }

      id = R.id.language_settings_subtitle;
      AppCompatTextView languageSettingsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingsSubtitle == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.main_noti;
      AppCompatTextView mainNoti = ViewBindings.findChildViewById(rootView, id);
      if (mainNoti == null) {
        break missingId;
      }

      id = R.id.noti_settings;
      AppCompatTextView notiSettings = ViewBindings.findChildViewById(rootView, id);
      if (notiSettings == null) {
        break missingId;
      }

      id = R.id.notificationSettingsCard;
      MaterialCardView notificationSettingsCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsCard == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.settingsScroll;
      NestedScrollView settingsScroll = ViewBindings.findChildViewById(rootView, id);
      if (settingsScroll == null) {
        break missingId;
      }

      id = R.id.starline_noti;
      AppCompatTextView starlineNoti = ViewBindings.findChildViewById(rootView, id);
      if (starlineNoti == null) {
        break missingId;
      }

      id = R.id.switchGameNotification;
      MaterialSwitch switchGameNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchGameNotification == null) {
        break missingId;
      }

      id = R.id.switchJackpotNotification;
      MaterialSwitch switchJackpotNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchJackpotNotification == null) {
        break missingId;
      }

      id = R.id.switchMainNotification;
      MaterialSwitch switchMainNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchMainNotification == null) {
        break missingId;
      }

      id = R.id.switchStarlineNotification;
      MaterialSwitch switchStarlineNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchStarlineNotification == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view.
      return new FragmentSettingBinding((ConstraintLayout) rootView, card1, english, gameNoti,
          gameRv, gameSettings, gujraati, hindi, ivBacks, jackpotNoti, languageSettings,
          languageSettingsCard, languageSettingsSubtitle, llTop, mainNoti, notiSettings,
          notificationSettingsCard, radioGroup, settingsScroll, starlineNoti,
          switchGameNotification, switchJackpotNotification, switchMainNotification,
          switchStarlineNotification);
    }
    // Converts the numeric id into its resource name, so the message identifies the view instead
    // of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code that catches only other exception types will not
    // intercept a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
