/*
 * Wraps the views of the profile creation layout, R.layout.activity_create_profile, in one object
 * with a typed, non-null field per view, covering the name field, the language, state and city
 * spinners, and the create button. inflate inflates the layout and passes it to bind; bind checks
 * each required child by ID, throws on the first one absent, and otherwise builds the binding. The
 * main field is not looked up: it receives the root view itself.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

public final class ActivityCreateProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCreateProfile;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llTrust;

  /**
   * Holds the cast root view, not a child found by ID, so main and getRoot() are one instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Spinner spCity;

  @NonNull
  public final Spinner spLanguage;

  @NonNull
  public final Spinner spState;

  @NonNull
  public final LinearLayout stateLL;

  @NonNull
  public final AppCompatTextView t1;

  @NonNull
  public final AppCompatTextView t2;

  @NonNull
  public final LinearLayout top;

  /**
   * Private; only bind calls it, after confirming that every argument is non-null.
   */
  private ActivityCreateProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCreateProfile, @NonNull AppCompatEditText etName,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout llTrust,
      @NonNull ConstraintLayout main, @NonNull Spinner spCity, @NonNull Spinner spLanguage,
      @NonNull Spinner spState, @NonNull LinearLayout stateLL, @NonNull AppCompatTextView t1,
      @NonNull AppCompatTextView t2, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.btnCreateProfile = btnCreateProfile;
    this.etName = etName;
    this.ivLogo = ivLogo;
    this.llTrust = llTrust;
    this.main = main;
    this.spCity = spCity;
    this.spLanguage = spLanguage;
    this.spState = spState;
    this.stateLL = stateLL;
    this.t1 = t1;
    this.t2 = t2;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it holding the failed ID; for example, a
    // layout without spState breaks with id equal to R.id.spState.
    missingId: {
      id = R.id.btnCreateProfile;
      AppCompatButton btnCreateProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateProfile == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llTrust;
      LinearLayout llTrust = ViewBindings.findChildViewById(rootView, id);
      if (llTrust == null) {
        break missingId;
      }

      // The root is cast rather than looked up, which throws ClassCastException if the layout's
      // top view is not a ConstraintLayout; the result later fills the main parameter.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.spCity;
      Spinner spCity = ViewBindings.findChildViewById(rootView, id);
      if (spCity == null) {
        break missingId;
      }

      id = R.id.spLanguage;
      Spinner spLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spLanguage == null) {
        break missingId;
      }

      id = R.id.spState;
      Spinner spState = ViewBindings.findChildViewById(rootView, id);
      if (spState == null) {
        break missingId;
      }

      id = R.id.stateLL;
      LinearLayout stateLL = ViewBindings.findChildViewById(rootView, id);
      if (stateLL == null) {
        break missingId;
      }

      id = R.id.t1;
      AppCompatTextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      AppCompatTextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // All lookups have succeeded at this point; root is passed in the main position, which is
      // why main aliases the root view.
      return new ActivityCreateProfileBinding((ConstraintLayout) rootView, btnCreateProfile, etName,
          ivLogo, llTrust, root, spCity, spLanguage, spState, stateLL, t1, t2, top);
    }
    // Converts the failed numeric ID to its resource name so the exception message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
