/*
 * Binds the layout_content_home layout. It holds user name and mobile text, a version label, a
 * Switch, two image views and a series of LinearLayout rows, all under a LinearLayout root.
 * inflate creates the tree and passes it to bind. bind checks all seventeen children one after
 * another and stops at the first missing one, throwing an exception that names it. The private
 * constructor receives only a fully resolved set, so once a binding exists every public field
 * refers to a real view.
 */
package com.dorsanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsanex.R;

/**
 * All eighteen fields are final and assigned once in the constructor. Only rootView is private,
 * and getRoot exposes it.
 */
public final class LayoutContentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imgcancle;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final LinearLayout llGamesRates;

  @NonNull
  public final LinearLayout llGeneratePin;

  @NonNull
  public final LinearLayout llHowToPay;

  @NonNull
  public final LinearLayout llLogOut;

  /**
   * Looked up by R.id.ll_mode. The field name drops the underscore, so the resource name in error
   * messages differs from this name.
   */
  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llShareApp;

  @NonNull
  public final LinearLayout llTermsConditions;

  @NonNull
  public final LinearLayout llUserIdea;

  /**
   * Declared as the framework android.widget.Switch. If the layout uses a different switch class
   * that is not a Switch subclass, the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Switch modeChange;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Looked up by R.id.tv_version, not by a tvVersion id.
   */
  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final RelativeLayout view1;

  /**
   * The arguments must follow the field order. Every one is already null-checked in bind before
   * this runs.
   */
  private LayoutContentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView imgcancle,
      @NonNull LinearLayout llChart, @NonNull LinearLayout llGamesRates,
      @NonNull LinearLayout llGeneratePin, @NonNull LinearLayout llHowToPay,
      @NonNull LinearLayout llLogOut, @NonNull LinearLayout llMode, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llShareApp, @NonNull LinearLayout llTermsConditions,
      @NonNull LinearLayout llUserIdea, @NonNull Switch modeChange,
      @NonNull AppCompatTextView tvMobile, @NonNull AppCompatTextView tvUserName,
      @NonNull AppCompatTextView tvVersion, @NonNull RelativeLayout view1) {
    this.rootView = rootView;
    this.image = image;
    this.imgcancle = imgcancle;
    this.llChart = llChart;
    this.llGamesRates = llGamesRates;
    this.llGeneratePin = llGeneratePin;
    this.llHowToPay = llHowToPay;
    this.llLogOut = llLogOut;
    this.llMode = llMode;
    this.llSetting = llSetting;
    this.llShareApp = llShareApp;
    this.llTermsConditions = llTermsConditions;
    this.llUserIdea = llUserIdea;
    this.modeChange = modeChange;
    this.tvMobile = tvMobile;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ width and height attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout parameters suited to
    // that parent. addView then attaches it only when asked. With a null parent, attachToParent
    // must be false or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentHomeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view kept in id.
    int id;
    // Lookups run in the order written here. When several views are missing, only the first one in
    // this sequence is reported, starting with image.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgcancle;
      AppCompatImageView imgcancle = ViewBindings.findChildViewById(rootView, id);
      if (imgcancle == null) {
        break missingId;
      }

      id = R.id.llChart;
      LinearLayout llChart = ViewBindings.findChildViewById(rootView, id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.llGamesRates;
      LinearLayout llGamesRates = ViewBindings.findChildViewById(rootView, id);
      if (llGamesRates == null) {
        break missingId;
      }

      id = R.id.llGeneratePin;
      LinearLayout llGeneratePin = ViewBindings.findChildViewById(rootView, id);
      if (llGeneratePin == null) {
        break missingId;
      }

      id = R.id.llHowToPay;
      LinearLayout llHowToPay = ViewBindings.findChildViewById(rootView, id);
      if (llHowToPay == null) {
        break missingId;
      }

      id = R.id.llLogOut;
      LinearLayout llLogOut = ViewBindings.findChildViewById(rootView, id);
      if (llLogOut == null) {
        break missingId;
      }

      id = R.id.ll_mode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llShareApp;
      LinearLayout llShareApp = ViewBindings.findChildViewById(rootView, id);
      if (llShareApp == null) {
        break missingId;
      }

      id = R.id.llTermsConditions;
      LinearLayout llTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (llTermsConditions == null) {
        break missingId;
      }

      id = R.id.llUserIdea;
      LinearLayout llUserIdea = ViewBindings.findChildViewById(rootView, id);
      if (llUserIdea == null) {
        break missingId;
      }

      // The generic lookup result is assigned to a Switch. A view with this id of another class
      // fails with ClassCastException here, before the null check.
      id = R.id.modeChange;
      Switch modeChange = ViewBindings.findChildViewById(rootView, id);
      if (modeChange == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      AppCompatTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view1;
      RelativeLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast of the root runs only after all seventeen children are found. A root that is not
      // a LinearLayout fails here with ClassCastException.
      return new LayoutContentHomeBinding((LinearLayout) rootView, image, imgcancle, llChart,
          llGamesRates, llGeneratePin, llHowToPay, llLogOut, llMode, llSetting, llShareApp,
          llTermsConditions, llUserIdea, modeChange, tvMobile, tvUserName, tvVersion, view1);
    }
    // id still holds the id of the lookup that failed. For example, if tv_version is absent, every
    // check before it passed, and the message ends in :id/tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
